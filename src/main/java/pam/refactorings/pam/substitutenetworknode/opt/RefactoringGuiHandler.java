package pam.refactorings.pam.substitutenetworknode.opt;

import PAM.NetworkNode;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.emf.refactor.refactoring.interfaces.IGuiHandler;

public class RefactoringGuiHandler implements IGuiHandler {

	private Refactoring parent;

	public Refactoring getParent() {
		return parent;
	}

	public void setParent(Refactoring refactoring) {
		parent = refactoring;
	}

	public org.eclipse.ltk.ui.refactoring.RefactoringWizard show() {
		// setParent must have been called.
		return new RefactoringWizard(parent.getController());
	}

	/**
	 * The entry is offered when the first element, the one the later steps use, is a NetworkNode.
	 */
	public boolean showInMenu(List<EObject> selection) {
		for (EObject o : selection) {
			if (o != null && o instanceof NetworkNode) {
				return o == selection.get(0);
			}
		}
		return false;
	}
}
