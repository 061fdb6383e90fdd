/*
 * Runs a Henshin transformation on a selected uninterruptible power supply, but only after
 * Optimizer reports that the supply is both deletable and optimally deletable. setSelection builds
 * a runtime manager and an LTK processor over the same selection list, and until it is called
 * getLtkRefactoringProcessor returns null. The processor's initial check casts element 0 of the
 * selection to UninterruptiblePowerSupply. The runnable given to the processor logs the
 * refactoring, then builds a fresh runtime manager over the shared data management object and runs
 * it.
 */
package pam.refactorings.pam.deleteups.opt;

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
import pam.simulation.ISimulationController;

public final class RefactoringController implements ISimulationController, IHenshinController {
	private Refactoring parent;
	private RefactoringDataManagement dataManagement = new RefactoringDataManagement();

	private List<EObject> selection = new ArrayList<EObject>();
	/**
	 * Holds a manager over an empty list, so getHenshinRuntimeManager returns an object even
	 * before setSelection replaces it.
	 */
	private HenshinRuntimeManager henshinRuntimeManager = new HenshinRuntimeManager(new ArrayList<EObject>(0), dataManagement);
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

	/**
	 * The processor constructor passes getParent() to its superclass, so setParent must come
	 * before this call or the processor receives a null parent.
	 */
	public void setSelection(List<EObject> selection) {
		this.selection = selection;
		this.henshinRuntimeManager = new HenshinRuntimeManager(this.selection,
				dataManagement);
		this.refactoringProcessor = new InternalRefactoringProcessor(
				this.selection);
	}

	/**
	 * The runnable reads parent and selection when it runs, not when it is created. It throws if
	 * the selection is empty, and it replaces the manager that getHenshinRuntimeManager returns.
	 */
	private Runnable applyRefactoring() {
		return new Runnable() {
			public void run() {
				Logger.logRefactoring(parent,
						selection.get(0));
				henshinRuntimeManager = new HenshinRuntimeManager(
						selection, dataManagement);
				henshinRuntimeManager.run();
			}
		};
	}

	public final class InternalRefactoringProcessor extends
			HenshinLtkEmfRefactoringProcessorAdapter {
		private InternalRefactoringProcessor(List<EObject> selection) {
			super(getParent(), selection, applyRefactoring());
		}

		/**
		 * Both checks always run, so a supply that fails both gets two fatal errors. A non-supply
		 * at index 0 throws ClassCastException.
		 */
		public RefactoringStatus checkInitialConditions() {
			RefactoringStatus result = new RefactoringStatus();
			if(!Optimizer.isDeletable((UninterruptiblePowerSupply)selection.get(0))){
				result.addFatalError("This power supply is not deletable (is is required)!");
			}
			if(!Optimizer.isOptimalDeletable((UninterruptiblePowerSupply)selection.get(0))){
				result.addFatalError("This power supply is not optimally deletable!");
			}
			return result;
		}
	}
	
	/**
	 * Nothing is set here, because the single in port is filled by
	 * RefactoringDataManagement.preselect.
	 */
	public void setParameters() {

	}

}
