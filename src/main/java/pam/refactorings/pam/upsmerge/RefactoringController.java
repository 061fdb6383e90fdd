/*
 * Drives a Henshin-based merge of two uninterruptible power supplies. setSelection builds a
 * runtime manager and an LTK processor bound to the selection. The processor's initial check asks
 * Optimizer for the mergeable pairs of the first selected supply and stores them in upspairs.
 * setParameters takes the first stored pair, fills the three input ports of the shared data
 * management object and picks the replacement supply through Optimizer.getBetterUPS. The run
 * action logs the refactoring and executes a fresh runtime manager over the same selection and
 * ports, so checkInitialConditions must run before setParameters, and both before the refactoring
 * is applied.
 */
package pam.refactorings.pam.upsmerge;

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
import pam.refactorings.UninterruptiblePowerSupplyPair;
import pam.simulation.ISimulationController;

public final class RefactoringController implements ISimulationController, IHenshinController {

	/**
	 * Null until checkInitialConditions runs, since only that method assigns it.
	 */
	private List<UninterruptiblePowerSupplyPair> upspairs;
	/**
	 * Filled by setUninterruptiblePowerSupplies; setParameters reads only its first element.
	 */
	private List<UninterruptiblePowerSupply> upss;

	private Refactoring parent;
	private RefactoringDataManagement dataManagement = new RefactoringDataManagement();
	private List<EObject> selection = new ArrayList<EObject>();
	/**
	 * Works on an empty selection until setSelection replaces it.
	 */
	private HenshinRuntimeManager henshinRuntimeManager = new HenshinRuntimeManager(new ArrayList<EObject>(0), dataManagement);
	/**
	 * Null until setSelection runs, so getLtkRefactoringProcessor returns null before then.
	 */
	private InternalRefactoringProcessor refactoringProcessor = null;
	
	@Override
	public Refactoring getParent() {
		return parent;
	}
	
	public void setParent(Refactoring refactoring) {
		this.parent = refactoring;	
	}
	
	@Override
	public IHenshinDataManagement getDataManagementObject() {
		return dataManagement;
	}

	public HenshinRuntimeManager getHenshinRuntimeManager() {
		return henshinRuntimeManager;
	}

	public RefactoringProcessor getLtkRefactoringProcessor() {
		return refactoringProcessor;
	}

	public void setSelection(List<EObject> selection) {
		this.selection = selection;
		henshinRuntimeManager =	new HenshinRuntimeManager(this.selection, dataManagement);
		// The processor constructor calls getParent() at this moment, so it captures null if
		// setParent has not been called yet.
		refactoringProcessor = new InternalRefactoringProcessor(this.selection);
	}
	
	private Runnable applyRefactoring() {
		return new Runnable() {
			
			@Override
			public void run() {
				// The anonymous class reads the outer selection field when it runs, not when it
				// was created, so a later setSelection changes what is logged and transformed.
				Logger.logRefactoring(parent, selection.get(0));
				// A new manager is built on each run so it uses the current selection and the port
				// values set by setParameters.
				henshinRuntimeManager =	new HenshinRuntimeManager(selection, dataManagement);
				henshinRuntimeManager.run();
			}
		};
	}
	
	public final class InternalRefactoringProcessor extends HenshinLtkEmfRefactoringProcessorAdapter {

		private InternalRefactoringProcessor(List<EObject> selection) {
			super(getParent(), selection, applyRefactoring());
		}

		public RefactoringStatus checkInitialConditions() {
			RefactoringStatus result = new RefactoringStatus();
			// Only the first selected element is used, and it is cast to
			// UninterruptiblePowerSupply, so another element type throws ClassCastException.
			upspairs = Optimizer.getMergeableUPSPairs((UninterruptiblePowerSupply) selection.get(0));
			
			// An empty pair list becomes a fatal error, which stops the refactoring before any
			// change is made.
			if( upspairs.isEmpty() ) {
				result.addFatalError("There is no power supply available for optimizing your system!");
			}
			
			return result;
		}
		
	}

	/**
	 * Returns the pairs stored by the last checkInitialConditions without recomputing them.
	 */
	public List<UninterruptiblePowerSupplyPair> getUninterruptiblePowerSupplyPairs() {
		return upspairs;
	}

	public List<UninterruptiblePowerSupply> getUninterruptiblePowerSupplies() {
		return upss;
	}

	public void setUninterruptiblePowerSupplies(UninterruptiblePowerSupplyPair pair) {
		upss = Optimizer.getBetterUPS(pair);
	}

    public void setParameters() {
        // Throws NullPointerException if no initial check has run, and IndexOutOfBoundsException
        // if the stored list is empty.
        UninterruptiblePowerSupplyPair upsPair = this.getUninterruptiblePowerSupplyPairs().get(0);
        
        // The pair's first supply replaces any value that preselect put on this port.
        dataManagement.getInPortByName("selectedEObject").setValue(upsPair.getUps1());
        
        dataManagement.getInPortByName("ups2").setValue(upsPair.getUps2());

		// upss has to be filled here because the next port value is its first element.
		setUninterruptiblePowerSupplies(upsPair);
		
		dataManagement.getInPortByName("ups").setValue(this.getUninterruptiblePowerSupplies().get(0));

    }
 
}
