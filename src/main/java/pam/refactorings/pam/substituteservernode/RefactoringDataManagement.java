package pam.refactorings.pam.substituteservernode;

import PAM.ServerNode;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinInformation;
import org.eclipse.emf.refactor.refactoring.runtime.DataManagementAdapter;

/**
 * Holds the two input ports and the Henshin information for the initial conditions, final
 * conditions and change steps.
 */
public class RefactoringDataManagement extends DataManagementAdapter implements IHenshinDataManagement{

	/*
	 * This class is responsible for holding all information that the refactoring needed 
	 * for its run. This information ranges from the Eobject that will be the root of 
	 * all sub-EObjects participating in the model refactoring to the location of all the 
	 * Henshin files (through "HenshinInformation" objects).
	 */
	
	final String SELECTEDEOBJECT = "selectedEObject";
	
	/**
	 * Only the create-change information gets a transformation file. The initial and final
	 * condition information keep no file name.
	 */
	private final String CHANGEFILENAME = "substitute_server_execute";
	
	private RefactoringInformation initialConditionsInformation = new RefactoringInformation(this);
	private RefactoringInformation finalConditionsInformation = new RefactoringInformation(this);
	private RefactoringInformation createChangeInformation = new RefactoringInformation(this);
	
	public RefactoringDataManagement() {
		
		this.addPorts();
		this.addInformation();
	}
	
	private void addPorts(){
		/*
		 * The input port "selectedEObject" points to the root EObject that will
		 * be the root of all the EObjects participating in the refactoring. It is
		 * set by the preselect method.
		 * 
		 */
		this.inPorts.add(new Port(this.SELECTEDEOBJECT, ServerNode.class));
		// Holds the replacement node that the controller's setParameters writes. The name must
		// match the string used there.
		this.inPorts.add(new Port("server", ServerNode.class));
		}

	private void addInformation(){
		this.createChangeInformation.setTransformationFileName(this.CHANGEFILENAME);
	}

	@Override
	public IHenshinInformation getCreateChangeHenshinInformation() {
		return this.createChangeInformation;
	}

	@Override
	public IHenshinInformation getFinalConditionsHenshinInformation() {
		return this.finalConditionsInformation;
	}

	@Override
	public IHenshinInformation getInitialConditionsHenshinInformation() {
		return this.initialConditionsInformation;
	}
	
	/*
	 * When the refactoring gui handler determines that the refactoring can be run on a 
	 * selected EObject, it sends that eobject to preselect method and here the refactoring
	 * stores it into the "selectedEObject" port.
	 */
	@Override
	public void preselect(List<EObject> selection) {
		// Only the first element is stored. An empty selection, or a first element that is not a
		// ServerNode, throws here.
		this.getInPortByName(SELECTEDEOBJECT).setValue((ServerNode)selection.get(0));
	}

}
