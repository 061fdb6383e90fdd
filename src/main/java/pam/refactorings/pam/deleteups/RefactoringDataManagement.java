/*
 * Holds the data that a Henshin run needs to delete an UninterruptiblePowerSupply. This is one
 * input port named "selectedEObject" of that type, plus three RefactoringInformation objects, each
 * pointing back to this instance. The constructor first registers the port and then sets a
 * transformation file name on the change-step information only, leaving the two condition objects
 * without one. preselect copies the first selected element into the port.
 */
package pam.refactorings.pam.deleteups;

import PAM.UninterruptiblePowerSupply;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinInformation;
import org.eclipse.emf.refactor.refactoring.runtime.DataManagementAdapter;

public class RefactoringDataManagement extends DataManagementAdapter
		implements IHenshinDataManagement {

	final String SELECTEDEOBJECT = "selectedEObject";
	private final String CHANGEFILENAME = "delete_ups_execute";

	private RefactoringInformation initialConditionsInformation = new RefactoringInformation(
			this);
	private RefactoringInformation finalConditionsInformation = new RefactoringInformation(
			this);
	private RefactoringInformation createChangeInformation = new RefactoringInformation(
			this);

	public RefactoringDataManagement() {
		addPorts();
		addInformation();
	}

	private void addPorts() {
		// The same constant names the port here and in preselect's lookup, so the two stay in
		// step.
		inPorts.add(new Port(SELECTEDEOBJECT, UninterruptiblePowerSupply.class));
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
		// Throws for an empty selection or when the first element is not an
		// UninterruptiblePowerSupply.
		getInPortByName(SELECTEDEOBJECT).setValue((UninterruptiblePowerSupply) selection.get(0));
	}

}
