/*
 * Holds the data for the delete-cooling refactoring. Its single Cooling-typed in-port receives the
 * first selected object through preselect. The create-change information gets the transformation
 * file name, and the three information objects all refer back to this instance.
 */
package pam.refactorings.pam.deletecooling;

import PAM.Cooling;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinInformation;
import org.eclipse.emf.refactor.refactoring.runtime.DataManagementAdapter;

/**
 * Data container specifying all data to be processed by the refactoring engine.
 * 
 */
public class RefactoringDataManagement extends DataManagementAdapter implements
		IHenshinDataManagement {
	
  /* 
   * Constants
   */	
  final String SELECTEDEOBJECT = "selectedEObject";
  
	/*
	 * Class members
	 */
  private final String CHANGEFILENAME = "delete_cooling_execute";
	
	/**
	 * Only createChangeInformation receives a file name; the other two keep whatever the adapter
	 * provides by default.
	 */
	private RefactoringInformation initialConditionsInformation = new RefactoringInformation(this);
	private RefactoringInformation finalConditionsInformation = new RefactoringInformation(this);
	private RefactoringInformation createChangeInformation = new RefactoringInformation(this);

	/*
	 * Constructor
	 */

	public RefactoringDataManagement() {
		// Ports are added before the information setup so the selection port exists for preselect.
		addPorts();
		addInformation();
	}

	/*
	 * Initialization
	 */
	
	/**
	 * Populates the IN-Ports on which incoming data are expected.
	 */
  private void addPorts() {     
    // The only port; the transformation receives just the selected cooling.
    this.inPorts.add(new Port(SELECTEDEOBJECT, Cooling.class));
  }
  
	/**
	 * Sets the name of the Henshin transformation file.
	 */
  private void addInformation() {
    // RefactoringInformation resolves this name under the "transformation" directory when the file
    // name is requested.
    this.createChangeInformation.setTransformationFileName(this.CHANGEFILENAME);  
  }
  
	/*
	 * IHenshinDataManagement implementation
	 */

	public IHenshinInformation getCreateChangeHenshinInformation() {
		return this.createChangeInformation;
	}

	public IHenshinInformation getFinalConditionsHenshinInformation() {
		return this.finalConditionsInformation;
	}

	public IHenshinInformation getInitialConditionsHenshinInformation() {
		return this.initialConditionsInformation;
	}
	
	public void preselect(List<EObject> selectedEObjects) {
    // Requires a non-empty list with a Cooling first; otherwise get(0) or the cast throws.
    this.getInPortByName(SELECTEDEOBJECT).setValue((Cooling) selectedEObjects.get(0)); 
	}

}
