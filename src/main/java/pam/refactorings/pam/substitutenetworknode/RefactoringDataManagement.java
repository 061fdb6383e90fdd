/*
 * Holds the refactoring's two input ports, both typed NetworkNode, and the three Henshin
 * information objects that refer back to this instance. "selectedEObject" takes the node to be
 * replaced and is set by preselect. "node" takes its replacement and is set by the controller or
 * the wizard page. Only the create-change information gets a transformation file name here.
 */
package pam.refactorings.pam.substitutenetworknode;

import PAM.NetworkNode;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinInformation;
import org.eclipse.emf.refactor.refactoring.runtime.DataManagementAdapter;

public class RefactoringDataManagement extends DataManagementAdapter implements IHenshinDataManagement {

	final String SELECTEDEOBJECT = "selectedEObject";
	private final String CHANGEFILENAME = "substitute_network_execute";
	private RefactoringInformation initialConditionsInformation = new RefactoringInformation(this);
	private RefactoringInformation finalConditionsInformation = new RefactoringInformation(this);
	private RefactoringInformation createChangeInformation = new RefactoringInformation(this);

	public RefactoringDataManagement() {
		// Ports must exist before any getInPortByName call, so the constructor adds them.
		addPorts();
		addInformation();
	}

	private void addPorts() {
		inPorts.add(new Port(SELECTEDEOBJECT, NetworkNode.class));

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

	public void preselect(List<EObject> selection) {
		// Only the first element is used; anything other than a NetworkNode there throws
		// ClassCastException.
		getInPortByName(SELECTEDEOBJECT).setValue((NetworkNode) selection.get(0));
	}
}
