/*
 * Holds the refactoring's input ports and transformation information. It registers three
 * Cooling-typed ports, selectedEObject, cooling2 and cooling, which
 * RefactoringController.setParameters fills by name. It also keeps one RefactoringInformation each
 * for initial conditions, final conditions and change creation.
 */
package pam.refactorings.pam.coolingmerge;

import PAM.Cooling;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Port;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinInformation;
import org.eclipse.emf.refactor.refactoring.runtime.DataManagementAdapter;

public class RefactoringDataManagement extends DataManagementAdapter implements IHenshinDataManagement {

	final String SELECTEDEOBJECT = "selectedEObject";

	// Change File Name Constants
	private final String CHANGEFILENAME = "merge_coolings_execute";

	// Refactoring Information
	private RefactoringInformation initialConditionsInformation = new RefactoringInformation(this);
	private RefactoringInformation finalConditionsInformation = new RefactoringInformation(this);
	private RefactoringInformation createChangeInformation = new RefactoringInformation(this);

	public RefactoringDataManagement() {
		super();
		addPorts();
		addInformation();
	}

	private void addPorts() {
		// These port names are looked up by string elsewhere, so renaming one here needs the same
		// change in RefactoringController.setParameters.
		inPorts.add(new Port(SELECTEDEOBJECT, Cooling.class));
		inPorts.add(new Port("cooling2", Cooling.class));
		inPorts.add(new Port("cooling", Cooling.class));
	}

	/**
	 * Only the change-creation information gets a transformation file name; the initial and final
	 * condition informations get none.
	 */
	private void addInformation() {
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

	/**
	 * Fills only selectedEObject, from the first element. An empty list or a first element that is
	 * not a Cooling throws.
	 */
	public void preselect(List<EObject> selection) {
		getInPortByName(SELECTEDEOBJECT).setValue((Cooling) selection.get(0));
	}
}
