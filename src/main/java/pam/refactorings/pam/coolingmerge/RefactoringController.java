/*
 * Runs a Henshin transformation on a selected Cooling inside the LTK refactoring flow.
 * setSelection builds the runtime manager and the processor over the selection. The processor's
 * initial check asks Optimizer for CoolingPair candidates of the first selected element and
 * reports a fatal error when there are none. setParameters then writes the first pair, and the
 * first cooling that Optimizer.getBetterCooling returns for it, into the shared data management's
 * input ports. The apply Runnable rebuilds the runtime manager from the current selection and runs
 * it.
 */
package pam.refactorings.pam.coolingmerge;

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

	private List<CoolingPair> coolingpairs;
	private List<Cooling> coolings;

	// parent refactoring
	private Refactoring parent = null;

	private RefactoringDataManagement dataManagement = new RefactoringDataManagement();

	private List<EObject> selection = new ArrayList<EObject>();
	private HenshinRuntimeManager henshinRuntimeManager = new HenshinRuntimeManager(new ArrayList<EObject>(0),
			dataManagement);
	/**
	 * Stays null until setSelection runs, so getLtkRefactoringProcessor returns null before a
	 * selection is set.
	 */
	private InternalRefactoringProcessor refactoringProcessor = null;

	public Refactoring getParent() {
		return parent;
	}

	public void setParent(Refactoring parent) {
		this.parent = parent;
	}

	public IHenshinDataManagement getDataManagementObject() {
		return dataManagement;
	}

	public HenshinRuntimeManager getHenshinRuntimeManager() {
		return henshinRuntimeManager;
	}

	public RefactoringProcessor getLtkRefactoringProcessor() {
		return refactoringProcessor;
	}

	/**
	 * setParent must be called first, because the processor constructor passes getParent() to its
	 * superclass when it is built.
	 */
	public void setSelection(List<EObject> selection) {
		this.selection = selection;
		this.henshinRuntimeManager = new HenshinRuntimeManager(this.selection, this.dataManagement);
		this.refactoringProcessor = new InternalRefactoringProcessor(this.selection);
	}

	public final class InternalRefactoringProcessor extends HenshinLtkEmfRefactoringProcessorAdapter {

		private InternalRefactoringProcessor(List<EObject> selection) {
			super(getParent(), selection, applyRefactoring());
		}

		public RefactoringStatus checkInitialConditions() {

			RefactoringStatus result = new RefactoringStatus();

			// Only the first selected element is used, and it must be a Cooling. The result is
			// kept for setParameters.
			coolingpairs = Optimizer.getMergeableCoolingPairs((Cooling) selection.get(0));

			if (coolingpairs.isEmpty()) {
				result.addFatalError("There is no cooling available for optimizing your system!");
			}

			return result;
		}
	}

	private Runnable applyRefactoring() {
		return new Runnable() {
			public void run() {
				Logger.logRefactoring(parent, selection.get(0));
				// Rebuilt on each run, so it works on the selection and data management current at
				// apply time.
				henshinRuntimeManager = new HenshinRuntimeManager(selection, dataManagement);
				henshinRuntimeManager.run();
			}
		};
	}

	public List<CoolingPair> getCoolingPairs() {
		return coolingpairs;
	}

	public List<Cooling> getCoolings() {
		return coolings;
	}

	public void setCoolings(CoolingPair pair) {
		coolings = Optimizer.getBetterCooling(pair);
	}

	public void setParameters() {
		// checkInitialConditions must already have filled a non-empty list, or get(0) fails. The
		// port names must match those registered in RefactoringDataManagement.
		CoolingPair coolingPair = this.getCoolingPairs().get(0);
		this.dataManagement.getInPortByName("selectedEObject").setValue(coolingPair.getCooling1());
		this.dataManagement.getInPortByName("cooling2").setValue(coolingPair.getCooling2());
		this.setCoolings(coolingPair);
		this.dataManagement.getInPortByName("cooling").setValue(this.getCoolings().get(0));
	}
}
