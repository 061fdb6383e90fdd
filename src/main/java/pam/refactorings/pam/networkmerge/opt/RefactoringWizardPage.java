package pam.refactorings.pam.networkmerge.opt;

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

import pam.refactorings.NetworkNodePair;

/**
 * Lets the user choose the network node pair to merge, then the network node that replaces it. The
 * pair is written to the "selectedEObject" and "node2" ports, the replacement to the "node" port.
 */
public class RefactoringWizardPage extends UserInputWizardPage implements Listener {

	private final RefactoringController controller;

	private Label pairLabel;
	private Combo pairWidget;
	private Label nodeLabel;
	private Combo nodeWidget;

	public RefactoringWizardPage(String name, RefactoringController controller) {
		super(name);
		this.controller = controller;
	}

	public void handleEvent(Event event) {
		// Button state is refreshed on every modify event, before the ports change.
		getWizard().getContainer().updateButtons();

		// Both combos are null until createControl has built them.
		if (pairWidget != null && nodeWidget != null) {
			if (event.widget == pairWidget) {
				// The index points into a freshly recomputed pair list. It must line up with the
				// items added in createControl.
				int index = pairWidget.getSelectionIndex();
				// typed text matches no entry, so no pair is selected
				NetworkNodePair nodePair = index >= 0 ? controller.getNetworkNodePairs().get(index) : null;

				// The replacements depend on the pair, so the second combo is refilled on every
				// change.
				nodeWidget.removeAll();
				// Both ports are cleared when nothing matches, so an earlier choice is not applied.
				if (nodePair != null) {
					controller.getDataManagementObject().getInPortByName("selectedEObject").setValue(nodePair.getNode1());
					controller.getDataManagementObject().getInPortByName("node2").setValue(nodePair.getNode2());
					// Computes the optimal network nodes for this pair; getNetworkNodes returns
					// them.
					controller.setNetworkNodes(nodePair);
					for (int i = 0; i < controller.getNetworkNodes().size(); i++)
						nodeWidget.add(controller.getNetworkNodes().get(i).getName());
				} else {
					controller.getDataManagementObject().getInPortByName("selectedEObject").setValue(null);
					controller.getDataManagementObject().getInPortByName("node2").setValue(null);
				}
			}

			// Entries were added in the order of getNetworkNodes for the chosen pair. After a
			// refill no entry is selected, so the port is cleared until the user picks one.
			int index = nodeWidget.getSelectionIndex();
			NetworkNode node = index >= 0 ? controller.getNetworkNodes().get(index) : null;
			controller.getDataManagementObject().getInPortByName("node").setValue(node);
		}
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		// Two columns: each row holds a label and then its combo.
		gl.numColumns = 2;

		composite.setLayout(gl);

		pairLabel = new Label(composite, SWT.NONE);
		pairLabel.setText("Network nodes to be merged: ");
		pairLabel.setEnabled(true);

		// DROP_DOWN without READ_ONLY allows free text, which selects no pair.
		pairWidget = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN);
		pairWidget.setToolTipText("Network nodes to be merged");
		pairWidget.setEnabled(true);
		pairWidget.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		pairWidget.addListener(SWT.Modify, this);

		nodeLabel = new Label(composite, SWT.NONE);
		nodeLabel.setText("Network node to be used instead: ");
		nodeLabel.setEnabled(true);

		// Stays empty until a pair is chosen.
		nodeWidget = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN);
		nodeWidget.setToolTipText("Network node to be used instead");
		nodeWidget.setEnabled(true);
		nodeWidget.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		nodeWidget.addListener(SWT.Modify, this);

		// Each getNetworkNodePairs call reruns the optimizer. Items are added in list order so that
		// a combo index maps back to its pair.
		for (int i = 0; i < controller.getNetworkNodePairs().size(); i++)
			pairWidget.add(controller.getNetworkNodePairs().get(i).toString());

		setControl(composite);
	}
}
