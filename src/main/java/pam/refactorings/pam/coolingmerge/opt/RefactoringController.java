/*
 * Drives the merge-cooling refactoring by keeping the selected model objects, a shared
 * data-management object whose in-ports feed the Henshin transformation, and an LTK processor
 * built from the selection. setSelection rebuilds both the runtime manager and the processor, so
 * it must run before the processor is used. checkInitialConditions collects mergeable pairs for
 * the first selected Cooling and fails fatally when there are none. setParameters then writes a
 * pair and its optimal cooling into the ports, and the runnable from applyRefactoring logs and
 * runs the transformation.
 */
package pam.refactorings.pam.coolingmerge.opt;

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
	 * Filled by checkInitialConditions and refilled on every getCoolingPairs call; both compute it
	 * from the first selected Cooling.
	 */
	private List<CoolingPair> coolingpairs; 
	/**
	 * Null until setCoolings runs; afterwards it holds the Optimizer's result for one pair, of
	 * which setParameters uses only the first element.
	 */
	private List<Cooling> coolings;
	private Refactoring parent;
	private RefactoringDataManagement dataManagement	= new RefactoringDataManagement();	
	private List<EObject> selection = new ArrayList<EObject>();
	/**
	 * Starts with an empty selection so the getter never yields null before setSelection replaces
	 * it.
	 */
	private HenshinRuntimeManager henshinRuntimeManager = new HenshinRuntimeManager(new ArrayList<EObject>(0), dataManagement);
	
	/**
	 * Stays null until setSelection, so getLtkRefactoringProcessor returns null before a selection
	 * arrives.
	 */
	private InternalRefactoringProcessor refactoringProcessor = null;
	
	@Override
	public Refactoring getParent() {
		return parent;
	}

	public void setParent(Refactoring parent) {
		this.parent = parent;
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
		
	public void setSelection(List<EObject> newSelection) {
		selection = newSelection;
		henshinRuntimeManager =  new HenshinRuntimeManager(selection, dataManagement);
		// The processor reads parent in its constructor, so setParent must be called before this.
		refactoringProcessor = new InternalRefactoringProcessor(selection);
	}
	
	/**
	 * Returns a runnable that logs and executes the change.
	 * 
	 * @return Execution of change.
	 */
	private Runnable applyRefactoring() {
		return new Runnable() {
			@Override
			public void run() {
				Logger.logRefactoring(parent, selection.get(0));
				
				// Rebuilt at run time so the change uses the selection current then; the shared
				// dataManagement carries the port values set earlier.
				henshinRuntimeManager =  new HenshinRuntimeManager(selection, dataManagement);
				henshinRuntimeManager.run();				
			}
		};
	}
	
	public final class InternalRefactoringProcessor extends HenshinLtkEmfRefactoringProcessorAdapter {

		private InternalRefactoringProcessor(List<EObject> selection) {
			super(RefactoringController.this.getParent(), selection, applyRefactoring());
		}

		/**
		 * Stores the pairs of coolings which are available for applying the merge cooling refactoring.
		 */
		public RefactoringStatus checkInitialConditions() {
			RefactoringStatus result = new RefactoringStatus();
			coolingpairs = Optimizer.getMergeableCoolingPairs((Cooling)selection.get(0));
			if(coolingpairs.isEmpty()){
				result.addFatalError("There is no cooling available for optimizing your system!");
			}
			return result;
		}
	}
	
	/**
	 * Getter for the coolingpairs list.
	 * 
	 * @return List of coolingpairs.
	 */
	public List<CoolingPair> getCoolingPairs(){
		// Recomputed on each call, replacing whatever checkInitialConditions stored.
		coolingpairs = Optimizer.getMergeableCoolingPairs((Cooling)selection.get(0));
		return this.coolingpairs;
	}
	
	public List<Cooling> getCoolings(){
		return this.coolings;
	}
	

	public void setCoolings(CoolingPair coolingpairs){
		this.coolings = Optimizer.getOptimalCooling(coolingpairs);
	}
	
	/**
	 * Uses the two selected coolings as the pair to merge if exactly two are selected,
	 * otherwise the first mergeable cooling pair, and sets the optimal cooling for that pair.
	 */
	public void setParameters() {
		CoolingPair coolingPair = null;
		// two coolings selected
		if(this.selection.size() ==2){
			Cooling cooling1 = (Cooling)selection.get(0);
			Cooling cooling2 = (Cooling)selection.get(1);
			coolingPair = new CoolingPair(cooling1, cooling2);
		}
		// otherwise use the first mergeable pair
		else{
			// With one object selected, e.g. [A], the pair is the first of
			// getMergeableCoolingPairs(A), so that list must not be empty here.
			coolingPair = getCoolingPairs().get(0);
		}
		this.dataManagement.getInPortByName("selectedEObject").setValue(coolingPair.getCooling1());
		this.dataManagement.getInPortByName("cooling2").setValue(coolingPair.getCooling2());
		// set parameter for cooling
		this.setCoolings(coolingPair);
		// The port names must match those registered in RefactoringDataManagement, and
		// getOptimalCooling must return at least one cooling for the chosen pair.
		this.dataManagement.getInPortByName("cooling").setValue(getCoolings().get(0));
	}
}
