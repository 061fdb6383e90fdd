package pam.refactorings.pam.substitutecoolingwithcontext.opt;

import PAM.Cooling;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.emf.refactor.refactoring.interfaces.IGuiHandler;

/**
 * Decides menu visibility and opens the wizard for this refactoring.
 */
public class RefactoringGuiHandler implements IGuiHandler {

	private Refactoring parent;
	
	@Override
	public Refactoring getParent() {
		return parent;
	}


	@Override
	public void setParent(Refactoring refactoring) {
		this.parent = refactoring;
		
	}

	@Override
	public org.eclipse.ltk.ui.refactoring.RefactoringWizard show() {
		// setParent must have run.
		return new RefactoringWizard(parent.getController());
	}

	public boolean showInMenu(List<EObject> selection) {
		// True if the first element is a Cooling, the one the later steps use. An empty selection
		// gives false.
		for (EObject o : selection) {
			if (o != null) {
				if (o instanceof Cooling) {
					return o == selection.get(0);
				}
			}
		}
		return false;
	}
}
