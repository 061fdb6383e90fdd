/*
 * Wraps the controller in an LTK wizard with one input page titled by the parent refactoring's
 * name.
 */
package pam.refactorings.pam.substituteservernode.opt;

import org.eclipse.emf.refactor.refactoring.interfaces.IController;
import org.eclipse.emf.refactor.refactoring.runtime.ltk.ui.AbstractRefactoringWizard;

public class RefactoringWizard extends AbstractRefactoringWizard {

	public RefactoringWizard(IController controller) {
		super(controller);
	}

	/**
	 * The cast fails unless the controller is this package's RefactoringController.
	 */
	protected void addUserInputPages() {
		this.addPage(new RefactoringWizardPage(this.controller.getParent().getName(), (RefactoringController) this.controller));
	}
	
	

}
