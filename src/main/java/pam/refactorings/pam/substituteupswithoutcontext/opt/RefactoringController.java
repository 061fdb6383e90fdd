/*
 * Runs a Henshin model refactoring on a selected UninterruptiblePowerSupply, connecting the EMF
 * Refactor framework to the LTK. setParent must come before setSelection, which builds a new
 * runtime manager and an InternalRefactoringProcessor whose constructor reads the parent. The
 * processor's initial check asks Optimizer for candidate supplies and fails when there are none.
 * setParameters asks Optimizer again and writes the first candidate into the data management's ups
 * port. The Runnable from applyRefactoring logs the call and runs a fresh runtime manager over the
 * selection.
 */
package pam.refactorings.pam.substituteupswithoutcontext.opt;

import PAM.UninterruptiblePowerSupply;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinController;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.managers.HenshinRuntimeManager;
import org.eclipse.emf.refactor.refactoring.henshin.runtime.HenshinLtkEmfRefactoringProcessorAdapter;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor;

import pam.refactorings.Logger;
import pam.refactorings.Optimizer;
import pam.simulation.ISimulationController;

/**
 * Controller of the Henshin-Refactoring
 **/
public final class RefactoringController implements ISimulationController, IHenshinController {
	
	/**
	 * The refactoring's data management object, containing ingoing and outgoing ports
	 * and the refactoring's information
	 * */
	private RefactoringDataManagement dataManagement = null;
	
	
	/**
	 * The parent object
	 * */
	private Refactoring parent = null;
	
	/**
	 * The user selection
	 * */
	private List<EObject> selection = new ArrayList<EObject>();

	
	/**
	 * The refactoring's henshin runtime manager
	 * */
	private HenshinRuntimeManager henshinRuntimeManager = null;
	
	
	/**
	 * The refactoring's ltk refactoring processor
	 * */
	private InternalRefactoringProcessor refactoringProcessor = null;
	
	
	/**
	 * The default constructor
	 * */
	public RefactoringController(){
		// Created once and handed to every runtime manager this controller builds, so port values
		// set on it are seen by each of them.
		this.dataManagement = new RefactoringDataManagement();
		this.selection = new ArrayList<EObject>();
		// Before setSelection the manager works on an empty list and the processor is null, so
		// getLtkRefactoringProcessor returns null until a selection is given.
		this.henshinRuntimeManager = new HenshinRuntimeManager(
				new ArrayList<EObject>(0), 
				this.dataManagement);
		this.refactoringProcessor = null;
	}
	
	@Override
	public Refactoring getParent() {
		return this.parent;
	}

	@Override
	public void setParent(Refactoring refactoring) {
		this.parent = refactoring;
	}

	@Override
	public IHenshinDataManagement getDataManagementObject() {		
		return this.dataManagement;
	}

	@Override
	public HenshinRuntimeManager getHenshinRuntimeManager() {
		return this.henshinRuntimeManager;
	}

	@Override
	public RefactoringProcessor getLtkRefactoringProcessor() {
		return this.refactoringProcessor;
	}	
	
	@Override
	public final void setSelection(List<EObject> selection) {
		// The list is stored by reference; the processor and the Runnable read it later.
		this.selection = selection;
		this.henshinRuntimeManager = new HenshinRuntimeManager(this.selection, this.dataManagement);
		// The processor constructor calls getParent(), so setParent has to happen before this line
		// for the adapter to get the parent.
		this.refactoringProcessor = new InternalRefactoringProcessor(this.selection);
	}	
	
	
	/**
	 * Apply the refactoring
	 * This method has to return a {@link Runnable}
	 * */
	private Runnable applyRefactoring()
	{
		
		// The Runnable reads the selection and dataManagement fields when it runs, not when it is
		// created, so a later setSelection changes its target.
		return new Runnable() {
			@SuppressWarnings("synthetic-access")
			@Override
			public void run() {
				// An empty selection throws IndexOutOfBoundsException here, before anything is
				// transformed.
				Logger.logRefactoring(RefactoringController.this.parent, selection.get(0));
				//Henshin refactoring (which is done as runnable here) is initialized here and then executed
				RefactoringController.this.henshinRuntimeManager = new HenshinRuntimeManager(selection, dataManagement);
				// The manager built just above is stored on the controller first, so
				// getHenshinRuntimeManager afterwards returns the one that ran.
				RefactoringController.this.henshinRuntimeManager.run();
			}
		};
	}
	
	
	/**
	 * Internal class which is used by the {@link RefactoringProcessor}
	 * */
	public final class InternalRefactoringProcessor extends HenshinLtkEmfRefactoringProcessorAdapter{
		
		/**
		 * Constructor
		 * */
		private InternalRefactoringProcessor(List<EObject> selection){
			// applyRefactoring() is evaluated per construction, giving each processor its own
			// Runnable bound to this controller.
			super(RefactoringController.this.getParent(), selection, applyRefactoring());
		}
		
		@Override
		public RefactoringStatus checkInitialConditions() {
			RefactoringStatus result;
			result = new RefactoringStatus();			

			// The first selected object must be an UninterruptiblePowerSupply, otherwise the cast
			// throws ClassCastException; the list is stored in the outer controller's upss field.
			upss = Optimizer.getOptimalUPSwithoutContext((UninterruptiblePowerSupply) selection.get(0));			
			if (upss.isEmpty())
			{
				// A fatal status stops LTK before the change is created, so the transformation
				// needs at least one candidate.
				result.addFatalError("There is no power supply available for optimizing your system!");
			}
			
			return result;
		}
	}
	


	/**
	 * Overwritten on each call to checkInitialConditions or getUninterruptiblePowerSupplies.
	 */
	private List<UninterruptiblePowerSupply> upss;

	public List<UninterruptiblePowerSupply> getUninterruptiblePowerSupplies() {			
		
		// Recomputed on every call from the first selected object, so the result does not depend
		// on checkInitialConditions having run first.
		upss = Optimizer.getOptimalUPSwithoutContext((UninterruptiblePowerSupply) selection.get(0));
		return upss;
	}
	
	
	public void setParameters(){
		// When Optimizer returns an empty list, get(0) throws IndexOutOfBoundsException;
		// checkInitialConditions reports that same case as a fatal error.
		dataManagement.getInPortByName("ups").setValue(getUninterruptiblePowerSupplies().get(0));			
	}


}
