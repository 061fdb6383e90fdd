/*
 * Creates the wizard and adds one input page named after the parent refactoring; the cast requires
 * this package's RefactoringController.
 */
package pam.refactorings.pam.deletecooling;

import org.eclipse.emf.refactor.refactoring.interfaces.IController;
import org.eclipse.emf.refactor.refactoring.runtime.ltk.ui.AbstractRefactoringWizard;

public class RefactoringWizard extends AbstractRefactoringWizard {
	
	public RefactoringWizard(IController controller) {
		super(controller);
	}

	protected void addUserInputPages() {
    addPage( new RefactoringWizardPage( this.controller.getParent().getName(), (RefactoringController) this.controller ) );
	}
}
