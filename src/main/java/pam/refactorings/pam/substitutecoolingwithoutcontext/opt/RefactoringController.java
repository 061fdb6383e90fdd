/*
 * Variant of the substitute-cooling controller that asks Optimizer.getOptimalCoolingWithoutContext
 * for candidates. setSelection builds a Henshin runtime manager and an LTK processor over the
 * selection. The processor's initial check fills the shared coolings field and fails when it is
 * empty. Unlike the non-opt controller, getCoolings recomputes the list on every call. The wizard
 * page and setParameters therefore always get a fresh Optimizer result for the first selected
 * Cooling. Applying the refactoring logs it and runs a new runtime manager over the current
 * selection.
 */
package pam.refactorings.pam.substitutecoolingwithoutcontext.opt;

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

import pam.refactorings.Logger;
import pam.refactorings.Optimizer;
import pam.simulation.ISimulationController;

public final class RefactoringController implements ISimulationController, IHenshinController {

	/**
	 * Overwritten both by checkInitialConditions and by every getCoolings call.
	 */
	private List<Cooling> coolings;
	private Refactoring parent;
	private RefactoringDataManagement dataManagement;
	private List<EObject> selection;

	public RefactoringController() {
		dataManagement = new RefactoringDataManagement();
		selection = new ArrayList<EObject>();
		// A manager over an empty list, so getHenshinRuntimeManager does not return null before
		// setSelection.
		henshinRuntimeManager = new HenshinRuntimeManager(new ArrayList<EObject>(0), dataManagement);
		refactoringProcessor = null;
	}

	private HenshinRuntimeManager henshinRuntimeManager;
	private InternalRefactoringProcessor refactoringProcessor;

	public Refactoring getParent() {
		return parent;
	}

	public void setParent(Refactoring refactoring) {
		this.parent = refactoring;
	}

	public IHenshinDataManagement getDataManagementObject() {
		return dataManagement;
	}

	public HenshinRuntimeManager getHenshinRuntimeManager() {
		return this.henshinRuntimeManager;
	}

	public RefactoringProcessor getLtkRefactoringProcessor() {
		return refactoringProcessor;
	}

	public void setSelection(List<EObject> selection) {
		this.selection = selection;
		// Both objects are rebuilt over the new list. The processor reads getParent() now, so
		// setParent must precede this call for the adapter to see the parent.
		this.henshinRuntimeManager = new HenshinRuntimeManager(this.selection, dataManagement);
		refactoringProcessor = new InternalRefactoringProcessor(this.selection);
	}

	private Runnable applyRefactoring() {
		return new Runnable() {
			@Override
			public void run() {
				// Needs at least one selected element, and only the first one is logged.
				Logger.logRefactoring(parent, selection.get(0));
				// Created at apply time so it picks up the port values set by the wizard page.
				henshinRuntimeManager = new HenshinRuntimeManager(selection, dataManagement);
				henshinRuntimeManager.run();
			}
		};
	}

	public final class InternalRefactoringProcessor extends HenshinLtkEmfRefactoringProcessorAdapter {
		private InternalRefactoringProcessor(List<EObject> selection) {
			// getParent and applyRefactoring are resolved on the enclosing controller instance.
			super(getParent(), selection, applyRefactoring());
		}

		@Override
		public RefactoringStatus checkInitialConditions() {
			RefactoringStatus result = new RefactoringStatus();
			// The first selected object is cast to Cooling, so a non-Cooling first entry throws
			// ClassCastException. An empty result becomes the fatal error below.
			coolings = Optimizer.getOptimalCoolingWithoutContext((Cooling) selection.get(0));
			if (coolings.isEmpty()) {
				result.addFatalError("There is no cooling available for optimizing your system!");
			}
			return result;
		}
	}

	public List<Cooling> getCoolings() {
		// Runs the optimizer again on each call, using the first selected element. This needs a
		// non-empty selection whose first entry is a Cooling. Wizard indexes stay valid only while
		// the optimizer returns the same order each time.
		coolings = Optimizer.getOptimalCoolingWithoutContext((Cooling) selection.get(0));
		return coolings;
	}

	@Override
	public void setParameters() {
		// Picks the first candidate as the default replacement; an empty list throws
		// IndexOutOfBoundsException.
		this.dataManagement.getInPortByName("cooling").setValue(this.getCoolings().get(0));
	}

}
