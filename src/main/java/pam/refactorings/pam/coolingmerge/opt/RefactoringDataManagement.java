package pam.refactorings.pam.coolingmerge.opt;

import PAM.Cooling;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinInformation;
import org.eclipse.emf.refactor.refactoring.runtime.DataManagementAdapter;

/**
 * Declares the three Cooling in-ports the merge transformation reads and names its transformation
 * file.
 */
public class RefactoringDataManagement extends 
														DataManagementAdapter 
														implements IHenshinDataManagement  { 

	/*
	 * Only used in this class. 
	 */
	final String SELECTEDEOBJECT 				= "selectedEObject";
	
	/**
	 * Base file name only. RefactoringInformation adds the transformation folder path in front of
	 * it.
	 */
	private final String CHANGEFILENAME 		= "merge_coolings_execute";
	

	/*
	 * Used for checking initial conditions (optional).
	 */
	private RefactoringInformation initialConditionsInformation 	= new RefactoringInformation(this);
	/*
	 * Used for checking final conditions (optional).
	 */
	private RefactoringInformation finalConditionsInformation 		= new RefactoringInformation(this);
	/*
	 * Used for changing the selected model instance (mandatory).
	 */
	private RefactoringInformation createChangeInformation			= new RefactoringInformation(this);
					
	public RefactoringDataManagement() {
		// Ports must be registered here before setParameters or preselect look them up by name.
		this.addPorts();
		this.addInformation();
	}
	
		
	/*
	 * Sets all the in- and out-ports with their name. 
	 */
	private void addPorts() {
		
		inPorts.add(new Port(SELECTEDEOBJECT, Cooling.class));
		inPorts.add(new Port("cooling2", Cooling.class));
		inPorts.add(new Port("cooling", Cooling.class));
	}
	
	/**
	 * Adding the Emfatic and Henshin files to the right rule type.
	 */
	private void addInformation() {
		// Only the change step gets a file; the initial and final condition information keep none.
		createChangeInformation.setTransformationFileName(CHANGEFILENAME);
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


	public void preselect(List<EObject> objects) {
		// Casts the first object to Cooling; an empty list or another type throws.
		getInPortByName(SELECTEDEOBJECT).setValue((Cooling)objects.get(0));		
	}

	
}
