/*
 * Stand-in for EMF Refactor's IHenshinInformation (the host framework inside Eclipse, served by
 * no registry): only the members this project calls.
 */
package org.eclipse.emf.refactor.refactoring.henshin.interfaces;

public interface IHenshinInformation {

	IHenshinDataManagement getHenshinDataManagement();

	/**
	 * The path of the transformation file, without its ".henshin" extension.
	 */
	String getTransformationFileName();

	void setTransformationFileName(String transformationFileName);
}
