package pam.refactorings.pam.substitutecoolingwithoutcontext.opt;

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

	@Override
	public IHenshinDataManagement getHenshinDataManagement() {
		return this.dataManagement;
	}

	@Override
	public String getTransformationFileName() {
		String emtPath = "";
		// The transformation file is looked up in the PAM.refactorings bundle when that bundle is
		// present. Otherwise it is looked up under a "transformation" folder of the working
		// directory, e.g. /ws gives /ws/transformation/substitute_cooling_execute.
		Bundle bundle = Platform.getBundle("PAM.refactorings");
		try {
			if (bundle != null) {
				emtPath = FileLocator.toFileURL(bundle.getEntry("transformation")).getFile();
				emtPath += this.transformationFileName;
			} else {
				emtPath = new File(".").getCanonicalPath() + File.separator + "transformation" + File.separator
						+ this.transformationFileName;
			}
		} catch (Exception e) {
			// On failure the stack trace is printed and the path built so far is returned.
			e.printStackTrace();
		}
		System.out.println(emtPath);
		return emtPath;
	}

}
