/*
 * Drives a UPS substitution refactoring. setSelection builds the LTK processor, whose initial
 * check asks Optimizer.getBetterUPSwithContext for candidates for the first selected UPS and fails
 * fatally when there are none. setParameters then puts the first candidate into the data
 * management's "ups" port. The Runnable handed to the processor logs the refactoring and runs a
 * fresh Henshin runtime manager over the selection and the shared data management.
 */
package pam.refactorings.pam.substituteupswithcontext;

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
	/**
	 * Candidate list, which stays null until checkInitialConditions fills it.
	 */
	private List<UninterruptiblePowerSupply> upss;
	private Refactoring parent;
	private RefactoringDataManagement dataManagement = new RefactoringDataManagement();
	private List<EObject> selection = new ArrayList<EObject>();
	/**
	 * Placeholder built over an empty list, so the getter returns an object even before
	 * setSelection is called.
	 */
	private HenshinRuntimeManager henshinRuntimeManager = new HenshinRuntimeManager(new ArrayList<EObject>(0),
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

	/**
	 * Call setParent first: the processor constructor reads getParent() at this point and passes
	 * that value to the adapter, so a later setParent does not reach this processor.
	 */
	public void setSelection(List<EObject> selection) {
		this.selection = selection;
		this.henshinRuntimeManager = new HenshinRuntimeManager(this.selection, dataManagement);
		this.refactoringProcessor = new InternalRefactoringProcessor(this.selection);
	}

	private Runnable applyRefactoring() {
		return new Runnable() {
			public void run() {
				Logger.logRefactoring(parent, selection.get(0));
				// Rebuilt at run time so it works on the selection held when the refactoring
				// executes.
				henshinRuntimeManager = new HenshinRuntimeManager(selection, dataManagement);
				henshinRuntimeManager.run();
			}
		};
	}

	public final class InternalRefactoringProcessor extends HenshinLtkEmfRefactoringProcessorAdapter {
		private InternalRefactoringProcessor(List<EObject> selection) {
			super(RefactoringController.this.getParent(), selection, RefactoringController.this.applyRefactoring());
		}

		public RefactoringStatus checkInitialConditions() {
			RefactoringStatus result = new RefactoringStatus();
			// Only the first selected element is checked; it must be a UPS, or the cast throws.
			upss = Optimizer.getBetterUPSwithContext((UninterruptiblePowerSupply) selection.get(0));
			if (upss.isEmpty()) {
				result.addFatalError("There is no power supply available for optimizing your system!");
			}
			return result;
		}
	}

	public List<UninterruptiblePowerSupply> getUninterruptiblePowerSupplies() {
		return upss;
	}

	public void setParameters() {
		// Reads element 0 of the stored list, so checkInitialConditions must already have run and
		// found at least one candidate.
		dataManagement.getInPortByName("ups").setValue(getUninterruptiblePowerSupplies().get(0));
	}
}
