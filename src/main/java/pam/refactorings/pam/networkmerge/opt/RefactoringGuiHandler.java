/*
 * Opens the merge wizard for the parent refactoring's controller and decides menu visibility from
 * the selection.
 */
package pam.refactorings.pam.networkmerge.opt;

import PAM.NetworkNode;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.emf.refactor.refactoring.interfaces.IGuiHandler;

public class RefactoringGuiHandler implements IGuiHandler {

	private Refactoring parent;

	public RefactoringGuiHandler() {
		// empty constructor
	}

	public Refactoring getParent() {
		return parent;
	}

	public void setParent(Refactoring refactoring) {
		parent = refactoring;
	}

	public org.eclipse.ltk.ui.refactoring.RefactoringWizard show() {
		// parent must be set first, or this dereferences null.
		return new RefactoringWizard(parent.getController());
	}

	/**
	 * Shown when the first element is a NetworkNode. An empty selection gives false.
	 */
	public boolean showInMenu(List<EObject> selection) {
		// The loop stops at the first NetworkNode and compares it with element 0, so [null, node]
		// gives false because element 0 is null.
		for (EObject o : selection) {
			if (o != null) {

				if (o instanceof NetworkNode) {
					return o == selection.get(0);
				}
			}
		}

		return false;
	}
}
