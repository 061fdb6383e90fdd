package pam.refactorings.pam.substituteclientnode.opt;

import PAM.ClientNode;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.emf.refactor.refactoring.interfaces.IGuiHandler;

/**
* 
* @generated
*/
//Utility-Class for the GUI

public class RefactoringGuiHandler implements IGuiHandler {

	private Refactoring parent;

	public Refactoring getParent() {
		return parent;
	}

	public void setParent(Refactoring parent) {
		this.parent = parent;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public org.eclipse.ltk.ui.refactoring.RefactoringWizard show() {
		return new RefactoringWizard(parent.getController());
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean showInMenu(List<EObject> selection) {
		for (EObject eObject : selection) {
			if ((eObject != null) && (eObject instanceof ClientNode)) {
					return eObject == selection.get(0);
			}
		}
		return false;
	}
}
