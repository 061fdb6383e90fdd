/*
 * Adds a single input page, named after the parent refactoring, for choosing the replacement
 * cooling.
 */
package pam.refactorings.pam.substitutecoolingwithcontext;

import org.eclipse.emf.refactor.refactoring.interfaces.IController;
import org.eclipse.emf.refactor.refactoring.runtime.ltk.ui.AbstractRefactoringWizard;

public class RefactoringWizard extends AbstractRefactoringWizard {

	public RefactoringWizard(IController iController) {
		super(iController);
	}

	@Override
	protected void addUserInputPages() {
		// The cast requires the controller to be this package's RefactoringController.
		addPage(new RefactoringWizardPage(this.controller.getParent().getName(), (RefactoringController)this.controller));
	}

}
