/*
 * Supplies the Henshin transformation file path for one step of the UPS substitution. It resolves
 * the inherited file name under a "transformation" folder, either inside the PAM.refactorings
 * bundle or, when that bundle is absent, under the working directory. It also returns the data
 * management that created it.
 */
package pam.refactorings.pam.substituteupswithcontext.opt;

import java.io.File;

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
		String emtPath = "";
		Bundle bundle = Platform.getBundle("PAM.refactorings");
		try {
			if (bundle != null) {
				emtPath = FileLocator.toFileURL(bundle.getEntry("transformation")).getFile();
				emtPath += transformationFileName;
			} else {
				// Without the bundle, resolve against the working directory
				emtPath = new File(".").getCanonicalPath() + File.separator + "transformation" + File.separator + transformationFileName;
			}
		} catch (Exception e) {
			// Failures are only printed, so the caller gets whatever path was built before the
			// exception.
			e.printStackTrace();
		}
		System.out.println(emtPath);
		return emtPath;
	}

}
