/*
 * Shows the controller's candidate cooling pairs in a combo box and keeps the data-management
 * ports in step with the user's choice. Entries are added in list order, so combo index i maps
 * back to pair i. Each Modify event writes that pair's coolings into ports "cooling1" and
 * "cooling2", or clears both when the text matches no entry. The pair list must already be filled
 * by checkInitialConditions when createControl runs.
 */
package pam.refactorings.pam.coolingsplit;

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

public class RefactoringWizardPage
extends
	UserInputWizardPage
implements 
	Listener {
	private final RefactoringController controller;
	private Label coolingLabel;
	private Combo coolingWidget;
	
	public RefactoringWizardPage(String name, RefactoringController controller) {
		super(name);
		this.controller = controller;
	}
	
	public void handleEvent(Event event) {
		// Buttons are refreshed on every change, before the ports are updated.
		getWizard().getContainer().updateButtons();
		
		if(coolingWidget!=null) {
			int index = coolingWidget.getSelectionIndex();
			// typed text matches no entry, so no pair is selected
			CoolingPair coolingPair = index >= 0 ? controller.getCoolingPairs().get(index) : null;
			
			if(coolingPair!=null) {
				
				controller.getDataManagementObject().getInPortByName("cooling1").setValue(coolingPair.getCooling1());
				controller.getDataManagementObject().getInPortByName("cooling2").setValue(coolingPair.getCooling2());
			}
			else {
				// Both ports are cleared together so no half-chosen pair remains from an earlier
				// selection.
				controller.getDataManagementObject().getInPortByName("cooling1").setValue(null);
				controller.getDataManagementObject().getInPortByName("cooling2").setValue(null);
			}
		}
	}

	public void createControl(Composite parent) {
		/*
		 * Defining main layout...
		 */
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		
		composite.setLayout(gl);
				
		coolingLabel = new Label(composite, SWT.NONE);
		coolingLabel.setText("Coolingss to be used instead: ");
		coolingLabel.setEnabled(true);
	
		// Without READ_ONLY the user can type free text, which is what yields a selection index of
		// -1 in handleEvent.
		coolingWidget = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN);
		coolingWidget.setToolTipText("Coolings to be used instead");
		coolingWidget.setEnabled(true);
		coolingWidget.setLayoutData(gd);
		coolingWidget.addListener(SWT.Modify,this);	

		// Added in the same order as the controller's list so the combo index picks the matching
		// pair.
		for(int i = 0; i < controller.getCoolingPairs().size(); i++)
			coolingWidget.add(controller.getCoolingPairs().get(i).toString());
		
		setControl(composite);
	}
}
