package pam.refactorings.pam.substituteupswithcontext;

import PAM.UninterruptiblePowerSupply;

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
		return new RefactoringWizard(parent.getController());
	}

	/**
	 * Offered when the first selected element is a UPS, since the controller works on the first
	 * element only.
	 */
	public boolean showInMenu(List<EObject> selection) {
		for (EObject o : selection) {
			if (o != null && o instanceof UninterruptiblePowerSupply) {
				return o == selection.get(0);
			}
		}
		return false;
	}
}
