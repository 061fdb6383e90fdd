/*
 * Stand-in for EMF Refactor's HenshinRuntimeManager (the host framework inside Eclipse, served by
 * no registry): only the members this project calls. It applies the transformation with the real
 * Henshin interpreter.
 */
package org.eclipse.emf.refactor.refactoring.henshin.managers;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.henshin.interpreter.EGraph;
import org.eclipse.emf.henshin.interpreter.UnitApplication;
import org.eclipse.emf.henshin.interpreter.impl.EGraphImpl;
import org.eclipse.emf.henshin.interpreter.impl.EngineImpl;
import org.eclipse.emf.henshin.interpreter.impl.UnitApplicationImpl;
import org.eclipse.emf.henshin.model.Module;
import org.eclipse.emf.henshin.model.Parameter;
import org.eclipse.emf.henshin.model.Unit;
import org.eclipse.emf.henshin.model.resource.HenshinResourceSet;
import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;

/**
 * Applies the unit "execute" of the change's transformation file to the model that holds the
 * first selected object, with the in-ports as the unit's parameters.
 */
public class HenshinRuntimeManager {

	private final List<EObject> selection;
	private final IHenshinDataManagement dataManagement;

	public HenshinRuntimeManager(List<EObject> selection, IHenshinDataManagement dataManagement) {
		this.selection = selection;
		this.dataManagement = dataManagement;
	}

	/**
	 * Changes nothing and throws when a parameter's port holds no model element or the unit
	 * cannot be applied.
	 */
	public void run() {
		String file = dataManagement.getCreateChangeHenshinInformation().getTransformationFileName() + ".henshin";
		Module module = new HenshinResourceSet().getModule(file, false);
		Unit unit = module.getUnit("execute");
		EObject root = EcoreUtil.getRootContainer(selection.get(0));
		EGraph graph = new EGraphImpl(root);
		UnitApplication application = new UnitApplicationImpl(new EngineImpl(), graph, unit, null);
		for (Parameter parameter : unit.getParameters()) {
			Port port = dataManagement.getInPortByName(parameter.getName());
			if (port == null || !(port.getValue() instanceof EObject))
				throw new IllegalStateException(file + ": no model element for parameter " + parameter.getName());
			EObject value = (EObject) port.getValue();
			if (EcoreUtil.getRootContainer(value) != root)
				graph.addTree(value);
			application.setParameterValue(parameter.getName(), value);
		}
		if (!application.execute(null))
			throw new IllegalStateException(file + ": the transformation cannot be applied");
	}
}
