/*
 * Deletes one uninterruptible power supply from a PAM model through a Henshin transformation.
 * setSelection stores the selected objects and rebuilds both the runtime manager and the LTK
 * processor over them. The processor's initial check and the Runnable from applyRefactoring both
 * read the controller's parent, selection and dataManagement. Because the processor reads the
 * parent in its constructor, setParent must be called before setSelection.
 */
package pam.refactorings.pam.deleteups;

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

public final class RefactoringController implements IHenshinController {

	private Refactoring parent;
	private RefactoringDataManagement dataManagement = new RefactoringDataManagement();
	private List<EObject> selection = new ArrayList<EObject>();
	/**
	 * Starts over an empty list so that a manager exists before any selection; setSelection and
	 * every run swap in a new one.
	 */
	private HenshinRuntimeManager henshinRuntimeManager = new HenshinRuntimeManager(
			new ArrayList<EObject>(0), dataManagement);
	/**
	 * Null until setSelection builds it.
	 */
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
		henshinRuntimeManager = new HenshinRuntimeManager(this.selection,
				dataManagement);
		refactoringProcessor = new InternalRefactoringProcessor(this.selection);
	}

	private Runnable applyRefactoring() {
		return new Runnable() {
			@Override
			public void run() {
				// Log
				Logger.logRefactoring(parent, selection.get(0));

				// Uses the selection as it is at run time and keeps the new manager in the field,
				// so a later getHenshinRuntimeManager returns the manager that ran.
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

		@Override
		public RefactoringStatus checkInitialConditions() {
			RefactoringStatus result = new RefactoringStatus();

			// Only deletability is checked here, so the status holds at most one fatal error. An
			// empty selection or a first element of another type throws instead of returning a
			// status.
			if (!Optimizer.isDeletable((UninterruptiblePowerSupply) selection.get(0)))
				result.addFatalError("This power supply is not deletable (is is required)!");

			return result;
		}
	}

}
