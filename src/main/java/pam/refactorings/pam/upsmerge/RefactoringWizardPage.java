package pam.refactorings.pam.upsmerge;

import PAM.UninterruptiblePowerSupply;

import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

import pam.refactorings.UninterruptiblePowerSupplyPair;

/**
 * Lets the user choose the power supply pair to merge, then the power supply that replaces it. The
 * pair is written to the "selectedEObject" and "ups2" ports, the replacement to the "ups" port.
 */
public class RefactoringWizardPage extends UserInputWizardPage implements Listener {

	private final RefactoringController controller;

	private Label pairLabel;
	private Combo pairWidget;
	private Label upsLabel;
	private Combo upsWidget;

	public RefactoringWizardPage(String name, RefactoringController controller) {
		super(name);
		this.controller = controller;
	}

	public void handleEvent(Event event) {
		// Button state is refreshed on every modify event, before the ports change.
		getWizard().getContainer().updateButtons();

		// Both combos are null until createControl has built them.
		if (pairWidget != null && upsWidget != null) {
			if (event.widget == pairWidget) {
				// Entries were added in the order of getUninterruptiblePowerSupplyPairs, so the
				// combo index maps directly to a pair.
				int index = pairWidget.getSelectionIndex();
				// typed text matches no entry, so no pair is selected
				UninterruptiblePowerSupplyPair upsPair = index >= 0 ? controller.getUninterruptiblePowerSupplyPairs().get(index) : null;

				// The replacements depend on the pair, so the second combo is refilled on every
				// change.
				upsWidget.removeAll();
				// Both ports are cleared when nothing matches, so an earlier choice is not applied.
				if (upsPair != null) {
					controller.getDataManagementObject().getInPortByName("selectedEObject").setValue(upsPair.getUps1());
					controller.getDataManagementObject().getInPortByName("ups2").setValue(upsPair.getUps2());
					// Computes the power supplies that can replace this pair;
					// getUninterruptiblePowerSupplies returns them.
					controller.setUninterruptiblePowerSupplies(upsPair);
					for (int i = 0; i < controller.getUninterruptiblePowerSupplies().size(); i++)
						upsWidget.add(controller.getUninterruptiblePowerSupplies().get(i).getName());
				} else {
					controller.getDataManagementObject().getInPortByName("selectedEObject").setValue(null);
					controller.getDataManagementObject().getInPortByName("ups2").setValue(null);
				}
			}

			// Entries were added in the order of getUninterruptiblePowerSupplies for the chosen
			// pair. After a refill no entry is selected, so the port is cleared until the user
			// picks one.
			int index = upsWidget.getSelectionIndex();
			UninterruptiblePowerSupply ups = index >= 0 ? controller.getUninterruptiblePowerSupplies().get(index) : null;
			controller.getDataManagementObject().getInPortByName("ups").setValue(ups);
		}
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		// Two columns: each row holds a label and then its combo.
		gl.numColumns = 2;

		composite.setLayout(gl);

		pairLabel = new Label(composite, SWT.NONE);
		pairLabel.setText("Power supplies to be merged: ");
		pairLabel.setEnabled(true);

		// DROP_DOWN without READ_ONLY allows free text, which selects no pair.
		pairWidget = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN);
		pairWidget.setToolTipText("Power supplies to be merged");
		pairWidget.setEnabled(true);
		pairWidget.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		pairWidget.addListener(SWT.Modify, this);

		upsLabel = new Label(composite, SWT.NONE);
		upsLabel.setText("Power supply to be used instead: ");
		upsLabel.setEnabled(true);

		// Stays empty until a pair is chosen.
		upsWidget = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN);
		upsWidget.setToolTipText("Power supply to be used instead");
		upsWidget.setEnabled(true);
		upsWidget.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		upsWidget.addListener(SWT.Modify, this);

		// Needs checkInitialConditions to have run, because the pair list is null before that.
		for (int i = 0; i < controller.getUninterruptiblePowerSupplyPairs().size(); i++)
			pairWidget.add(controller.getUninterruptiblePowerSupplyPairs().get(i).toString());

		setControl(composite);
	}
}
