/*
 * Wizard whose only user page is a RefactoringWizardPage titled with the parent refactoring's
 * name. The controller must be a RefactoringController, or the cast fails.
 */
package pam.refactorings.pam.coolingmerge;

import org.eclipse.emf.refactor.refactoring.interfaces.IController;
import org.eclipse.emf.refactor.refactoring.runtime.ltk.ui.AbstractRefactoringWizard;

public class RefactoringWizard extends AbstractRefactoringWizard {

	public RefactoringWizard(IController controller) {
		super(controller);
	}

	protected void addUserInputPages() {
		addPage(new RefactoringWizardPage(controller.getParent().getName(), (RefactoringController) controller));
	}
}
