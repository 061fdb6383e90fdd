/*
 * Refactoring wizard with one input page, titled with the parent refactoring's name; the
 * controller passed in must be this package's RefactoringController, or the cast fails.
 */
package pam.refactorings.pam.substituteupswithcontext.opt;

import org.eclipse.emf.refactor.refactoring.interfaces.IController;
import org.eclipse.emf.refactor.refactoring.runtime.ltk.ui.AbstractRefactoringWizard;

public class RefactoringWizard extends AbstractRefactoringWizard {

	public RefactoringWizard(IController controller) {
		super(controller);
	}

	@Override
	protected void addUserInputPages() {
		addPage(new RefactoringWizardPage(controller.getParent().getName(), (RefactoringController) controller));
	}

}
