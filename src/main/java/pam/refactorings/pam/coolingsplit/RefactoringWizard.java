/*
 * Wizard whose single input page is named after the parent refactoring.
 */
package pam.refactorings.pam.coolingsplit;

import org.eclipse.emf.refactor.refactoring.interfaces.IController;
import org.eclipse.emf.refactor.refactoring.runtime.ltk.ui.AbstractRefactoringWizard;

public class RefactoringWizard
extends 
	AbstractRefactoringWizard {

	public RefactoringWizard(IController controller) {
		super(controller);
	}

	protected void addUserInputPages() {
		// The cast requires the controller to be this package's RefactoringController.
		addPage(new RefactoringWizardPage(controller.getParent().getName(),(RefactoringController)controller));
	}
}
