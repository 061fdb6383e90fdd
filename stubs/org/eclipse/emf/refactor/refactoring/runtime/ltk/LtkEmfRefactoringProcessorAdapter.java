/*
 * Stand-in for EMF Refactor's LtkEmfRefactoringProcessorAdapter (the host framework inside
 * Eclipse, served by no registry): only the members this project and the host's part call.
 */
package org.eclipse.emf.refactor.refactoring.runtime.ltk;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.CheckConditionsContext;
import org.eclipse.ltk.core.refactoring.participants.RefactoringParticipant;
import org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor;
import org.eclipse.ltk.core.refactoring.participants.SharableParticipants;

/**
 * An LTK processor over the selected model elements: its initial check is the subclass's, and
 * its change runs the given runnable on the model.
 */
public abstract class LtkEmfRefactoringProcessorAdapter extends RefactoringProcessor {

	private final Refactoring refactoring;
	private final Runnable change;
	protected List<EObject> selection;

	public LtkEmfRefactoringProcessorAdapter(Refactoring refactoring, List<EObject> selection, Runnable change) {
		this.refactoring = refactoring;
		this.selection = selection;
		this.change = change;
	}

	public abstract RefactoringStatus checkInitialConditions();

	@Override
	public RefactoringStatus checkInitialConditions(IProgressMonitor pm) {
		return checkInitialConditions();
	}

	@Override
	public RefactoringStatus checkFinalConditions(IProgressMonitor pm, CheckConditionsContext context) {
		return new RefactoringStatus();
	}

	@Override
	public Change createChange(IProgressMonitor pm) {
		return new Change() {
			@Override
			public String getName() {
				return getProcessorName();
			}

			@Override
			public void initializeValidationData(IProgressMonitor monitor) {
			}

			@Override
			public RefactoringStatus isValid(IProgressMonitor monitor) {
				return new RefactoringStatus();
			}

			@Override
			public Change perform(IProgressMonitor monitor) {
				change.run();
				return null;
			}

			@Override
			public Object getModifiedElement() {
				return selection.isEmpty() ? null : selection.get(0);
			}
		};
	}

	@Override
	public Object[] getElements() {
		return selection.toArray();
	}

	@Override
	public String getIdentifier() {
		return refactoring.getId();
	}

	@Override
	public String getProcessorName() {
		return refactoring.getName();
	}

	@Override
	public boolean isApplicable() {
		return true;
	}

	@Override
	public RefactoringParticipant[] loadParticipants(RefactoringStatus status, SharableParticipants shared) {
		return new RefactoringParticipant[0];
	}
}
