/*
 * Declares the split transformation's two in-ports: the selected NetworkNode and a NetworkNodePair
 * named "networkNodes" that the wizard page sets. preselect fills the first port from the
 * selection's first element.
 */
package pam.refactorings.pam.networksplit;

import PAM.NetworkNode;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.runtime.DataManagementAdapter;

import pam.refactorings.NetworkNodePair;

public class RefactoringDataManagement extends DataManagementAdapter {
	protected final String SELECTEDEOBJECT = "selectedEObject";
	
	public RefactoringDataManagement() {
		super();
		addPorts();
	}
	
	private void addPorts() {
		inPorts.add(new Port(SELECTEDEOBJECT, NetworkNode.class));
		inPorts.add(new Port("networkNodes", NetworkNodePair.class, null));
	}
	
	@Override
	public void preselect(List<EObject> selection) {
		// Throws on an empty selection or a first element that is not a NetworkNode.
		this.getInPortByName(SELECTEDEOBJECT).setValue((NetworkNode)selection.get(0));
	}
}
