/*
 * Resolves where the Henshin transformation file lives, inside the running platform bundle or,
 * outside it, under the working directory.
 */
package pam.refactorings.pam.substituteservernode.opt;

import java.io.File;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.runtime.HenshinInformationAdapter;
import org.osgi.framework.Bundle;

public class RefactoringInformation extends HenshinInformationAdapter{

	/*
	 * Holds the information pertaining to the graph transformation of the refactoring
	 * and gives access to the rest of the information through the data management.
	 */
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
		// Null when no platform bundle of that name is loaded, such as in plain Java runs, which
		// takes the else branch.
		Bundle bundle = Platform.getBundle("PAM.refactorings");
		try {
			if( bundle != null){
				emtPath = FileLocator.toFileURL(bundle.getEntry("transformation")).getFile();
				emtPath += this.transformationFileName;
			}
			else{
				// With working directory D and file name N this yields D/transformation/N, using
				// the platform separator.
				emtPath = new File(".").getCanonicalPath() + File.separator + "transformation" + File.separator + this.transformationFileName;
			}
		} catch (Exception e) {
				// Any failure is only printed; the path built so far, possibly empty, is still
				// returned.
				e.printStackTrace();
		}
		System.out.println(emtPath);
		return emtPath;
	}
	
}
