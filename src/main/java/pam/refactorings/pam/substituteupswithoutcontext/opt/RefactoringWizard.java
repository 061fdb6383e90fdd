/*
 * Shows the refactoring's input dialog by adding one RefactoringWizardPage, titled with the parent
 * refactoring's name, to the framework's wizard.
 */
package pam.refactorings.pam.substituteupswithoutcontext.opt;

import org.eclipse.emf.refactor.refactoring.interfaces.IController;
import org.eclipse.emf.refactor.refactoring.runtime.ltk.ui.AbstractRefactoringWizard;

/**
 * Represents the refactoring wizard of the given refactoring
 * */
public class RefactoringWizard extends AbstractRefactoringWizard {
	
	/**
	 * Constructor
	 * */
	public RefactoringWizard(IController controller) {
		super(controller);
		
	}
	
	@Override
	protected void addUserInputPages() {
		// The cast needs this package's RefactoringController, else ClassCastException, and the
		// controller must already have a parent.
		addPage(new RefactoringWizardPage(controller.getParent().getName(), (RefactoringController) this.controller));		
	}

}
