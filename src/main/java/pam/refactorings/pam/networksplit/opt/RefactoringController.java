package pam.refactorings.pam.networksplit.opt;

import PAM.NetworkNode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.emf.refactor.refactoring.interfaces.IController;
import org.eclipse.emf.refactor.refactoring.interfaces.IDataManagement;
import org.eclipse.emf.refactor.refactoring.runtime.ltk.LtkEmfRefactoringProcessorAdapter;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor;

import pam.refactorings.Logger;
import pam.refactorings.NetworkNodePair;
import pam.refactorings.Optimizer;
import pam.simulation.ISimulationController;

/**
 * Controller for the optimizing network node split. It also acts as a simulation controller and
 * keeps the network node pairs last computed by the optimizer. The change is plain Java, not a
 * Henshin transformation.
 */
public final class RefactoringController implements ISimulationController, IController {

	private List<NetworkNodePair> networkNodePairs;
	
	private Refactoring parent;
	
	private RefactoringDataManagement dataManagement = new RefactoringDataManagement();
	
	private List<EObject> selection = new ArrayList<EObject>();
	
	private InternalRefactoringProcessor refactoringProcessor = null;
	
	public Refactoring getParent() {
		return parent;
	}
	
	public void setParent(Refactoring refactoring) {
		this.parent = refactoring;
	}
	
	public IDataManagement getDataManagementObject() {
		return this.dataManagement;
	}
	
	public RefactoringProcessor getLtkRefactoringProcessor() {
		return this.refactoringProcessor;
	}
	
	/**
	 * Call setParent before this. The processor reads getParent() when it is constructed, and
	 * getLtkRefactoringProcessor returns null until this has run.
	 */
	public void setSelection(List<EObject> selection) {
		this.selection = selection;	
		this.refactoringProcessor = new InternalRefactoringProcessor(this.selection);
	}
	
	/**
	 * Creates the runnable that logs the refactoring and replaces the selected network node by
	 * the pair in the "networkNodes" port.
	 * 
	 * @return the java.lang.Runnable applying the refactoring
	 */
	private Runnable applyRefactoring() {
		return new Runnable() {
			public void run() {
				// Only the first selected object is logged and used as the network node. An empty
				// selection throws here.
				Logger.logRefactoring(parent, selection.get(0));
				// The node is replaced in its containing list, at its own position, by the two
				// nodes of the pair.
				NetworkNode node = (NetworkNode) selection.get(0);
				NetworkNodePair pair = (NetworkNodePair) dataManagement.getInPortByName("networkNodes").getValue();
				@SuppressWarnings("unchecked")
				EList<EObject> nodes = (EList<EObject>) node.eContainer().eGet(node.eContainmentFeature());
				int index = nodes.indexOf(node);
				nodes.add(index, pair.getNode1());
				nodes.add(index + 1, pair.getNode2());
				nodes.remove(index + 2);
			}
		};
	}	
	
	public final class InternalRefactoringProcessor extends LtkEmfRefactoringProcessorAdapter {
		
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
			// The cast assumes the first selected object is a NetworkNode. If the optimizer offers
			// no pair, the refactoring stops with a fatal error.
			networkNodePairs = Optimizer.getOptimalNetworkNodePairs((NetworkNode) selection.get(0));
			if (networkNodePairs.isEmpty()) {
				result.addFatalError("There is no network node available for optimizing your system!");
			}
			return result;
		}
	}

	// Recomputes the optimal network node pairs for the selected network node.
	public List<NetworkNodePair> getNetworkNodePairs() {
		// The pairs are recomputed on every call. The wizard page maps combo indexes back into
		// this list, so the optimizer must return pairs in the same order each time.
		networkNodePairs = Optimizer.getOptimalNetworkNodePairs((NetworkNode) selection.get(0));
		return networkNodePairs;
	}
	
	public void setParameters() {
		// Fills the port from the first pair. This throws if the optimizer returns no pair.
		dataManagement.getInPortByName("networkNodes").setValue(getNetworkNodePairs().get(0));
	}
	
}
