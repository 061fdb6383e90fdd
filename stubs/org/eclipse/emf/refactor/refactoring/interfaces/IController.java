/*
 * Stand-in for EMF Refactor's IController (the host framework inside Eclipse, served by no
 * registry): only the members this project and the host's part call.
 */
package org.eclipse.emf.refactor.refactoring.interfaces;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor;

public interface IController {

	Refactoring getParent();

	void setParent(Refactoring refactoring);

	void setSelection(List<EObject> selection);

	IDataManagement getDataManagementObject();

	RefactoringProcessor getLtkRefactoringProcessor();
}
