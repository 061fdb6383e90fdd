package pam.refactorings.pam.substituteupswithcontext.opt;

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

/**
 * Lets the user pick the replacement power supply and writes the choice into the "ups" port.
 */
public class RefactoringWizardPage extends UserInputWizardPage implements Listener {

	private final RefactoringController controller;

	//graphical components
	private Label upsLabel;
	private Combo upsWidget;

	public RefactoringWizardPage(String name, RefactoringController controller) {
		super(name);
		this.controller = controller;
	}

	@Override
	public void handleEvent(Event event) {
		// Runs on every Modify so the container re-evaluates page completion.
		this.getWizard().getContainer().updateButtons();
		if (upsWidget != null) {
			// The index is applied to a freshly recomputed list, so it only matches if that list
			// keeps the order used to fill the combo.
			int index = upsWidget.getSelectionIndex();
			// typed text leaves no selected entry
			UninterruptiblePowerSupply ups = index >= 0 ? controller.getUninterruptiblePowerSupplies().get(index) : null;
			// With no entry selected, the port gets the string "unspecified" instead of an
			// UninterruptiblePowerSupply.
			if (ups != null) {
				controller.getDataManagementObject().getInPortByName("ups").setValue(ups);
			} else {
				controller.getDataManagementObject().getInPortByName("ups").setValue("unspecified");
			}
		}
	}

	@Override
	public void createControl(Composite parent) {

		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);

		composite.setLayout(gl);

		// ups label
		upsLabel = new Label(composite, SWT.NONE);
		upsLabel.setText("Power supply to be substituted with: ");
		upsLabel.setEnabled(true);

		// ups widget
		upsWidget = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN);
		upsWidget.setToolTipText("Power supply to be substituted with");
		upsWidget.setEnabled(true);
		upsWidget.setLayoutData(gd);
		upsWidget.addListener(SWT.Modify, this);


		// Each getUninterruptiblePowerSupplies call reruns the optimizer. The condition runs n+1
		// times and the body n times, so 3 candidates cost 7 runs.
		for(int i = 0; i < controller.getUninterruptiblePowerSupplies().size(); i++)
		{
			upsWidget.add(controller.getUninterruptiblePowerSupplies().get(i).getName());

		}

		setControl(composite);
	}
}
