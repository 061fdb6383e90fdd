/*
 * Drives a Henshin merge of two uninterruptible power supplies and picks the replacement supply
 * with Optimizer.getOptimalUPS. setSelection binds a runtime manager and an LTK processor to the
 * selection, and the processor's initial check fails when the first selected supply has no
 * mergeable pairs. setParameters forms the pair straight from the selection when exactly two
 * elements are selected, otherwise from a freshly computed list of mergeable pairs. It then writes
 * both supplies and the chosen replacement into the shared data management ports. The run action
 * logs and executes a new runtime manager over the current selection and those ports, so
 * setParameters must come before it.
 */
package pam.refactorings.pam.upsmerge.opt;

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
	 * Rewritten by checkInitialConditions and by every call to getUninterruptiblePowerSupplyPairs.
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
		// The processor constructor calls getParent() now, so setParent has to be called first or
		// the processor gets null.
		refactoringProcessor = new InternalRefactoringProcessor(this.selection);
	}
	
	private Runnable applyRefactoring() {
		return new Runnable() {
			
			@Override
			public void run() {
				// The runnable reads the outer selection field at run time, so the latest
				// setSelection decides what is logged and transformed.
				Logger.logRefactoring(parent, selection.get(0));
				// A fresh manager per run picks up the current selection and the port values
				// written by setParameters.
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
			// Only the first element is checked, and it is cast to the supply type, so another
			// element type throws ClassCastException.
			upspairs = Optimizer.getMergeableUPSPairs((UninterruptiblePowerSupply) selection.get(0));
			
			// No mergeable pair is a fatal error, which halts the refactoring before any change.
			if( upspairs.isEmpty() ) {
				result.addFatalError("There is no power supply available for optimizing your system!");
			}
			
			return result;
		}
		
	}

	public List<UninterruptiblePowerSupplyPair> getUninterruptiblePowerSupplyPairs() {
		// Recomputes from the first selected element on every call, so the result reflects the
		// model as it is now; an empty selection throws IndexOutOfBoundsException.
		upspairs = Optimizer.getMergeableUPSPairs((UninterruptiblePowerSupply) selection.get(0));
		return upspairs;
	}

	public List<UninterruptiblePowerSupply> getUninterruptiblePowerSupplies() {
		return upss;
	}

	public void setUninterruptiblePowerSupplies(UninterruptiblePowerSupplyPair pair) {
		upss = Optimizer.getOptimalUPS(pair);
	}

    public void setParameters() {
		UninterruptiblePowerSupplyPair upsPair = null;
		
		// exactly two selected supplies form the pair directly, otherwise the first mergeable pair is used
		if(this.selection.size() == 2) {
			// Both elements are cast without a type check, so a non-supply throws
			// ClassCastException; selecting A then B gives the pair (A, B), with A going to
			// "selectedEObject".
			UninterruptiblePowerSupply ups1 = (UninterruptiblePowerSupply)this.selection.get(0);
			UninterruptiblePowerSupply ups2 = (UninterruptiblePowerSupply)this.selection.get(1);
			upsPair = new UninterruptiblePowerSupplyPair(ups1, ups2);
		} else {
			// A selection of any size other than two falls back to the first freshly computed
			// pair; an empty pair list throws IndexOutOfBoundsException here.
			upsPair = this.getUninterruptiblePowerSupplyPairs().get(0);
		}
		        
		// Each port value is also printed to standard output before it is set.
		System.out.println("selectedEObject: " + upsPair.getUps1());
		dataManagement.getInPortByName("selectedEObject").setValue(upsPair.getUps1());
        
		System.out.println("ups2: " + upsPair.getUps2());
		dataManagement.getInPortByName("ups2").setValue(upsPair.getUps2());

		// upss has to be filled here because the next line reads its first element.
		setUninterruptiblePowerSupplies(upsPair);
		
		UninterruptiblePowerSupply ups = this.getUninterruptiblePowerSupplies().get(0);
		System.out.println("ups: "+ups);
		dataManagement.getInPortByName("ups").setValue(ups);
		
    }
 
}
