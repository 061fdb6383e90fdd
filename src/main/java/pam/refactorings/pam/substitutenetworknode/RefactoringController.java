/*
 * Connects the substitute-network-node refactoring to the EMF refactoring and LTK frameworks. Call
 * setParent before setSelection, because setSelection builds the runtime manager and the
 * processor, and the processor's constructor reads the parent. The processor's initial check asks
 * Optimizer for better network nodes for the first selected element and caches them. The wizard
 * page and setParameters read that cache to fill the "node" port. The Runnable from
 * applyRefactoring later runs the Henshin transformation against the ports of the shared data
 * management object.
 */
package pam.refactorings.pam.substitutenetworknode;

import PAM.NetworkNode;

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

public final class RefactoringController implements ISimulationController, IHenshinController {

	/**
	 * Stays null until checkInitialConditions runs; getNetworkNodes returns it as it is.
	 */
	private List<NetworkNode> networkNodes;
	private Refactoring parent;
	private RefactoringDataManagement dataManagement = new RefactoringDataManagement();
	private List<EObject> selection = new ArrayList<EObject>();
	/**
	 * Placeholder over an empty list; setSelection and each run of the refactoring replace it.
	 */
	private HenshinRuntimeManager henshinRuntimeManager = new HenshinRuntimeManager((new ArrayList<EObject>(0)),
			dataManagement);
	private InternalRefactoringProcessor refactoringProcessor = null;

	public Refactoring getParent() {
		return parent;
	}

	public void setParent(Refactoring refactoring) {
		parent = refactoring;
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

	public void setSelection(List<EObject> selection) {
		this.selection = selection;

		// Both objects are rebuilt so they work on the new list; the previous processor is
		// dropped.
		henshinRuntimeManager = new HenshinRuntimeManager(this.selection, dataManagement);
		refactoringProcessor = new InternalRefactoringProcessor(this.selection);
	}

	private Runnable applyRefactoring() {
		return new Runnable() {
			public void run() {

				Logger.logRefactoring(parent, selection.get(0));

				// A fresh manager is built at run time, so it uses the current selection and the
				// port values set by then.
				henshinRuntimeManager = new HenshinRuntimeManager(selection, dataManagement);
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
			// Only the first selected element counts, and it must be a NetworkNode, or the cast
			// throws ClassCastException.
			networkNodes = Optimizer.getBetterNetworkNodes((NetworkNode) selection.get(0));
			// An empty candidate list makes the status fatal, so LTK stops before any change is
			// made.
			if (networkNodes.isEmpty()) {
				result.addFatalError("There is no network node available for optimizing your system!");
			}
			return result;
		}
	}

	public List<NetworkNode> getNetworkNodes() {
		return networkNodes;
	}

	public void setParameters() {
		// Stores the first cached candidate as the replacement, the same node as the first combo
		// entry; the cache must already hold at least one node.
		dataManagement.getInPortByName("node").setValue(getNetworkNodes().get(0));
	}
}
