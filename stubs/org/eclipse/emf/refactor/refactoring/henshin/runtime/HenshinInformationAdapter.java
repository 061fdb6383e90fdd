/*
 * Stand-in for EMF Refactor's HenshinInformationAdapter (the host framework inside Eclipse,
 * served by no registry): only the members this project calls.
 */
package org.eclipse.emf.refactor.refactoring.henshin.runtime;

import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinInformation;

/**
 * Keeps the base name of a transformation file; subclasses resolve it to a path.
 */
public abstract class HenshinInformationAdapter implements IHenshinInformation {

	protected String transformationFileName;

	public void setTransformationFileName(String transformationFileName) {
		this.transformationFileName = transformationFileName;
	}
}
