/*
 * Resolves the file path of a Henshin transformation and links back to the data management that
 * created it. When the "PAM.refactorings" bundle is loaded, the path comes from the bundle's
 * transformation directory, turned into a local file URL. Otherwise it is built under the working
 * directory.
 */
package pam.refactorings.pam.substitutecoolingwithcontext;

import java.io.File;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.runtime.HenshinInformationAdapter;
import org.osgi.framework.Bundle;

public class RefactoringInformation extends HenshinInformationAdapter {

	/**
	 * Set once by the constructor and returned as the Henshin data management.
	 */
	private RefactoringDataManagement dataManagement;

	/*******************************************************************************************
	 * CONSTRUCTORS
	 *******************************************************************************************/
	public RefactoringInformation(RefactoringDataManagement dataManagement) {
		this.dataManagement = dataManagement;
	}

	/*******************************************************************************************
	 * METHODS
	 *******************************************************************************************/
	public IHenshinDataManagement getHenshinDataManagement() {
		return this.dataManagement;
	}

	@Override
	public String getTransformationFileName() {
		String emtPath = "";
		Bundle bundle = Platform.getBundle("PAM.refactorings");
		try {
			if (bundle != null) {
				// toFileURL gives a file system URL for the bundle entry. The file name is then
				// appended directly, with no separator added.
				emtPath = FileLocator.toFileURL(bundle.getEntry("transformation")).getFile();
				emtPath += this.transformationFileName;
			} else {

				// Without the bundle, the path is relative to the working directory with the
				// platform's separator. For example, /work gives
				// /work/transformation/substitute_cooling_execute.
				emtPath = new File(".").getCanonicalPath() + File.separator + "transformation" + File.separator + this.transformationFileName;
			}
		} catch (Exception e) {
			// On any failure the stack trace is printed and emtPath keeps its initial value,
			// because both assignments happen only after their calls return.
			e.printStackTrace();
		}
		

		// Printed to standard output on every call.
		System.out.println(emtPath);
		return emtPath;
	}

}
