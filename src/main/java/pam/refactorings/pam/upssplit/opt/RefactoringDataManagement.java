/*
 * Holds the values the split transformation reads. There are three power-supply in ports:
 * selectedEObject, which preselect fills from the first selected object, and ups1 and ups2, which
 * are filled from the chosen pair. Of the three information objects, only the create-change one
 * receives a transformation file name, which RefactoringInformation expands into a full path.
 */
package pam.refactorings.pam.upssplit.opt;

import PAM.UninterruptiblePowerSupply;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinInformation;
import org.eclipse.emf.refactor.refactoring.runtime.DataManagementAdapter;

public class RefactoringDataManagement extends DataManagementAdapter implements IHenshinDataManagement {

	final String SELECTEDEOBJECT = "selectedEObject";
	private final String CHANGEFILENAME = "split_ups_execute";
	
	private RefactoringInformation initialConditionsInformation = new RefactoringInformation(this);
	private RefactoringInformation finalConditionsInformation = new RefactoringInformation(this);
	private RefactoringInformation createChangeInformation = new RefactoringInformation(this);
	
	/**
	 * Ports are added during construction so that lookups by name succeed as soon as the object
	 * exists.
	 */
	public RefactoringDataManagement() {
		addPorts();
		addInformation();
	}
	
	private void addPorts() {
		inPorts.add( new Port(SELECTEDEOBJECT, UninterruptiblePowerSupply.class));
		inPorts.add( new Port("ups1", UninterruptiblePowerSupply.class) );
		inPorts.add( new Port("ups2", UninterruptiblePowerSupply.class) );
	}
	
	private void addInformation() {
		createChangeInformation.setTransformationFileName(CHANGEFILENAME);
	}

	@Override
	public IHenshinInformation getCreateChangeHenshinInformation() {
		return createChangeInformation;
	}

	@Override
	public IHenshinInformation getFinalConditionsHenshinInformation() {
		return finalConditionsInformation;
	}

	@Override
	public IHenshinInformation getInitialConditionsHenshinInformation() {
		return initialConditionsInformation;
	}

	@Override
	public void preselect(List<EObject> selection) {
		// Reads only the first element. An empty selection, or a first element that is not a power
		// supply, throws here.
		getInPortByName(SELECTEDEOBJECT).setValue((UninterruptiblePowerSupply)selection.get(0));
	}

}
