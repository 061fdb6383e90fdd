/*
 * Stand-in for EMF Refactor's HenshinLtkEmfRefactoringProcessorAdapter (the host framework inside
 * Eclipse, served by no registry): only the members this project calls.
 */
package org.eclipse.emf.refactor.refactoring.henshin.runtime;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.emf.refactor.refactoring.runtime.ltk.LtkEmfRefactoringProcessorAdapter;

/**
 * The processor of a refactoring whose change is a Henshin transformation.
 */
public abstract class HenshinLtkEmfRefactoringProcessorAdapter extends LtkEmfRefactoringProcessorAdapter {

	public HenshinLtkEmfRefactoringProcessorAdapter(Refactoring refactoring, List<EObject> selection, Runnable change) {
		super(refactoring, selection, change);
	}
}
