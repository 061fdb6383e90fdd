/*
 * Declares the three input ports the merge transformation reads, all typed as
 * UninterruptiblePowerSupply, and the Henshin information objects for the initial-condition,
 * final-condition and create-change phases. Only the create-change object gets a transformation
 * file name, "merge_ups_execute"; the other two carry none.
 */
package pam.refactorings.pam.upsmerge.opt;

import PAM.UninterruptiblePowerSupply;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinInformation;
import org.eclipse.emf.refactor.refactoring.runtime.DataManagementAdapter;

public class RefactoringDataManagement extends DataManagementAdapter implements IHenshinDataManagement {

	/**
	 * Package-visible so the name stays shared; the controller looks up the same literal.
	 */
	final String SELECTEDEOBJECT = "selectedEObject";

	private final String CHANGEFILENAME = "merge_ups_execute";

	private RefactoringInformation initialConditionsInformation = new RefactoringInformation(this);
	private RefactoringInformation finalConditionsInformation = new RefactoringInformation(this);
	private RefactoringInformation createChangeInformation = new RefactoringInformation(this);

	public RefactoringDataManagement() {
		// Ports must exist before preselect or the controller look them up by name.
		addPorts();
		addInformation();
	}

	private void addPorts() {
		// Port order is first supply, second supply, then the chosen replacement supply.
		inPorts.add(new Port(SELECTEDEOBJECT, UninterruptiblePowerSupply.class));
		inPorts.add(new Port("ups2", UninterruptiblePowerSupply.class));
		inPorts.add(new Port("ups", UninterruptiblePowerSupply.class));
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
		// Fills only the first port, with the first selection element cast to the supply type; the
		// controller's setParameters later overwrites it.
		getInPortByName(SELECTEDEOBJECT).setValue((UninterruptiblePowerSupply)selection.get(0));
	}
}
