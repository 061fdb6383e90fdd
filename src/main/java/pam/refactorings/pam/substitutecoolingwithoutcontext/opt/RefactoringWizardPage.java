/*
 * Shows a label and a drop-down that lists the names of the controller's candidate coolings.
 * Whenever the combo text changes, the matching Cooling is written into the controller's "cooling"
 * in-port. In this package each getCoolings call reruns the optimizer. Both filling the combo and
 * resolving a selection therefore query it again, and index i maps to entry i only if the order
 * does not change.
 */
package pam.refactorings.pam.substitutecoolingwithoutcontext.opt;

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

public class RefactoringWizardPage extends UserInputWizardPage implements Listener {

	private final RefactoringController controller;

	public RefactoringWizardPage(String name, RefactoringController controller) {
		super(name);
		this.controller = controller;
	}

	//Widgets 
	private Label coolingLabel;
	private Combo coolingWidget;
	
	@Override
	public void handleEvent(Event event) {
		// Runs on every modify event, before the port is updated, so the buttons reflect the
		// change.
		getWizard().getContainer().updateButtons();		
		if(this.coolingWidget != null){
			// The value is -1 when the typed text matches no item, because the combo is editable.
			int index = this.coolingWidget.getSelectionIndex();
			Cooling cooling = null;
			if(index >= 0){
				// Triggers a fresh optimizer run and takes the entry at the chosen position.
				cooling = this.controller.getCoolings().get(index);
			}
			if(cooling != null){
				this.controller.getDataManagementObject().getInPortByName("cooling").setValue(cooling);
			} else {
				//no cooling chosen, so set the value to unspecified
				this.controller.getDataManagementObject().getInPortByName("cooling").setValue("unspecified");
			}
		}
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);

		// Create and set the layout.
		final GridLayout gl = new GridLayout();
		// Two columns hold the label and the combo on one row; the combo fills the remaining
		// width.
		gl.numColumns = 2;
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);

		composite.setLayout(gl);
		
		coolingLabel = new Label(composite, SWT.NONE);
		coolingLabel.setText("Cooling to be substituted with: ");
		coolingLabel.setEnabled(true);

		coolingWidget = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN);
		coolingWidget.setToolTipText("Cooling to be substituted with");
		coolingWidget.setEnabled(true);
		coolingWidget.setLayoutData(gd);
		// SWT.Modify covers both picking an item and typing text into the combo.
		coolingWidget.addListener(SWT.Modify, this);
		
		// getCoolings is called twice per pass here, so n candidates cause 2n+1 optimizer runs.
		// For example, 3 coolings give 7 runs.
		for(int i=0;i<this.controller.getCoolings().size();i++){
			coolingWidget.add(this.controller.getCoolings().get(i).getName());
		}

		// Registers the composite as this page's control so the wizard can show it.
		setControl(composite);
	}
}
