/*
 * Single wizard page where the user picks the replacement network node. createControl fills a
 * combo with the names of the controller's cached candidates in list order, so a combo index is
 * also a list index. Each Modify event writes the matching NetworkNode, or the string
 * "unspecified", into the "node" port.
 */
package pam.refactorings.pam.substitutenetworknode;

import PAM.NetworkNode;

import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

public class RefactoringWizardPage extends UserInputWizardPage implements Listener {
	private final RefactoringController controller;

	private Label networkLabel;
	private Combo networkWidget;

	public RefactoringWizardPage(String name, RefactoringController controller) {
		super(name);
		this.controller = controller;
	}

	public void handleEvent(Event event) {

		// Refreshes the wizard's buttons on every change to the combo.
		getWizard().getContainer().updateButtons();

		if (networkWidget != null) {
			int index = networkWidget.getSelectionIndex();
			// Typed text leaves no list entry selected
			NetworkNode node = index >= 0 ? controller.getNetworkNodes().get(index) : null;
			// Example: with candidates [A, B], choosing the second entry gives index 1 and stores
			// B, while typing a name gives index -1 and stores "unspecified".
			if (node != null) {
				controller.getDataManagementObject().getInPortByName("node")
						.setValue(node);
			} else {
				controller.getDataManagementObject().getInPortByName("node")
						.setValue("unspecified");
			}
		}

	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		{
			gl.numColumns = 2;
		}

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);

		composite.setLayout(gl);

		networkLabel = new Label(composite, SWT.NONE);
		networkLabel.setText("Network node to be substituted with: ");
		networkLabel.setEnabled(true);

		// DROP_DOWN without READ_ONLY lets the user type free text, which is why handleEvent must
		// deal with index -1.
		networkWidget = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN);
		networkWidget.setToolTipText("Network node to be substituted with");
		networkWidget.setEnabled(true);
		networkWidget.setLayoutData(gd);
		networkWidget.addListener(SWT.Modify, this);

		// checkInitialConditions must have filled the candidate list first; otherwise
		// getNetworkNodes returns null here.
		for (int i = 0; i < controller.getNetworkNodes().size(); i++) {
			networkWidget.add(controller.getNetworkNodes().get(i).getName());
		}

		setControl(composite);
	}
}
