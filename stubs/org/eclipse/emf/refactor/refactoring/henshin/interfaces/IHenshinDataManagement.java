/*
 * Stand-in for EMF Refactor's IHenshinDataManagement (the host framework inside Eclipse, served
 * by no registry): only the members this project calls.
 */
package org.eclipse.emf.refactor.refactoring.henshin.interfaces;

import org.eclipse.emf.refactor.refactoring.interfaces.IDataManagement;

public interface IHenshinDataManagement extends IDataManagement {

	IHenshinInformation getInitialConditionsHenshinInformation();

	IHenshinInformation getFinalConditionsHenshinInformation();

	IHenshinInformation getCreateChangeHenshinInformation();
}
