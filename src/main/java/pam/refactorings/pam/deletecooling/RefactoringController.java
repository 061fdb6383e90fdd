/*
 * Drives a refactoring on a selected Cooling through a Henshin transformation that needs no user
 * parameters. setSelection builds the runtime manager and LTK processor around the selection. The
 * processor's initial check asks Optimizer whether the first selected cooling is deletable and
 * reports a fatal error if it is not. On execution the runnable logs the refactoring and runs a
 * fresh runtime manager over the selection with the shared data management object.
 */
package pam.refactorings.pam.deletecooling;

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

public final class RefactoringController implements IHenshinController {

	private Refactoring parent;
	
	private RefactoringDataManagement dataManagement = new RefactoringDataManagement();
	
	private List<EObject> selection = new ArrayList<EObject>();
	
	/**
	 * Built on an empty selection so the getter has an object before setSelection replaces it.
	 */
	private HenshinRuntimeManager henshinRuntimeManager = new HenshinRuntimeManager(new ArrayList<EObject>(0), dataManagement);
	
	private InternalRefactoringProcessor refactoringProcessor = null;
	
	public Refactoring getParent() {
		return parent;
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
		this.henshinRuntimeManager = new HenshinRuntimeManager(this.selection, dataManagement);
		// The processor captures getParent() now, so setParent must precede setSelection.
		this.refactoringProcessor = new InternalRefactoringProcessor(this.selection);
	}
	
	/**
	 * Creates the runnable that logs the refactoring and runs the Henshin transformation
	 * on the current selection.
	 * 
	 * @return the java.lang.Runnable applying the refactoring
	 */
	private Runnable applyRefactoring() {
		return new Runnable() {
			public void run() {
				// Assumes the selection is non-empty; get(0) otherwise throws.
				Logger.logRefactoring(parent, selection.get(0));
				// Rebuilt here so the run uses the selection held at execution time.
				henshinRuntimeManager = new HenshinRuntimeManager(selection, dataManagement);
				henshinRuntimeManager.run();
			}
		};
	}	
	
	public final class InternalRefactoringProcessor extends HenshinLtkEmfRefactoringProcessorAdapter {
		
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
			// The cast requires a Cooling first; a non-deletable cooling yields a fatal status
			// that stops the refactoring.
			if (!Optimizer.isDeletable((Cooling) selection.get(0))) {
				result.addFatalError("This cooling is not deletable (is is required)!");
			}
			return result;
		}
	}

}
