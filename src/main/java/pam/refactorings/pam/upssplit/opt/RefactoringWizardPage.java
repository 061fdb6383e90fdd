/*
 * Input page with a drop-down listing the controller's optimal power-supply pairs. Each change to
 * the combo refreshes the wizard buttons. It then either copies the pair at the selected index
 * into the ups1 and ups2 ports, or clears both ports.
 */
package pam.refactorings.pam.upssplit.opt;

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

public class RefactoringWizardPage extends UserInputWizardPage implements Listener {

    private final RefactoringController controller;
    private Label upsLabel;
    private Combo upsWidget;

    public RefactoringWizardPage(String name, RefactoringController controller) {
        super(name);
        this.controller = controller;
    }

    @Override
    public void handleEvent(Event event) {
    	
    	getWizard().getContainer().updateButtons();
        
        // Ignores events that arrive before createControl has built the combo.
        if( upsWidget != null) {
        	int index = upsWidget.getSelectionIndex();
        	// no entry selected, e.g. when text was typed into the combo
        	UninterruptiblePowerSupplyPair upspair = index >= 0 ? controller.getUninterruptiblePowerSupplyPairs().get(index) : null;
        	if( upspair != null ) {
        		controller.getDataManagementObject().getInPortByName("ups1").setValue(upspair.getUps1());
        		controller.getDataManagementObject().getInPortByName("ups2").setValue(upspair.getUps2());
        	}
        	else {
        		// Clearing both ports keeps an earlier choice from being applied once the text no
        		// longer matches a listed pair.
        		controller.getDataManagementObject().getInPortByName("ups1").setValue(null);
        		controller.getDataManagementObject().getInPortByName("ups2").setValue(null);
        	}
        }
        	
    }

    @Override
    public void createControl(Composite parent) {
        /* create composite control and listeners */
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout gl = new GridLayout();
        // Two columns place the label and combo in one row, and FILL_HORIZONTAL lets the combo
        // take the remaining width.
        gl.numColumns = 2;
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        composite.setLayout(gl);
        upsLabel = new Label(composite, SWT.NONE);
        upsLabel.setText("Power supplies to be used instead: ");
        upsLabel.setEnabled(true);
        // Without READ_ONLY the combo is editable, so the handler must cope with a selection index
        // of -1.
        upsWidget = new Combo(composite, SWT.DROP_DOWN | SWT.BORDER );
        upsWidget.setToolTipText("Power supplies to be used instead");
        upsWidget.setEnabled(true);
        upsWidget.setLayoutData(gd);
        upsWidget.addListener(SWT.Modify, this);
        
        // Both the bound and the item are read through the recomputing getter on each pass. Items
        // are added in list order, so entry i shows pair i.
        for( int i=0; i<controller.getUninterruptiblePowerSupplyPairs().size(); i++ ) {
        	upsWidget.add(controller.getUninterruptiblePowerSupplyPairs().get(i).toString() );
        }
        
        setControl(composite);
    }

}
