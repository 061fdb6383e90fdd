/*
 * Drives a refactoring on a selected Cooling that uses one of the optimal cooling pairs computed
 * by Optimizer, applied through a Henshin transformation. setSelection must be called before the
 * processor is used, because it builds the runtime manager and the LTK processor around that
 * selection. The processor's initial check computes the pairs and fails fatally when there are
 * none. setParameters or the wizard page then writes the chosen pair into the "cooling1" and
 * "cooling2" in-ports of the shared data management object, and the runnable reads those ports
 * when it runs the transformation.
 */
package pam.refactorings.pam.coolingsplit.opt;

import PAM.Cooling;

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

import pam.refactorings.CoolingPair;
import pam.refactorings.Logger;
import pam.refactorings.Optimizer;
import pam.simulation.ISimulationController;

public final class RefactoringController implements ISimulationController, IHenshinController {

	/**
	 * Last pair list computed for the selected cooling; each call to checkInitialConditions or
	 * getCoolingPairs overwrites it.
	 */
	private List<CoolingPair> coolingpairs;
	
	private Refactoring parent;
	
	private RefactoringDataManagement dataManagement = new RefactoringDataManagement();
	
	private List<EObject> selection = new ArrayList<EObject>();
	
	/**
	 * Built on an empty selection so the getter has an object before setSelection; setSelection
	 * replaces it, and so does each run of the refactoring.
	 */
	private HenshinRuntimeManager henshinRuntimeManager = new HenshinRuntimeManager(new ArrayList<EObject>(0), dataManagement);
	
	/**
	 * Stays null until setSelection runs, so getLtkRefactoringProcessor returns null before then.
	 */
	private InternalRefactoringProcessor refactoringProcessor = null;
	
	public Refactoring getParent() {
		return parent;
	}
	
	public void setParent(Refactoring refactoring) {
		this.parent = refactoring;
	}
	
	public IHenshinDataManagement getDataManagementObject() {
		return this.dataManagement;
	}
	
	public HenshinRuntimeManager getHenshinRuntimeManager() {
		return this.henshinRuntimeManager;
	}
	
	public RefactoringProcessor getLtkRefactoringProcessor() {
		return this.refactoringProcessor;
	}
	
	public void setSelection(List<EObject> selection) {
		this.selection = selection;	
		// Both the manager and the processor are rebuilt here so they share this selection and the
		// same dataManagement instance.
		this.henshinRuntimeManager = new HenshinRuntimeManager(this.selection, dataManagement);
		// The processor constructor reads getParent() at this moment, so setParent must be called
		// first for the processor to carry the parent refactoring.
		this.refactoringProcessor = new InternalRefactoringProcessor(this.selection);
	}
	
	/**
	 * Creates the runnable that logs the refactoring and runs the Henshin transformation
	 * on the current selection.
	 * 
	 * @return the java.lang.Runnable applying the refactoring
	 */
	private Runnable applyRefactoring() {
		return new Runnable() {
			public void run() {
				// Assumes a non-empty selection; get(0) on an empty list throws
				// IndexOutOfBoundsException.
				Logger.logRefactoring(parent, selection.get(0));
				// A fresh manager is built at run time so it uses the selection current now rather
				// than at processor creation; reassigning the field also makes the getter return
				// this manager afterwards.
				henshinRuntimeManager = new HenshinRuntimeManager(selection, dataManagement);
				henshinRuntimeManager.run();
			}
		};
	}	
	
	public final class InternalRefactoringProcessor extends HenshinLtkEmfRefactoringProcessorAdapter {
		
		/**
		 * Creates an InternalRefactoringProcessor instance.
		 * 
		 * @param selection
		 */
		private InternalRefactoringProcessor(List<EObject> selection) {
			super(RefactoringController.this.getParent(), selection, applyRefactoring());
		}
		
		public RefactoringStatus checkInitialConditions() {
			RefactoringStatus result = new RefactoringStatus();
			// The cast requires the first selected object to be a Cooling, which the GUI handler's
			// menu check enforces; the result is kept in the outer field.
			coolingpairs = Optimizer.getOptimalCoolingPairs((Cooling) selection.get(0));
			// An empty pair list becomes a fatal status, which stops the refactoring before any
			// change is created.
			if (coolingpairs.isEmpty()) {
				result.addFatalError("There is no cooling available for optimizing your system!");
			}
			return result;
		}
	}

	// Recomputes the optimal cooling pairs for the selected cooling.
	public List<CoolingPair> getCoolingPairs() {
		// Recomputed on every call, so the wizard page triggers an Optimizer run for each item it
		// lists and each Modify event.
		coolingpairs = Optimizer.getOptimalCoolingPairs((Cooling) selection.get(0));
		return coolingpairs;
	}
	
	public void setParameters() {
		// Uses the first pair only; an empty list makes get(0) throw IndexOutOfBoundsException.
		CoolingPair coolingPair = getCoolingPairs().get(0);
		// These port names must match the ones registered in RefactoringDataManagement.addPorts,
		// or the lookup finds no port.
		dataManagement.getInPortByName("cooling1").setValue(coolingPair.getCooling1());
		dataManagement.getInPortByName("cooling2").setValue(coolingPair.getCooling2());
	}
	
}
