package pam.refactorings.pam.coolingsplit;

import java.io.File;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.runtime.HenshinInformationAdapter;
import org.osgi.framework.Bundle;

/**
 * Defines the name of the Henshin transformation file.
 */
public class RefactoringInformation extends HenshinInformationAdapter {
  
	private RefactoringDataManagement dataManagement;
	
  public RefactoringInformation(RefactoringDataManagement dataManagement) {
   this.dataManagement = dataManagement;
  }

	public IHenshinDataManagement getHenshinDataManagement() {
		return this.dataManagement;
	}
  
  /**
   * Inside the platform, the path resolves against the "transformation" entry of the
   * PAM.refactorings bundle. Otherwise it resolves against the current working directory.
   */
  public String getTransformationFileName() {
    String emtPath = "";
    Bundle bundle = Platform.getBundle("PAM.refactorings");
    try {
      if (bundle != null) { // is this method part of a "bundled" transformation
        // The file name is appended directly to the resolved entry path, with no separator added.
        emtPath = FileLocator.toFileURL(bundle.getEntry("transformation")).getFile(); // gets the location of the bundle on which this code runs currently
        emtPath += this.transformationFileName;
      } else {
        // Outside the platform, the path is joined with the platform's separator.
        emtPath = new File(".").getCanonicalPath() + File.separator + "transformation" + File.separator + this.transformationFileName;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    System.out.println(emtPath);
    return emtPath;
  }
    
}
