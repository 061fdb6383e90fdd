/*
 * Holds the named in-ports and the three Henshin information objects for the opt variant of the
 * refactoring. The constructor binds the information objects to this instance and registers the
 * "selectedEObject" and "cooling" ports, both typed as Cooling. Only the create-change information
 * gets a transformation file name, and it is the same name the non-opt variant uses. preselect
 * fills the selected-object port; the controller and wizard page fill "cooling".
 */
package pam.refactorings.pam.substitutecoolingwithoutcontext.opt;

import PAM.Cooling;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinInformation;
import org.eclipse.emf.refactor.refactoring.runtime.DataManagementAdapter;

public class RefactoringDataManagement extends DataManagementAdapter implements IHenshinDataManagement {

	/**
	 * Package-visible port name for the Cooling being replaced.
	 */
	final String SELECTEDEOBJECT = "selectedEObject";
	/**
	 * RefactoringInformation resolves this bare name against its transformation folder.
	 */
	private final String CHANGEFILENAME = "substitute_cooling_execute";
	private RefactoringInformation initialConditionsInformation;
	private RefactoringInformation finalConditionsInformation;
	private RefactoringInformation createChangeInformation;

	public RefactoringDataManagement() {
		initialConditionsInformation = new RefactoringInformation(this);
		finalConditionsInformation = new RefactoringInformation(this);
		createChangeInformation = new RefactoringInformation(this);
		addPorts();
		// Must follow the three assignments above, because it writes into createChangeInformation.
		addInformation();
	}

	private void addPorts() {
		inPorts.add(new Port(SELECTEDEOBJECT, Cooling.class));
		inPorts.add(new Port("cooling", Cooling.class));
	}

	private void addInformation() {
		// The initial- and final-condition information objects are left without a file name.
		createChangeInformation.setTransformationFileName(CHANGEFILENAME);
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
		// An empty selection or a first entry that is not a Cooling makes this throw.
		this.getInPortByName(SELECTEDEOBJECT).setValue((Cooling) selection.get(0));
	}
}
