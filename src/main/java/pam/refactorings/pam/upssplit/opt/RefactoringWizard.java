/*
 * Wizard that adds a single input page, titled with the parent refactoring's name.
 */
package pam.refactorings.pam.upssplit.opt;

import org.eclipse.emf.refactor.refactoring.interfaces.IController;
import org.eclipse.emf.refactor.refactoring.runtime.ltk.ui.AbstractRefactoringWizard;

public class RefactoringWizard extends AbstractRefactoringWizard {

	public RefactoringWizard(IController controller) {
		super(controller);
	}
    
    @Override
    protected void addUserInputPages() {
        // The cast requires the controller to be this package's RefactoringController.
        addPage(new RefactoringWizardPage(
                        controller.getParent().getName(), (RefactoringController) controller));
    }

}
