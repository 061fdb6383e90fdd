/*
 * Shows one combo of network node pairs that can replace the selected node and writes the user's
 * choice into the controller's "networkNodes" port, which the controller's runnable later reads to
 * insert the pair. createControl fills the combo from getNetworkNodePairs in list order, and
 * handleEvent maps the selection index back into that list on each Modify event. On this
 * controller every getNetworkNodePairs call reruns the optimizer, so the mapping relies on it
 * returning the same pairs in the same order.
 */
package pam.refactorings.pam.networksplit.opt;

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

public class RefactoringWizardPage extends UserInputWizardPage 
	implements Listener {

	private final RefactoringController controller;

	private Label networkNodesLabel;
	private Combo networkNodesWidget;
	
	public RefactoringWizardPage(String name, RefactoringController controller) {
		super(name);
		this.controller = controller;
	}

	@Override
	public void handleEvent(Event event) {		
		getWizard().getContainer().updateButtons();
		// The combo is null until createControl has built it.
		if(networkNodesWidget != null) {
			int selection = networkNodesWidget.getSelectionIndex();
			
			// no entry selected (e.g. text typed into the combo)
			NetworkNodePair pair = selection >= 0
				? controller.getNetworkNodePairs().get(selection) : null;
			
			// A negative index clears the port to null, replacing the first pair that
			// setParameters puts there by default.
			if(pair != null)
			{
				controller.getDataManagementObject()
					.getInPortByName("networkNodes").setValue(pair);
				
			}
			else
				controller.getDataManagementObject()
					.getInPortByName("networkNodes").setValue(null);
		}
	}
	
	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		
		composite.setLayout(gl);	
		
		networkNodesLabel = new Label(composite, SWT.NONE);
		networkNodesLabel.setText("Network Nodes to be used instead: ");
		networkNodesLabel.setEnabled(true);
		
		networkNodesWidget = new Combo(composite, SWT.BORDER);
		networkNodesWidget.setToolTipText("Network Nodes to be used instead");
		networkNodesWidget.setEnabled(true);
		networkNodesWidget.setLayoutData(gd);
		
		networkNodesWidget.addListener(SWT.Modify, this);
		
		// Items are added in list order so that combo index i maps to pair i of
		// getNetworkNodePairs.
		for(int i = 0; i < controller.getNetworkNodePairs().size(); i++)
			networkNodesWidget.add(controller.getNetworkNodePairs().get(i).toString());

		setControl(composite);
	}
}
