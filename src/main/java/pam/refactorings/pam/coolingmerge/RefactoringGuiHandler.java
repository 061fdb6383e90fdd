package pam.refactorings.pam.coolingmerge;

import PAM.Cooling;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.emf.refactor.refactoring.interfaces.IGuiHandler;

public class RefactoringGuiHandler implements IGuiHandler {

	private Refactoring parent = null;

	public Refactoring getParent() {
		return parent;
	}

	public void setParent(Refactoring parent) {
		this.parent = parent;
	}

	public org.eclipse.ltk.ui.refactoring.RefactoringWizard show() {
		return new RefactoringWizard(parent.getController());
	}

	public boolean showInMenu(List<EObject> selection) {
		// The entry is offered when the first selected element is a Cooling, which the later steps
		// use. An empty selection hides it.
		for (EObject o : selection) {
			if (o != null && o instanceof Cooling)
				return o == selection.get(0);
		}
		return false;
	}
}
