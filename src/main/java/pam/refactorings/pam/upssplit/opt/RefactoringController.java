/*
 * Runs the optimal variant of the split-power-supply refactoring for the first selected object,
 * acting as both the simulation controller and the Henshin controller. setSelection builds an LTK
 * processor whose initial check asks Optimizer for optimal pairs. Unlike a stored list, the getter
 * recomputes those pairs on every call. The wizard page or setParameters copies one pair into the
 * ups1 and ups2 ports of the shared data management. On execution, the Runnable logs the
 * refactoring and runs a fresh Henshin runtime manager over the selection and ports. setParent
 * must be called before setSelection.
 */
package pam.refactorings.pam.upssplit.opt;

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

public final class RefactoringController  implements ISimulationController, IHenshinController {
	
	/**
	 * Overwritten by the initial check and again by every call to the getter.
	 */
	private List<UninterruptiblePowerSupplyPair> upspairs;
	private Refactoring parent;
	private RefactoringDataManagement dataManagement = new RefactoringDataManagement();
	private List<EObject> selection = new ArrayList<EObject>();
	private HenshinRuntimeManager henshinRuntimeManager;
	private InternalRefactoringProcessor refactoringProcessor = null;
	
	public RefactoringController() {
		// Placeholder over an empty selection until setSelection supplies the real one.
		henshinRuntimeManager = new HenshinRuntimeManager(new ArrayList<EObject>(0), dataManagement);
	}
	
	@Override
	public Refactoring getParent() {
		return parent;
	}

	@Override
	public void setParent(Refactoring refactoring) {
		parent = refactoring;
	}

	@Override
	public IHenshinDataManagement getDataManagementObject() {
		return dataManagement;
	}

	@Override
	public HenshinRuntimeManager getHenshinRuntimeManager() {
		return henshinRuntimeManager;
	}

	@Override
	public RefactoringProcessor getLtkRefactoringProcessor() {
		return refactoringProcessor;
	}
	
	@Override
	public void setSelection(List<EObject> selection) {
		this.selection = selection;
		// The manager and processor are replaced on each selection, so objects taken from the
		// getters earlier still refer to the previous selection.
		henshinRuntimeManager = new HenshinRuntimeManager(this.selection, dataManagement);
		refactoringProcessor = new InternalRefactoringProcessor(this.selection);
	}
	
	/**
	 * The manager is rebuilt inside run, so it uses the selection and port values current at
	 * execution time.
	 */
	private Runnable applyRefactoring() {
		return new Runnable() {
			@Override
			public void run() {
				Logger.logRefactoring(parent, selection.get(0));
				henshinRuntimeManager = new HenshinRuntimeManager(RefactoringController.this.selection, RefactoringController.this.dataManagement);
				henshinRuntimeManager.run();
			}
		};
	}
	
	public final class InternalRefactoringProcessor extends HenshinLtkEmfRefactoringProcessorAdapter {

		private InternalRefactoringProcessor(List<EObject> selection) {
			// The parent is captured here, so a later setParent does not reach this processor.
			super(RefactoringController.this.getParent(), selection, applyRefactoring());
		}
		
		@Override
		public RefactoringStatus checkInitialConditions() {
			RefactoringStatus result = new RefactoringStatus();
			// A first selected object that is not a power supply fails the cast. An empty result
			// adds a fatal error, which stops the refactoring.
			upspairs = Optimizer.getOptimalUPSPairs((UninterruptiblePowerSupply) selection.get(0));
			if( upspairs.isEmpty() )
				result.addFatalError("There is no power supply available for optimizing your system!");
			return result;
		}
		
		
	}

	public List<UninterruptiblePowerSupplyPair> getUninterruptiblePowerSupplyPairs() {
		// Recomputes from the first selected object on each call, so it needs a non-empty
		// selection whose first element is a power supply.
		upspairs = Optimizer.getOptimalUPSPairs((UninterruptiblePowerSupply) selection.get(0));
		return upspairs;
	}

	public void setParameters() {
		// Takes the first pair of a freshly computed list, and throws when no pair is available.
		UninterruptiblePowerSupplyPair upspair = getUninterruptiblePowerSupplyPairs().get(0);
		
		dataManagement.getInPortByName("ups1").setValue(upspair.getUps1());
		dataManagement.getInPortByName("ups2").setValue(upspair.getUps2());
	}
	
}
