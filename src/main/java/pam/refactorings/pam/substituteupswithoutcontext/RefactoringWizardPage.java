package pam.refactorings.pam.substituteupswithoutcontext;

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
 * Single input page where the user picks the replacement from the controller's candidate power
 * supplies. The choice is written to the "ups" port.
 */
public class RefactoringWizardPage extends UserInputWizardPage implements Listener {

	private final RefactoringController controller;

	public RefactoringWizardPage(String name, RefactoringController controller) {
		super(name);
		this.controller = controller;
	}

	//Widgets 
	private Label upsLabel;
	private Combo upsWidget;
	
	@Override
	public void handleEvent(Event event) {
		// Button state is refreshed on every modification, before the port is updated.
		getWizard().getContainer().updateButtons();		
		if(this.upsWidget != null){
			// The combo is editable, so typed text can leave no item selected and give -1. In that
			// case the port is set to "unspecified".
			int index = this.upsWidget.getSelectionIndex();
			UninterruptiblePowerSupply ups = null;
			if(index >= 0){
				// Combo item i stands for getUninterruptiblePowerSupplies().get(i), so both must keep
				// the same order.
				ups = this.controller.getUninterruptiblePowerSupplies().get(index);
			}
			if(ups != null){
				this.controller.getDataManagementObject().getInPortByName("ups").setValue(ups);
			} else {
				//no power supply chosen, so set the value to unspecified
				this.controller.getDataManagementObject().getInPortByName("ups").setValue("unspecified");
			}
		}
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);

		// Create and set the layout.
		final GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);

		composite.setLayout(gl);
		
		upsLabel = new Label(composite, SWT.NONE);
		upsLabel.setText("Power supply to be substituted with: ");
		upsLabel.setEnabled(true);

		upsWidget = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN);
		upsWidget.setToolTipText("Power supply to be substituted with");
		upsWidget.setEnabled(true);
		upsWidget.setLayoutData(gd);
		upsWidget.addListener(SWT.Modify, this);
		
		// Items are added in list order so that combo indexes match the power supplies list.
		for(int i=0;i<this.controller.getUninterruptiblePowerSupplies().size();i++){
			upsWidget.add(this.controller.getUninterruptiblePowerSupplies().get(i).getName());
		}

		setControl(composite);
	}
	

}
