/*
 * Merges two network nodes with a Henshin transformation, starting from a selected network node.
 * setSelection builds the processor. Its initial check stores Optimizer's mergeable pairs in
 * nwnpairs and fails fatally when there are none. setParameters must run after that check: it
 * takes the first pair, writes node1 to "selectedEObject" and node2 to "node2", and writes the
 * first node of Optimizer.getBetterNetworkNode to "node". The runnable then logs the refactoring
 * and runs a fresh runtime manager over the filled data management object.
 */
package pam.refactorings.pam.networkmerge;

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
import pam.refactorings.NetworkNodePair;
import pam.refactorings.Optimizer;
import pam.simulation.ISimulationController;

public final class RefactoringController implements ISimulationController,
		IHenshinController {
	/**
	 * Null until checkInitialConditions runs; each check replaces the list.
	 */
	private List<NetworkNodePair> nwnpairs;
	/**
	 * Null until setNetworkNodes runs.
	 */
	private List<NetworkNode> nodes;
	private Refactoring parent;
	private RefactoringDataManagement dataManagement = new RefactoringDataManagement();

	private List<EObject> selection = new ArrayList<EObject>();
	private HenshinRuntimeManager henshinRuntimeManager = new HenshinRuntimeManager(
			new ArrayList<EObject>(0), dataManagement);
	private InternalRefactoringProcessor refactoringProcessor = null;

	public Refactoring getParent() {
		return this.parent;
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
		this.henshinRuntimeManager = new HenshinRuntimeManager(this.selection,
				dataManagement);
		this.refactoringProcessor = new InternalRefactoringProcessor(
				this.selection);
	}

	/**
	 * The runnable reads selection and parent at run time and needs the ports already filled by
	 * setParameters.
	 */
	private Runnable applyRefactoring() {
		return new Runnable() {
			public void run() {
				Logger.logRefactoring(parent, selection.get(0));
				henshinRuntimeManager = new HenshinRuntimeManager(selection,
						dataManagement);
				henshinRuntimeManager.run();
			}
		};
	}

	public final class InternalRefactoringProcessor extends
			HenshinLtkEmfRefactoringProcessorAdapter {
		private InternalRefactoringProcessor(List<EObject> selection) {
			super(getParent(), selection, applyRefactoring());
		}

		public RefactoringStatus checkInitialConditions() {
			RefactoringStatus result = new RefactoringStatus();
			// Casts element 0 to NetworkNode, so any other type throws ClassCastException.
			nwnpairs = Optimizer.getMergeableNetworkNodePairs((NetworkNode) selection
					.get(0));
			if (nwnpairs.isEmpty()) {
				result.addFatalError("There is no network node available for optimizing your system!");
			}
			return result;
		}
	}

	/**
	 * Returns null if called before checkInitialConditions.
	 */
	public List<NetworkNodePair> getNetworkNodePairs() {
		return nwnpairs;
	}

	public List<NetworkNode> getNetworkNodes() {
		return nodes;
	}

	public void setNetworkNodes(NetworkNodePair pair) {
		nodes = Optimizer.getBetterNetworkNode(pair);
	}

	public void setParameters() {
		// Only the first pair is used. A null or empty list makes this throw before any port is
		// written.
		NetworkNodePair nwnPair = getNetworkNodePairs().get(0);
		// Overwrites the value preselect put in this port with node1 of the chosen pair.
		dataManagement.getInPortByName("selectedEObject").setValue(
				nwnPair.getNode1());
		dataManagement.getInPortByName("node2").setValue(nwnPair.getNode2());
		setNetworkNodes(nwnPair);
		// Requires getBetterNetworkNode to return a non-empty list; only its first element is
		// used.
		dataManagement.getInPortByName("node").setValue(getNetworkNodes().get(0));
	}

}
