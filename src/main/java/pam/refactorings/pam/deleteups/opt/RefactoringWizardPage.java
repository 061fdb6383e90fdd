/*
 * Supplies the wizard's user input page, which is an empty two-column grid composite with no input
 * widgets. As a listener, handleEvent asks the wizard container to re-evaluate its buttons. The
 * controller is kept from the constructor for the page's lifetime.
 */
package pam.refactorings.pam.deleteups.opt;

import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class RefactoringWizardPage extends UserInputWizardPage implements
		Listener {
	private final RefactoringController controller;

	public RefactoringWizardPage(String name, RefactoringController controller) {
		super(name);
		this.controller = controller;
	}

	@Override
	public void handleEvent(Event event) {	
		// Refreshes the enabled state of buttons such as Next and Finish through the container.
		this.getWizard().getContainer().updateButtons();					
	}
	
	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		composite.setLayout(gl);
				
		// The JFace wizard framework expects createControl to set the page's control; without it
		// the page cannot be shown.
		this.setControl(composite);
	}
}
