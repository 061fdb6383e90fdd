/*
 * Declares the three NetworkNode in-ports that the merge transformation reads, plus Henshin
 * information for the initial, final and change steps. Only the change step gets a transformation
 * file name. preselect seeds the selected-node port from the selection's first element.
 */
package pam.refactorings.pam.networkmerge.opt;

import PAM.NetworkNode;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinInformation;
import org.eclipse.emf.refactor.refactoring.runtime.DataManagementAdapter;

public class RefactoringDataManagement extends DataManagementAdapter implements
	IHenshinDataManagement {

	/**
	 * Package-private, and the controller looks up the same string when filling the first port.
	 */
	final String SELECTEDEOBJECT = "selectedEObject";
	private final String CHANGEFILENAME = "merge_networknodes_execute";
	
	/**
	 * Each information object receives this instance, so its getHenshinDataManagement hands back
	 * these ports.
	 */
	private RefactoringInformation initialConditionsInformation = new RefactoringInformation(
		this);
	private RefactoringInformation finalConditionsInformation = new RefactoringInformation(
		this);
	private RefactoringInformation createChangeInformation = new RefactoringInformation(
		this);
	
	public RefactoringDataManagement() {
	super();
	// The ports must exist before any preselect or getInPortByName lookup.
	addPorts();
	addInformation();
	}
	
	private void addPorts() {
	inPorts.add(new Port(SELECTEDEOBJECT, NetworkNode.class));
	inPorts.add(new Port("node2", NetworkNode.class));
	inPorts.add(new Port("node", NetworkNode.class));
	}
	
	private void addInformation() {
	
	createChangeInformation.setTransformationFileName(CHANGEFILENAME);
	}
	
	public IHenshinInformation getCreateChangeHenshinInformation() {
	return createChangeInformation;
	}
	
	public IHenshinInformation getFinalConditionsHenshinInformation() {
	return finalConditionsInformation;
	}
	
	public IHenshinInformation getInitialConditionsHenshinInformation() {
	return initialConditionsInformation;
	}

	@Override
	public void preselect(List<EObject> selection) {
	// Throws on an empty selection, and the cast fails if the first element is not a NetworkNode.
	this.getInPortByName(SELECTEDEOBJECT).setValue(
		(NetworkNode) selection.get(0));
	}
}
