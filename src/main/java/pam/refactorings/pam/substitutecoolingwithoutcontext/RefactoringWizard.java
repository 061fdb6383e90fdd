/*
 * Wizard with one input page for picking the replacement cooling, titled with the parent
 * refactoring's name.
 */
package pam.refactorings.pam.substitutecoolingwithoutcontext;

import org.eclipse.emf.refactor.refactoring.interfaces.IController;
import org.eclipse.emf.refactor.refactoring.runtime.ltk.ui.AbstractRefactoringWizard;

public class RefactoringWizard extends AbstractRefactoringWizard {

	public RefactoringWizard(IController controller) {
		super(controller);
	}

	@Override
	protected void addUserInputPages() {
		// Casts to this package's RefactoringController, so any other controller type throws
		// ClassCastException.
		addPage(new RefactoringWizardPage(this.controller.getParent().getName(),
				((RefactoringController) this.controller)));
	}

}
