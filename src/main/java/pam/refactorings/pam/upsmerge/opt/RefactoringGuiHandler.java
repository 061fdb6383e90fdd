/*
 * Offers the merge refactoring in the menu for a selection whose first element is a supply, and
 * opens its wizard on the parent refactoring's controller.
 */
package pam.refactorings.pam.upsmerge.opt;

import PAM.UninterruptiblePowerSupply;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.emf.refactor.refactoring.interfaces.IGuiHandler;

public class RefactoringGuiHandler implements IGuiHandler{
	
	private Refactoring parent;

	public Refactoring getParent() {
		return parent;
	}

	public void setParent(Refactoring refactoring) {
		this.parent = refactoring;	
	}

	public org.eclipse.ltk.ui.refactoring.RefactoringWizard show() {
		// Needs setParent to have been called first, otherwise parent is null and this throws.
		return new RefactoringWizard(parent.getController());
	}

	/**
	 * True when the first element is a UPS. Null entries are skipped, and an empty
	 * selection gives false.
	 */
	public boolean showInMenu(List<EObject> selection) {
		for(EObject eObject : selection) {
			if(eObject == null) {
				continue;
			}
			if(eObject instanceof UninterruptiblePowerSupply) {
				// The loop stops at the first supply found, so [ups, x] gives true, while [x, ups]
				// or [null, ups] gives false because that supply is not element 0.
				return eObject == selection.get(0);
			}
		}
		return false;
	}

}
