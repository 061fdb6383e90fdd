/*
 * Drives a model refactoring that replaces a selected Cooling with one found by
 * Optimizer.getBetterCoolingWithContext, tying together the LTK processor, the Henshin runtime and
 * the shared data management. setSelection builds a new runtime manager and an
 * InternalRefactoringProcessor over the selection. The processor's checkInitialConditions fills
 * the coolings list, which the wizard page and setParameters later read. Applying the refactoring
 * logs the first selected object and runs a runtime manager built from the current selection. The
 * processor constructor reads getParent(), so setParent must run before setSelection.
 */
package pam.refactorings.pam.substitutecoolingwithcontext;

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

	private Refactoring parent;
	private RefactoringDataManagement dataManagement;
	private List<EObject> selection;
	private HenshinRuntimeManager henshinRuntimeManager;
	/**
	 * Null until setSelection runs, so getLtkRefactoringProcessor returns null before then.
	 */
	private InternalRefactoringProcessor refactoringProcessor;
	
	//stores the coolings optimizing the system
	private List<Cooling> coolings;

	public RefactoringController() {
		this.dataManagement = new RefactoringDataManagement();
		this.selection = new ArrayList<EObject>();
		// Holds a runtime manager over an empty selection until setSelection or a run replaces it.
		this.henshinRuntimeManager = new HenshinRuntimeManager(new ArrayList<EObject>(0), dataManagement);
		this.refactoringProcessor = null;
	}

	@Override
	public Refactoring getParent() {
		return parent;
	}

	public void setParent(Refactoring refactoring) {
		this.parent = refactoring;
	}

	@Override
	public IHenshinDataManagement getDataManagementObject() {
		return dataManagement;
	}

	public HenshinRuntimeManager getHenshinRuntimeManager() {
		return this.henshinRuntimeManager;
	}

	public RefactoringProcessor getLtkRefactoringProcessor() {
		return this.refactoringProcessor;
	}

	public void setSelection(List<EObject> selection) {
		this.selection = selection;
		this.henshinRuntimeManager = new HenshinRuntimeManager(this.selection, dataManagement);
		this.refactoringProcessor = new InternalRefactoringProcessor(this.selection);
	}

	private Runnable applyRefactoring() {
		return new Runnable() {
			@Override
			public void run() {
				Logger.logRefactoring(parent, selection.get(0));
				// Rebuilt at run time from the selection field as it is then, not as it was when
				// the Runnable was made.
				henshinRuntimeManager = new HenshinRuntimeManager(selection, dataManagement);
				henshinRuntimeManager.run();
			}
		};
	}

	public final class InternalRefactoringProcessor extends HenshinLtkEmfRefactoringProcessorAdapter {

		private InternalRefactoringProcessor(List<EObject> selection) {
			// getParent() is read now, so a parent set after this point never reaches this
			// processor.
			super(getParent(), selection, applyRefactoring());
		}


		public RefactoringStatus checkInitialConditions() {
			RefactoringStatus result = new RefactoringStatus();
			// Uses the first selected object, which must be a Cooling or the cast throws
			// ClassCastException. The result is kept on the controller for the wizard page.
			coolings = Optimizer.getBetterCoolingWithContext((Cooling)selection.get(0));
			// An empty candidate list makes the status fatal, and LTK then stops the refactoring.
			if(coolings.isEmpty())
				result.addFatalError("There is no cooling available for optimizing your system!");
			return result;
		}
	}

	// used in the refactoring wizard
	public List<Cooling> getCoolings() {
		// Null until checkInitialConditions has run.
		return coolings;
	}

	public void setParameters() {
		// Uses the first candidate as the default choice. An empty list, or one not yet filled,
		// makes this call throw.
		dataManagement.getInPortByName("cooling").setValue(this.getCoolings().get(0));
	}

}
