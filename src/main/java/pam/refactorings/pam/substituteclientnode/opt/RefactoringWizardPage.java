package pam.refactorings.pam.substituteclientnode.opt;

import PAM.ClientNode;

import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * Single page with a combo listing optimal client nodes by name. The choice is written into the
 * "client" port.
 */
public class RefactoringWizardPage extends UserInputWizardPage implements Listener {
	private final RefactoringController controller;

	private Label clientLabel;
	private Combo clientWidget;

	public RefactoringWizardPage(String name, RefactoringController controller) {
		super(name);
		this.controller = controller;
	}

	/**
	 * Runs on every Modify event of the combo.
	 */
	public void handleEvent(Event event) {

		getWizard().getContainer().updateButtons();

		if (clientWidget != null) {
			// The combo index maps to the freshly recomputed list. For example, the second entry
			// has index 1 and maps to getClientNodes().get(1).
			int index = clientWidget.getSelectionIndex();
			// Typed text leaves no list entry selected
			ClientNode client = index >= 0 ? controller.getClientNodes().get(index) : null;
			// With no entry selected, the port gets the string "unspecified" instead of a
			// ClientNode.
			if (client != null) {
				controller.getDataManagementObject().getInPortByName("client")
						.setValue(client);
			} else {
				controller.getDataManagementObject().getInPortByName("client")
						.setValue("unspecified");
			}
		}

	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		{
			// Two columns: the label, then the combo.
			gl.numColumns = 2;
		}

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);

		composite.setLayout(gl);

		clientLabel = new Label(composite, SWT.NONE);
		clientLabel.setText("Client node to be substituted with: ");
		clientLabel.setEnabled(true);

		clientWidget = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN);
		clientWidget.setToolTipText("Client node to be substituted with");
		clientWidget.setEnabled(true);
		clientWidget.setLayoutData(gd);
		clientWidget.addListener(SWT.Modify, this);

		// Each iteration calls getClientNodes twice, and each call reruns the optimizer.
		for (int i = 0; i < controller.getClientNodes().size(); i++) {
			clientWidget.add(controller.getClientNodes().get(i).getName());
		}

		setControl(composite);
	}
}
