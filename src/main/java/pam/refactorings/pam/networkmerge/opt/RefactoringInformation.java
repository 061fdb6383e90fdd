package pam.refactorings.pam.networkmerge.opt;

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
	 * Resolves the file inside the "transformation" folder of bundle PAM.refactorings. Outside
	 * OSGi it falls back to the working directory with the platform's separator. On an exception the
	 * stack trace is printed and "" or a partial path is returned.
	 */
	public String getTransformationFileName() {
		
		String emtPath = "";
		Bundle bundle = Platform.getBundle("PAM.refactorings");
		try {
			if (bundle != null) {
				emtPath = FileLocator.toFileURL(bundle.getEntry("transformation")).getFile();
				emtPath += transformationFileName;
			} else {
				emtPath = new File(".").getCanonicalPath()
					+ File.separator + "transformation" + File.separator + transformationFileName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println(emtPath);
		return emtPath;
	}
}
