/*
 * Holds the in-ports and the three Henshin information objects used by the supply substitution
 * refactoring. The constructor creates the information objects first, then adds the two ports and
 * gives the create-change information its transformation file name. preselect fills the
 * selectedEObject port from the selection, while the ups port is filled by the controller's
 * setParameters.
 */
package pam.refactorings.pam.substituteupswithoutcontext;

import PAM.UninterruptiblePowerSupply;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinInformation;
import org.eclipse.emf.refactor.refactoring.runtime.DataManagementAdapter;

public class RefactoringDataManagement extends DataManagementAdapter 
									   implements IHenshinDataManagement {


	/**
	 * Names of data inputs
	 * */
	final String SELECTEDEOBJECT = "selectedEObject"; 
	
	/**
	 * Only the create-change information receives this name; the initial and final condition
	 * information objects are never given one here.
	 */
	private final String CHANGEFILENAME = "substitute_ups_execute";

	/**
	 * Informations for the refactoring
	 * */
	private RefactoringInformation initialConditionsInformation = null; 
	private RefactoringInformation finalConditionsInformation = null;
	private RefactoringInformation createChangeInformation = null;


	
	/**
	 * Constructor of the class
	 * */
	public RefactoringDataManagement(){
		// Each information object keeps this instance as its back-reference, so
		// getHenshinDataManagement on any of them returns this data management.
		this.initialConditionsInformation = new RefactoringInformation(this);
		this.finalConditionsInformation = new RefactoringInformation(this);
		this.createChangeInformation = new RefactoringInformation(this);
		this.addPorts();
		this.addInformation();
	}



	/**
	 * Add in-ports to the refactoring's data management object
	 * */
	private void addPorts()
	{	
		this.inPorts.add(new Port(SELECTEDEOBJECT, UninterruptiblePowerSupply.class));
		// Both ports accept UninterruptiblePowerSupply values and are looked up by name, so these
		// strings must match the names used in getInPortByName calls.
		this.inPorts.add(new Port("ups", UninterruptiblePowerSupply.class));
	}



	/**
	 * Set informations
	 * */
	private void addInformation()
	{
		this.createChangeInformation.setTransformationFileName(this.CHANGEFILENAME);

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
	public void preselect(List<EObject> selectedObjects) {		
		
		// Throws IndexOutOfBoundsException on an empty list and ClassCastException when the first
		// object is not an UninterruptiblePowerSupply.
		getInPortByName(SELECTEDEOBJECT).setValue((UninterruptiblePowerSupply) selectedObjects.get(0));
		
	}
}
