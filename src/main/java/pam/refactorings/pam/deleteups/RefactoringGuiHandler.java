package pam.refactorings.pam.deleteups;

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
	 * True when the first element is an UninterruptiblePowerSupply, the one the later steps use.
	 * An empty selection gives false.
	 */
	public boolean showInMenu(List<EObject> selection) {
		for (EObject o : selection)
			if (o != null && o instanceof UninterruptiblePowerSupply)
				return o == selection.get(0);
		return false;
	}

}
