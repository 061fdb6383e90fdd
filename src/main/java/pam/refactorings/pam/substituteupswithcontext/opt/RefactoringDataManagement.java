/*
 * Holds the inputs and Henshin settings for the UPS substitution. It has two UPS-typed in-ports,
 * one for the selected element and one for the chosen replacement. It also has three information
 * objects, for initial conditions, final conditions and change creation, and each points back to
 * this instance. preselect fills the selection port from the first selected element.
 */
package pam.refactorings.pam.substituteupswithcontext.opt;

import PAM.UninterruptiblePowerSupply;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinInformation;
import org.eclipse.emf.refactor.refactoring.runtime.DataManagementAdapter;

public class RefactoringDataManagement extends DataManagementAdapter implements IHenshinDataManagement {
	final String SELECTEDEOBJECT = "selectedEObject";
	private final String CHANGEFILENAME = "substitute_ups_execute";
	/**
	 * Field initializers run before the constructor body, so these objects exist when
	 * addInformation sets the file name.
	 */
	private RefactoringInformation initialConditionsInformation = new RefactoringInformation(this);
	private RefactoringInformation finalConditionsInformation = new RefactoringInformation(this);
	private RefactoringInformation createChangeInformation = new RefactoringInformation(this);

	public RefactoringDataManagement() {
		addPorts();
		addInformation();
	}

	private void addPorts() {
		inPorts.add(new Port(SELECTEDEOBJECT, UninterruptiblePowerSupply.class));
		inPorts.add(new Port("ups", UninterruptiblePowerSupply.class));
	}

	private void addInformation() {
		// Only the change-creation step gets a transformation file; the two condition objects get
		// none here.
		createChangeInformation.setTransformationFileName(CHANGEFILENAME);
	}

	public IHenshinInformation getCreateChangeHenshinInformation() {
		return createChangeInformation;
	}

	public IHenshinInformation getFinalConditionsHenshinInformation() {
		return finalConditionsInformation;
	}

	public IHenshinInformation getInitialConditionsHenshinInformation() {
		return initialConditionsInformation;
	}

	public void preselect(List<EObject> selection) {
		// An empty list throws, and so does a first element that is not a UPS.
		getInPortByName(SELECTEDEOBJECT).setValue((UninterruptiblePowerSupply) selection.get(0));
	}
}
