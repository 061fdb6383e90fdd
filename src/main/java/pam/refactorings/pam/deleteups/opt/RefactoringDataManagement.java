/*
 * Supplies the ports and Henshin information for the power-supply refactoring. The constructor
 * registers one in port, "selectedEObject", typed UninterruptiblePowerSupply. It also sets a
 * transformation file name, but only on the create-change information; the initial and final
 * condition information get no file name. preselect fills that port from the first selected
 * element.
 */
package pam.refactorings.pam.deleteups.opt;

import PAM.UninterruptiblePowerSupply;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinInformation;
import org.eclipse.emf.refactor.refactoring.runtime.DataManagementAdapter;

public class RefactoringDataManagement extends DataManagementAdapter implements
		IHenshinDataManagement {
	/**
	 * Package-private name shared by the port registration and preselect; both must use the same
	 * string for the lookup to succeed.
	 */
	final String SELECTEDEOBJECT = "selectedEObject";
	private final String CHANGEFILENAME = "delete_ups_execute";

	/**
	 * Each of the three information objects is built with this instance.
	 */
	private RefactoringInformation initialConditionsInformation = new RefactoringInformation(this);
	private RefactoringInformation finalConditionsInformation = new RefactoringInformation(this);
	private RefactoringInformation createChangeInformation = new RefactoringInformation(this);
	
	public RefactoringDataManagement(){
		addPorts();
		addInformation();
	}
	
	private void addPorts() {
		this.inPorts.add(new Port(SELECTEDEOBJECT,UninterruptiblePowerSupply.class));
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
		// Throws on an empty selection, or ClassCastException when element 0 is not a supply.
		this.getInPortByName(SELECTEDEOBJECT).setValue((UninterruptiblePowerSupply)selection.get(0));		
	}
}
