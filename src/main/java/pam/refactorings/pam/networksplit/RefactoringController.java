package pam.refactorings.pam.networksplit;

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
 * Controller for splitting a network node. It holds the selection and the LTK processor, and fills
 * the "networkNodes" port. The change is plain Java, not a Henshin transformation.
 */
public final class RefactoringController implements ISimulationController, IController {

	private List<NetworkNodePair> networkNodePairs;
	private Refactoring parent;
	private RefactoringDataManagement dataManagement = new RefactoringDataManagement();
	private List<EObject> selection = new ArrayList<EObject>();

	private InternalRefactoringProcessor refactoringProcessor = null;

	@Override
	public Refactoring getParent() {
		return parent;
	}

	public void setParent(Refactoring parent) {
		this.parent = parent;
	}

	@Override
	public IDataManagement getDataManagementObject() {
		return dataManagement;
	}

	public RefactoringProcessor getLtkRefactoringProcessor() {
		return refactoringProcessor;
	}

	public void setSelection(List<EObject> newSelection) {
		selection = newSelection;
		// The processor reads the parent when it is constructed, so setParent must be called
		// before this.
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

				// Only the first selected object is logged; an empty selection throws here.
				Logger.logRefactoring(parent, selection.get(0));

				// The selected node is replaced in its containing list, at its own position, by
				// the two nodes of the pair chosen on the wizard page or by setParameters.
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

		private InternalRefactoringProcessor(List<EObject> selection) {
			super(RefactoringController.this.getParent(), selection, applyRefactoring());
		}

		public RefactoringStatus checkInitialConditions() {
			RefactoringStatus result = new RefactoringStatus();
			// The stored pairs feed setParameters and the wizard combo. The first selected object
			// must be a NetworkNode.
			networkNodePairs = Optimizer.getBetterNetworkNodePairs((NetworkNode) selection.get(0));
			if (networkNodePairs.isEmpty()) {
				result.addFatalError("There is no network node available for optimizing your system!");
			}
			return result;
		}
	}

	public List<NetworkNodePair> getNetworkNodePairs() {
		// Returns the list from the last checkInitialConditions without recomputing it. The field
		// is null until that has run.
		return this.networkNodePairs;
	}

	public void setParameters() {
		// Defaults to the first pair, and the wizard page sets the same port when its combo
		// changes. Throws if no pair exists.
		this.dataManagement.getInPortByName("networkNodes").setValue(getNetworkNodePairs().get(0));
	}
}
