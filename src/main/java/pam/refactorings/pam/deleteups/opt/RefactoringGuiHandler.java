/*
 * Decides whether the power-supply refactoring is offered for a selection, and opens its wizard
 * with the parent refactoring's controller.
 */
package pam.refactorings.pam.deleteups.opt;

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
		this.parent = refactoring;
	}
	/**
	 * Dereferences parent, so setParent must be called first.
	 */
	public org.eclipse.ltk.ui.refactoring.RefactoringWizard show() {
		return new RefactoringWizard(this.parent.getController());
	}
	
	/**
	 * True if element 0, which the later steps use, is a supply.
	 */
	public boolean showInMenu(List<EObject> selection) {
		// Nulls are skipped and the first supply found ends the loop. For example, [ups, node]
		// gives true, [node, ups] gives false, and [null, ups] gives false because get(0) is null.
		for(EObject o : selection){
			if(o!=null){
				if(o instanceof UninterruptiblePowerSupply){
					return o == selection.get(0);
				}
			}
		}
		return false;
	}

}
