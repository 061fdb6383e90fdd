/*
 * Supplies the Henshin runtime with this refactoring's data management object and with the
 * transformation file's path, built by getTransformationFileName from the inherited
 * transformationFileName field.
 */
package pam.refactorings.pam.deleteups.opt;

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

	/**
	 * Resolves the file name against the bundle's "transformation" folder. Outside a running
	 * platform it uses the working directory with the platform's separator instead.
	 */
	public String getTransformationFileName() {

		String emtPath = "";

	
	
		// Null when the PAM.refactorings bundle is not loaded, as when running outside OSGi, which
		// selects the working-directory branch.
		Bundle bundle = Platform.getBundle("PAM.refactorings");

		try {
			if (bundle != null) {

				emtPath = FileLocator.toFileURL(bundle.getEntry("transformation"))
						.getFile();
				// No separator is added, so the name follows the resolved entry path directly.
				emtPath += transformationFileName;

			} else {

				emtPath = new File(".").getCanonicalPath() + File.separator + "transformation" + File.separator
						+ transformationFileName;
			}

		} catch (Exception e) {
			// On any exception, "" or the partial path built so far is returned.
			e.printStackTrace();
		}

		System.out.println(emtPath);

		return emtPath;
	}

}
