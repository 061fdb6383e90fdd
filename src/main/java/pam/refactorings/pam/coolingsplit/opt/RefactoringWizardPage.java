/*
 * Input page that lists the optimal cooling pairs in a drop-down and writes the selected pair into
 * the "cooling1" and "cooling2" in-ports of the controller's data management. createControl fills
 * the combo from getCoolingPairs. Each Modify event refreshes the wizard buttons and maps the
 * combo's selection index to the same position in a freshly computed pair list. That mapping
 * depends on getCoolingPairs returning the pairs in the same order on every call.
 */
package pam.refactorings.pam.coolingsplit.opt;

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

public class RefactoringWizardPage extends UserInputWizardPage implements Listener {

	private final RefactoringController controller;
	private Label coolingLabel;
	private Combo coolingWidget;
	
	/**
	 * Creates a RefactoringWizardPage instance.
	 * 
	 * @param name
	 * @param controller
	 */
	public RefactoringWizardPage(String name, RefactoringController controller) {
		super(name);
		this.controller = controller;
	}
	
	public void handleEvent(Event event) {
		this.getWizard().getContainer().updateButtons();
		// Guards against events arriving before createControl has built the combo.
		if (coolingWidget != null) {
			// Returns -1 when the text matches no listed item, since a DROP_DOWN combo without
			// READ_ONLY accepts typed text; both ports are then cleared.
			int index = coolingWidget.getSelectionIndex();
			// For example, selecting the third entry gives index 2, which picks the third pair of
			// the recomputed list.
			CoolingPair coolingPair = index >= 0 ? controller.getCoolingPairs().get(index) : null;
			if (coolingPair != null) {
				controller.getDataManagementObject().getInPortByName("cooling1").setValue(coolingPair.getCooling1());
				controller.getDataManagementObject().getInPortByName("cooling2").setValue(coolingPair.getCooling2());
			} else {
				controller.getDataManagementObject().getInPortByName("cooling1").setValue(null);
				controller.getDataManagementObject().getInPortByName("cooling2").setValue(null);				
			}
		}
	}
	
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NULL);
    GridLayout gl = new GridLayout();
    gl.numColumns = 2;
    GridData gd = new GridData(GridData.FILL_HORIZONTAL);
   
    composite.setLayout(gl);
    this.coolingLabel = new Label(composite, SWT.NONE);
    this.coolingLabel.setText("Coolingss to be used instead: ");
		this.coolingLabel.setEnabled(true);
		
		// The Modify listener below fires on each selection or text change and keeps the ports in
		// step with the combo.
		this.coolingWidget = new Combo(composite, SWT.BORDER | SWT.DROP_DOWN);
		this.coolingWidget.setToolTipText("Coolings to be used instead");
		this.coolingWidget.setEnabled(true);
		this.coolingWidget.setLayoutData(gd);
		this.coolingWidget.addListener(SWT.Modify, this);
		// Both the loop bound and each item call getCoolingPairs again, so Optimizer runs twice
		// per listed pair.
		for (int i = 0; i < controller.getCoolingPairs().size(); i++) {
			this.coolingWidget.add(controller.getCoolingPairs().get(i).toString());
		}
		
		this.setControl(composite);
	}

}
