/*
 * Shows a wizard page for the Cooling deletion that has no input fields: createControl only lays
 * out an empty two-column composite. handleEvent asks the wizard container to refresh its buttons.
 */
package pam.refactorings.pam.deletecooling.opt;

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
		getWizard().getContainer().updateButtons();
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		final GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		composite.setLayout(gl);

		// A wizard page must have its control set here before the wizard can display it.
		setControl(composite);
	}

}
