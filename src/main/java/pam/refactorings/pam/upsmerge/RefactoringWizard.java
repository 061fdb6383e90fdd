/*
 * Wizard for the merge refactoring, adding one input page titled with the parent refactoring's
 * name.
 */
package pam.refactorings.pam.upsmerge;

import org.eclipse.emf.refactor.refactoring.interfaces.IController;
import org.eclipse.emf.refactor.refactoring.runtime.ltk.ui.AbstractRefactoringWizard;

public class RefactoringWizard extends AbstractRefactoringWizard {

	public RefactoringWizard(IController controller) {
		super(controller);
	}

	protected void addUserInputPages() {
		// The cast needs the controller to be this package's RefactoringController; any other type
		// throws ClassCastException.
		addPage(new RefactoringWizardPage(this.controller.getParent().getName(), (RefactoringController) this.controller));
	}

}
