/*
 * Input page with an empty two-column composite, so the user enters nothing before the refactoring
 * runs. handleEvent only refreshes the wizard buttons, and this page attaches it to no widget.
 */
package pam.refactorings.pam.deletecooling;

import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class RefactoringWizardPage extends UserInputWizardPage implements Listener {

	private final RefactoringController controller;
	
	/**
	 * Creates a RefactoringWizardPage instance.
	 * 
	 * @param name
	 * @param controller
	 */
	public RefactoringWizardPage(String name, RefactoringController controller) {
		super(name);
		this.controller = controller;
	}
	
	public void handleEvent(Event event) {
		this.getWizard().getContainer().updateButtons();
	}
	
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NULL);
    GridLayout gl = new GridLayout();
    gl.numColumns = 2;
   
    composite.setLayout(gl);
		this.setControl(composite);
	}

}
