/*
 * Declares the input ports of the network-split refactoring and fills the selected-node port from
 * the user's selection, so the constructor must run before preselect.
 */
package pam.refactorings.pam.networksplit.opt;

import PAM.NetworkNode;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.runtime.DataManagementAdapter;

import pam.refactorings.NetworkNodePair;

// Data Management

public class RefactoringDataManagement extends DataManagementAdapter {
	
	//Ports
	protected final String SELECTEDEOBJECT = "selectedEObject";
	
	/**
	* Constructor
	*/
	public RefactoringDataManagement() {
		// Ports must exist before preselect looks one up by name.
		addPorts();
	}
	
	/**
	 * Adds necessary in-ports and out-ports to data flow
	 */
	private void addPorts()	{
		inPorts.add(new Port(SELECTEDEOBJECT,NetworkNode.class));
		
		inPorts.add(new Port("networkNodes", NetworkNodePair.class, null));
	}
	
	@Override
	public void preselect(List<EObject> selection) {
		// Only the first element is used; an empty selection or a first element that is not a
		// NetworkNode throws.
		this.getInPortByName(SELECTEDEOBJECT).setValue((NetworkNode) selection.get(0));
	}

}
