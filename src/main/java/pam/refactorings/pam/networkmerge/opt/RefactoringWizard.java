/*
 * Adds a single input page, named after the parent refactoring, for the merge controller.
 */
package pam.refactorings.pam.networkmerge.opt;

import org.eclipse.emf.refactor.refactoring.interfaces.IController;
import org.eclipse.emf.refactor.refactoring.runtime.ltk.ui.AbstractRefactoringWizard;

public class RefactoringWizard extends AbstractRefactoringWizard {

	public RefactoringWizard(IController controller) {
		super(controller);
	}

	@Override
	protected void addUserInputPages() {
		// The cast requires this package's RefactoringController.
		addPage(new RefactoringWizardPage(controller.getParent().getName(),
				(RefactoringController) controller));
	}
}
