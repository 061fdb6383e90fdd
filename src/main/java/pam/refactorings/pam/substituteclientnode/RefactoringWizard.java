package pam.refactorings.pam.substituteclientnode;

import org.eclipse.emf.refactor.refactoring.interfaces.IController;
import org.eclipse.emf.refactor.refactoring.runtime.ltk.ui.AbstractRefactoringWizard;

/**
 *
 * @generated
 */
//Utility-Class for the Wizard

public class RefactoringWizard extends AbstractRefactoringWizard {

	public RefactoringWizard(IController controller) {
		super(controller);
	}
	
	@Override
	protected void addUserInputPages() {
		addPage(new RefactoringWizardPage(controller.getParent().getName(), (RefactoringController) controller));
	}
}
