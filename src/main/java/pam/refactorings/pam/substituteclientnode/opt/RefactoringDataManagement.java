package pam.refactorings.pam.substituteclientnode.opt;

import PAM.ClientNode;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinInformation;
import org.eclipse.emf.refactor.refactoring.runtime.DataManagementAdapter;

/**
 * 
 * @generated
 */
//Data Management

public class RefactoringDataManagement extends DataManagementAdapter implements IHenshinDataManagement {
	
	//Ports
	final String SELECTEDEOBJECT = "selectedEObject";
	
	//Filename of the Henshin transformation
	private final String CHANGEFILENAME = "substitute_client_execute";
	
	//Information used for checking the initial conditions
	private RefactoringInformation initialConditionsInformation;
	
	//Information used for checking the final conditions
	private RefactoringInformation finalConditionsInformation;
	
	//Information used for executing the transformation (the change itself)
	private RefactoringInformation createChangeInformation;
	
	/**
	 * Constructor
	 */
	public RefactoringDataManagement() {
		initialConditionsInformation = new RefactoringInformation(this);
		finalConditionsInformation = new RefactoringInformation(this);
		createChangeInformation = new RefactoringInformation(this);
		addPorts();
		addInformation();
	}
	
	/**
	 * Adds necessary in-ports and out-ports to data flow
	 */
	private void addPorts()	{
		inPorts.add(new Port(SELECTEDEOBJECT,ClientNode.class));
		
		inPorts.add(new Port("client", ClientNode.class));
	}
	
	/**
	 * Sets the information according to the Henshin interface
	 */
	private void addInformation() {
		createChangeInformation.setTransformationFileName(CHANGEFILENAME);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public IHenshinInformation getCreateChangeHenshinInformation() {
		return createChangeInformation;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public IHenshinInformation getFinalConditionsHenshinInformation() {
		return finalConditionsInformation;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public IHenshinInformation getInitialConditionsHenshinInformation() {
		return initialConditionsInformation;
	}
	
	
    /**
     * Copies selected model element from the user interface to the selectedEObject input of the refactoring runtime
     */
	@Override
	public void preselect(List<EObject> selection) {
		this.getInPortByName(SELECTEDEOBJECT).setValue((ClientNode) selection.get(0));
	}
}
