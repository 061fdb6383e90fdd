/*
 * Provides the ports and Henshin information for the network-node merge. The constructor registers
 * three in ports typed NetworkNode: "selectedEObject", "node2" and "node". Only the create-change
 * information gets a transformation file name. preselect fills the first port from the selection,
 * and the controller's setParameters later looks up all three ports by these exact strings.
 */
package pam.refactorings.pam.networkmerge;

import PAM.NetworkNode;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinInformation;
import org.eclipse.emf.refactor.refactoring.runtime.DataManagementAdapter;

public class RefactoringDataManagement extends DataManagementAdapter implements IHenshinDataManagement {
	final String SELECTEDEOBJECT = "selectedEObject";
	private final String CHANGEFILENAME = "merge_networknodes_execute";

	private RefactoringInformation initialConditionsInformation = new RefactoringInformation(this);
	private RefactoringInformation finalConditionsInformation = new RefactoringInformation(this);
	private RefactoringInformation createChangeInformation = new RefactoringInformation(this);
	
	public RefactoringDataManagement(){
		addPorts();
		addInformation();
	}
	
	private void addPorts() {
		this.inPorts.add(new Port(SELECTEDEOBJECT,NetworkNode.class));
		// These names must match the strings used in RefactoringController.setParameters, or
		// getInPortByName will not find the ports.
		this.inPorts.add(new Port("node2", NetworkNode.class));
		this.inPorts.add(new Port("node", NetworkNode.class));
	}
	
	private void addInformation() {
		this.createChangeInformation.setTransformationFileName(CHANGEFILENAME);
	}
	
	public IHenshinInformation getCreateChangeHenshinInformation() {
		return this.createChangeInformation;
	}
	
	public IHenshinInformation getFinalConditionsHenshinInformation() {
		return this.finalConditionsInformation;
	}
	
	public IHenshinInformation getInitialConditionsHenshinInformation() {
		return this.initialConditionsInformation;
	}

	@Override
	public void preselect(List<EObject> selection) {
		// Gives the first port an initial value from selection element 0; setParameters later
		// replaces it with node1 of the first mergeable pair.
		this.getInPortByName(SELECTEDEOBJECT).setValue((NetworkNode)selection.get(0));		
	}
}
