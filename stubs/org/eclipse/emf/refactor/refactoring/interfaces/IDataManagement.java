/*
 * Stand-in for EMF Refactor's IDataManagement (the host framework inside Eclipse, served by no
 * registry): only the members this project and the host's part call.
 */
package org.eclipse.emf.refactor.refactoring.interfaces;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;

public interface IDataManagement {

	Port getInPortByName(String name);

	void preselect(List<EObject> selection);
}
