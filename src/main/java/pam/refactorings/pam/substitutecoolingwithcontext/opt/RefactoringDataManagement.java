/*
 * Holds the refactoring's parameters as two input ports, both typed Cooling: the selected cooling
 * and the cooling that replaces it. It also owns three RefactoringInformation objects for the
 * initial-condition, final-condition and create-change steps, each linked back to this object.
 * Only the create-change one is given a transformation file name here. preselect puts the first
 * selected object into the selection port.
 */
package pam.refactorings.pam.substitutecoolingwithcontext.opt;

import PAM.Cooling;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinInformation;
import org.eclipse.emf.refactor.refactoring.runtime.DataManagementAdapter;

public class RefactoringDataManagement extends DataManagementAdapter implements IHenshinDataManagement {

	/**
	 * Port name shared by addPorts and preselect.
	 */
	final String SELECTEDEOBJECT = "selectedEObject";
	private final String CHANGEFILENAME = "substitute_cooling_execute";

	private RefactoringInformation initialConditionsInformation;
	private RefactoringInformation finalConditionsInformation;
	private RefactoringInformation createChangeInformation;

	public RefactoringDataManagement() {
		this.initialConditionsInformation = new RefactoringInformation(this);
		this.finalConditionsInformation = new RefactoringInformation(this);
		this.createChangeInformation = new RefactoringInformation(this);
		// Runs after the three information objects exist, because addInformation writes to
		// createChangeInformation.
		addPorts();
		addInformation();
	}

	private void addPorts() {
		// IN PORTS
		this.inPorts.add(new Port(SELECTEDEOBJECT, Cooling.class));
		this.inPorts.add(new Port("cooling", Cooling.class));
	}

	private void addInformation() {
		this.createChangeInformation.setTransformationFileName(CHANGEFILENAME);
	}

	@Override
	public IHenshinInformation getCreateChangeHenshinInformation() {
		return this.createChangeInformation;
	}

	@Override
	public IHenshinInformation getFinalConditionsHenshinInformation() {
		return this.finalConditionsInformation;
	}

	@Override
	public IHenshinInformation getInitialConditionsHenshinInformation() {
		return this.initialConditionsInformation;
	}

	@Override
	public void preselect(List<EObject> selection) {
		// The first element must be a Cooling or the cast throws ClassCastException. An empty list
		// throws IndexOutOfBoundsException.
		getInPortByName(SELECTEDEOBJECT).setValue((Cooling)selection.get(0));
	}

}
