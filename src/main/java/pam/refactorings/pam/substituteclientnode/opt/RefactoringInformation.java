package pam.refactorings.pam.substituteclientnode.opt;

import java.io.File;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.runtime.HenshinInformationAdapter;
import org.osgi.framework.Bundle;

/**
 * 
 * @generated
 */
//Utility-Class for Information needed to perform a Change

public class RefactoringInformation extends HenshinInformationAdapter {
	
	// Data Management
	private RefactoringDataManagement dataManagement;

	/**
	 * Constructor
	 * 
	 * @param dataManagement the data management
	 */
	public RefactoringInformation(RefactoringDataManagement dataManagement) {
		super();
		this.dataManagement = dataManagement;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public IHenshinDataManagement getHenshinDataManagement() {
		return dataManagement;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getTransformationFileName() {

		String emtPath = "";
		Bundle bundle = Platform.getBundle("PAM.refactorings");

		try {
			if (bundle != null) {
				emtPath = FileLocator.toFileURL(bundle.getEntry("transformation")).getFile();

				emtPath += transformationFileName;
			} else {
				emtPath = new File(".").getCanonicalPath() + File.separator + "transformation" + File.separator + transformationFileName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		System.out.println(emtPath);
		
		return emtPath;
	}
}
