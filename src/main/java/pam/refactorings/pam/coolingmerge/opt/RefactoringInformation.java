package pam.refactorings.pam.coolingmerge.opt;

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
	 * Resolves the full path of the transformation file.
	 */
	public String getTransformationFileName() {
		
		String emtPath = "";
		// When the plug-in bundle is loaded, the file is looked up in its "transformation" folder.
		Bundle bundle = Platform.getBundle("PAM.refactorings");
		
		try {
			
			if(bundle != null)
			{
				emtPath = FileLocator.toFileURL(bundle.getEntry("transformation")).getFile();
				// The file name is appended with no separator added.
				emtPath += transformationFileName;
			}
			else // bundle not available, resolve relative to the working directory
			{
				// Joined with the platform's separator, so the fallback path fits any system.
				emtPath = new File(".").getCanonicalPath() + File.separator + "transformation" + File.separator + transformationFileName;
			}
		} catch (Exception e) {
			// Failures are only printed, and whatever path was built so far is returned.
			e.printStackTrace();
		}
		
		
		System.out.println(emtPath);	
		
		return emtPath;
	}

}
