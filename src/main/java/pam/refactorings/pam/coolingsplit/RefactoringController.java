/*
 * Drives the split-cooling refactoring with the same structure as the merge controller: a shared
 * data-management object, a runtime manager and an LTK processor rebuilt by setSelection.
 * checkInitialConditions fills the candidate pairs from Optimizer.getBetterCoolingPairs for the
 * first selected Cooling and fails fatally when there are none. getCoolingPairs does not
 * recompute, so it returns null until those conditions have been checked. setParameters then
 * writes the first pair into ports "cooling1" and "cooling2".
 */
package pam.refactorings.pam.coolingsplit;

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
	 * Null until checkInitialConditions fills it; getCoolingPairs hands back this same list.
	 */
	private List<CoolingPair> coolingpairs; 
	private Refactoring parent;
	private RefactoringDataManagement dataManagement	= new RefactoringDataManagement();	
	private List<EObject> selection = new ArrayList<EObject>();
	private HenshinRuntimeManager henshinRuntimeManager = new HenshinRuntimeManager(new ArrayList<EObject>(0), dataManagement);
	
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
	 * @return execution of change
	 */
	private Runnable applyRefactoring() {
		return new Runnable() {
			@Override
			public void run() {
				
				Logger.logRefactoring(parent, selection.get(0));
				
				// Rebuilt at run time so the transformation sees the current selection and the
				// port values already stored in dataManagement.
				henshinRuntimeManager =  new HenshinRuntimeManager(selection, dataManagement);
				henshinRuntimeManager.run();				
			}
		};
	}
	
	public final class InternalRefactoringProcessor extends HenshinLtkEmfRefactoringProcessorAdapter {

		private InternalRefactoringProcessor(List<EObject> selection) {
			super(RefactoringController.this.getParent(), selection, applyRefactoring());
		}

		public RefactoringStatus checkInitialConditions() {
			RefactoringStatus result = new RefactoringStatus();
			// The first selected object must be a Cooling; the menu entry is only offered when it
			// is.
			coolingpairs = Optimizer.getBetterCoolingPairs((Cooling)selection.get(0));
			if(coolingpairs.isEmpty()){
				result.addFatalError("There is no cooling available for optimizing your system!");
			}
			return result;
		}
	}
	public List<CoolingPair> getCoolingPairs(){
		return this.coolingpairs;
	}
	
	public void setParameters() {
		// Takes the first candidate by default, e.g. pairs [P, Q] fill the ports from P; the
		// wizard page overwrites them when the user picks another entry.
		CoolingPair coolingPair = getCoolingPairs().get(0);
		this.dataManagement.getInPortByName("cooling1").setValue(coolingPair.getCooling1());
		this.dataManagement.getInPortByName("cooling2").setValue(coolingPair.getCooling2());
	}
}
