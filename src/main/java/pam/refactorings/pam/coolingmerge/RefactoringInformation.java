/*
 * Gives the data management and the full path of a Henshin transformation file, built from the
 * inherited transformationFileName.
 */
package pam.refactorings.pam.coolingmerge;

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

	public String getTransformationFileName() {
		String transformationPath = "";
		
		Bundle bundle = Platform.getBundle("PAM.refactorings");
		
		try {
			// Inside a running platform, the bundle's transformation folder is turned into a file
			// URL and the name is appended to it. Otherwise the path is built from the working
			// directory, so working directory /w and name merge_coolings_execute give
			// /w/transformation/merge_coolings_execute.
			if (bundle != null) {
				//Eclipse
				URL url = FileLocator.toFileURL(bundle.getEntry("transformation"));
				transformationPath = url.getFile();
				transformationPath += transformationFileName;
			} else {
				//Build
				transformationPath = new File(".").getCanonicalPath() + File.separator + "transformation" + File.separator + transformationFileName;
			}
		} catch (Exception e) {
			// Errors are only printed, and the method then returns whatever path was built so far,
			// possibly none at all.
			e.printStackTrace();
		}
				
		System.out.println(transformationPath);

		return transformationPath;
	}
}
