package pam.refactorings.pam.coolingmerge;

import PAM.Cooling;

import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

import pam.refactorings.CoolingPair;

/**
 * Lets the user choose the cooling pair to merge, then the cooling that replaces it. The pair is
 * written to the "selectedEObject" and "cooling2" ports, the replacement to the "cooling" port.
 */
public class RefactoringWizardPage extends UserInputWizardPage implements Listener {

	private final RefactoringController controller;

	private Label pairLabel;
	private Combo pairWidget;
	private Label coolingLabel;
	private Combo coolingWidget;

	public RefactoringWizardPage(String name, RefactoringController controller) {
		super(name);
		this.controller = controller;
	}

	public void handleEvent(Event event) {
		// Button state is refreshed on every modify event, before the ports change.
		getWizard().getContainer().updateButtons();

		// Both combos are null until createControl has built them.
		if (pairWidget != null && coolingWidget != null) {
			if (event.widget == pairWidget) {
				// Entries were added in the order of getCoolingPairs, so the combo index maps
				// directly to a pair.
				int index = pairWidget.getSelectionIndex();
				// typed text matches no entry, so no pair is selected
				CoolingPair coolingPair = index >= 0 ? controller.getCoolingPairs().get(index) : null;

				// The replacements depend on the pair, so the second combo is refilled on every
				// change.
				coolingWidget.removeAll();
				// Both ports are cleared when nothing matches, so an earlier choice is not applied.
				if (coolingPair != null) {
					controller.getDataManagementObject().getInPortByName("selectedEObject").setValue(coolingPair.getCooling1());
					controller.getDataManagementObject().getInPortByName("cooling2").setValue(coolingPair.getCooling2());
					// Computes the coolings that can replace this pair; getCoolings returns them.
					controller.setCoolings(coolingPair);
					for (int i = 0; i < controller.getCoolings().size(); i++)
						coolingWidget.add(controller.getCoolings().get(i).getName());
				} else {
					controller.getDataManagementObject().getInPortByName("selectedEObject").setValue(null);
					controller.getDataManagementObject().getInPortByName("cooling2").setValue(null);
				}
			}

			// Entries were added in the order of getCoolings for the chosen pair. After a refill no
			// entry is selected, so the port is cleared until the user picks one.
			int index = coolingWidget.getSelectionIndex();
			Cooling cooling = index >= 0 ? controller.getCoolings().get(index) : null;
			controller.getDataManagementObject().getInPortByName("cooling").setValue(cooling);
		}
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		// Two columns: each row holds a label and then its combo.
		gl.numColumns = 2;

		composite.setLayout(gl);

		pairLabel = new Label(composite, SWT.NONE);
		pairLabel.setText("Coolings to be merged: ");
		pairLabel.setEnabled(true);

		// DROP_DOWN without READ_ONLY allows free text, which selects no pair.
		pairWidget = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN);
		pairWidget.setToolTipText("Coolings to be merged");
		pairWidget.setEnabled(true);
		pairWidget.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		pairWidget.addListener(SWT.Modify, this);

		coolingLabel = new Label(composite, SWT.NONE);
		coolingLabel.setText("Cooling to be used instead: ");
		coolingLabel.setEnabled(true);

		// Stays empty until a pair is chosen.
		coolingWidget = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN);
		coolingWidget.setToolTipText("Cooling to be used instead");
		coolingWidget.setEnabled(true);
		coolingWidget.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		coolingWidget.addListener(SWT.Modify, this);

		// Needs checkInitialConditions to have run, because the pair list is null before that.
		for (int i = 0; i < controller.getCoolingPairs().size(); i++)
			pairWidget.add(controller.getCoolingPairs().get(i).toString());

		setControl(composite);
	}
}
