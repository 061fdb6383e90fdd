/*
 * Stand-in for EMF Refactor's IHenshinController (the host framework inside Eclipse, served by no
 * registry): only the members this project calls.
 */
package org.eclipse.emf.refactor.refactoring.henshin.interfaces;

import org.eclipse.emf.refactor.refactoring.henshin.managers.HenshinRuntimeManager;
import org.eclipse.emf.refactor.refactoring.interfaces.IController;

public interface IHenshinController extends IController {

	IHenshinDataManagement getDataManagementObject();

	HenshinRuntimeManager getHenshinRuntimeManager();
}
