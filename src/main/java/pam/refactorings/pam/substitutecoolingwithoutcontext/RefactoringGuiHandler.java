package pam.refactorings.pam.substitutecoolingwithoutcontext;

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

	public void setParent(Refactoring refactoring) {
		this.parent = refactoring;
	}

	@Override
	public org.eclipse.ltk.ui.refactoring.RefactoringWizard show() {
		return new RefactoringWizard(this.parent.getController());
	}

	/**
	 * This Method indcates if the refactoring action is shown in the menu or
	 * not When this method returns true then the menu item in the context menu
	 * is displayed otherwise not.
	 */
	@Override
	public boolean showInMenu(List<EObject> selectionList) {
		// check if the first selected element is from the domain
		for (EObject inspectedObject : selectionList) {
			// The menu item shows only if the first entry is a Cooling. Null entries never
			// match.
			if (inspectedObject != null && inspectedObject instanceof Cooling) {
				return inspectedObject == selectionList.get(0);
			}
		}
		return false;
	}

}
