package pam.refactorings.pam.upssplit;

import java.io.File;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.runtime.HenshinInformationAdapter;
import org.osgi.framework.Bundle;

public class RefactoringInformation extends HenshinInformationAdapter {
	
	private RefactoringDataManagement dataManagement;
	
	public RefactoringInformation(RefactoringDataManagement dataManagement) {
		super();
		this.dataManagement = dataManagement;
	}

	@Override
	public IHenshinDataManagement getHenshinDataManagement() {
		return dataManagement;
	}

	/**
	 * Inside the running platform, the path comes from the bundle's transformation folder. Outside
	 * it, the path starts at the working directory and uses the platform's separator, e.g. /ws gives
	 * /ws/transformation/split_ups_execute. Failures are only printed, and the path built so
	 * far, possibly empty, is returned.
	 */
	@Override
	public String getTransformationFileName() {
		String emtPath = "";
		Bundle bundle = Platform.getBundle("PAM.refactorings");
		try {
		if(bundle != null) {
		 emtPath = FileLocator.toFileURL(bundle.getEntry("transformation")).getFile();
		 emtPath += transformationFileName;
		} else { 
		 emtPath = new File(".").getCanonicalPath() + File.separator + "transformation" + File.separator + transformationFileName;
		}
		} catch(Exception exc) {
		 exc.printStackTrace();
		}
		 
		System.out.println(emtPath);
		return emtPath;
		}

}
