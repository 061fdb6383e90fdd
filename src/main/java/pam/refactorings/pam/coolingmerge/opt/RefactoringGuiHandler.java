/*
 * Decides whether the merge refactoring is offered for a selection and opens its wizard for the
 * parent's controller.
 */
package pam.refactorings.pam.coolingmerge.opt;

import PAM.Cooling;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.emf.refactor.refactoring.interfaces.IGuiHandler;

public class RefactoringGuiHandler implements IGuiHandler {

	private Refactoring parent;
	
	public Refactoring getParent() {
		return this.parent;
	}

	public void setParent(Refactoring parent) {
		this.parent = parent;
	}
	
	public org.eclipse.ltk.ui.refactoring.RefactoringWizard show() {					
		// parent must be set before this is called.
		return new RefactoringWizard(parent.getController());
	}

	public boolean showInMenu(List<EObject> selection) {
		// The entry is offered when the first selected object is a Cooling. Null entries are
		// skipped.
		for (EObject object : selection) {
			if(object==null) continue;
			if(object instanceof Cooling)
			{
				// For example [X, C] with X not a Cooling returns false, as does an empty list or
				// one holding no Cooling.
				return object == selection.get(0);
			}
		}
		return false;
	}

}
