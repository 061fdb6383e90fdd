/*
 * Stand-in for EMF Refactor's DataManagementAdapter (the host framework inside Eclipse, served by
 * no registry): only the members this project calls.
 */
package org.eclipse.emf.refactor.refactoring.runtime;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.interfaces.IDataManagement;

/**
 * Holds a refactoring's in-ports, looked up by name.
 */
public abstract class DataManagementAdapter implements IDataManagement {

	protected List<Port> inPorts = new ArrayList<Port>();

	public Port getInPortByName(String name) {
		for (Port port : inPorts) {
			if (port.getName().equals(name))
				return port;
		}
		return null;
	}

	public abstract void preselect(List<EObject> selection);
}
