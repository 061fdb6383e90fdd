package pam.refactorings.pam.substituteservernode.opt;

import PAM.ServerNode;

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
 * Single page with a combo listing optimal server nodes by name. The choice is written into the
 * "server" port.
 */
public class RefactoringWizardPage extends UserInputWizardPage implements Listener {
	private final RefactoringController controller;

	private Label serverLabel;
	private Combo serverWidget;

	public RefactoringWizardPage(String name, RefactoringController controller) {
		super(name);
		this.controller = controller;
	}

	/**
	 * Runs on every Modify event of the combo.
	 */
	public void handleEvent(Event event) {

		getWizard().getContainer().updateButtons();

		if (serverWidget != null) {
			// The combo index maps to the freshly recomputed list. For example, the second entry
			// has index 1 and maps to getServerNodes().get(1).
			int index = serverWidget.getSelectionIndex();
			// Typed text leaves no list entry selected
			ServerNode server = index >= 0 ? controller.getServerNodes().get(index) : null;
			// With no entry selected, the port gets the string "unspecified" instead of a
			// ServerNode.
			if (server != null) {
				controller.getDataManagementObject().getInPortByName("server")
						.setValue(server);
			} else {
				controller.getDataManagementObject().getInPortByName("server")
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

		serverLabel = new Label(composite, SWT.NONE);
		serverLabel.setText("Server node to be substituted with: ");
		serverLabel.setEnabled(true);

		serverWidget = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN);
		serverWidget.setToolTipText("Server node to be substituted with");
		serverWidget.setEnabled(true);
		serverWidget.setLayoutData(gd);
		serverWidget.addListener(SWT.Modify, this);

		// Each iteration calls getServerNodes twice, and each call reruns the optimizer.
		for (int i = 0; i < controller.getServerNodes().size(); i++) {
			serverWidget.add(controller.getServerNodes().get(i).getName());
		}

		setControl(composite);
	}
}
