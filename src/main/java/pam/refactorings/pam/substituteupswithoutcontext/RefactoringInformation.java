/*
 * Resolves the Henshin transformation file for one step of the refactoring to a path: inside the
 * PAM.refactorings bundle when that bundle is available, otherwise in a transformation folder
 * under the working directory.
 */
package pam.refactorings.pam.substituteupswithoutcontext;

import java.io.File;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.runtime.HenshinInformationAdapter;
import org.osgi.framework.Bundle;

public class RefactoringInformation extends HenshinInformationAdapter{
	
	/**
	 * Data Management
	 * */
	private RefactoringDataManagement dataManagement = null;
	
	/**
	 * Constructor of the class
	 * */
	public RefactoringInformation(RefactoringDataManagement dataManagement)
	{
		super();
		this.dataManagement = dataManagement;
	}


	@Override
	public IHenshinDataManagement getHenshinDataManagement() {
		return this.dataManagement;
	}
	
	
	
	@Override
	public String getTransformationFileName() {
		String emtPath = "";

		// getBundle returns null when no bundle with this id is available, which selects the
		// working-directory branch.
		Bundle bundle = Platform.getBundle("PAM.refactorings");
		
		try{
			if (bundle!= null)
			{
				// toFileURL gives a file-system URL for the bundle entry, and the file name is
				// appended directly to its path part.
				emtPath = FileLocator.toFileURL(bundle.getEntry("transformation")).getFile();
				emtPath += this.transformationFileName;
			}
			else
			{
				// With working directory W and separator '/', this yields
				// W/transformation/substitute_ups_execute for the create-change information.
				emtPath = new File(".").getCanonicalPath() + File.separator + "transformation" + File.separator + this.transformationFileName;
			}						
		}
		catch (Exception e)
		{
			// Failures are printed and not rethrown; the path built so far is still returned.
			e.printStackTrace();
		}
		
		System.out.println(emtPath);
		return emtPath;
	}
	
	
}
