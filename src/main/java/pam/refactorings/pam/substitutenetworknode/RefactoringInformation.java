/*
 * Resolves the absolute path of a Henshin transformation file for an information object created by
 * RefactoringDataManagement.
 */
package pam.refactorings.pam.substitutenetworknode;

import java.io.File;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.runtime.HenshinInformationAdapter;
import org.osgi.framework.Bundle;

public class RefactoringInformation extends HenshinInformationAdapter {

	private RefactoringDataManagement dataManagement;

	public RefactoringInformation(RefactoringDataManagement dataManagement) {
		this.dataManagement = dataManagement;
	}

	public IHenshinDataManagement getHenshinDataManagement() {
		return dataManagement;
	}

	@Override
	public String getTransformationFileName() {
		// Each assignment comes after the call that can throw, so a failed lookup returns an empty
		// string.
		String emtPath = "";
		// getBundle yields null when no bundle of that name is installed, and the code then falls
		// back to the working directory.
		Bundle bundle = Platform.getBundle("PAM.refactorings");
		try {
			if (bundle != null) {
				URL fileURL = bundle.getEntry("transformation");
				emtPath = FileLocator.toFileURL(fileURL).getFile();
				// transformationFileName is the inherited field set through
				// setTransformationFileName, for example "substitute_network_execute" for the
				// create-change step.
				emtPath = emtPath + transformationFileName;
			} else {
				// Outside the platform, resolve relative to the working directory
				emtPath = new File(".").getCanonicalPath();
				// Uses the platform's separator.
				emtPath = emtPath + File.separator + "transformation" + File.separator + transformationFileName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Prints the resolved path on every call.
		System.out.println(emtPath);
		return emtPath;
	}
}
