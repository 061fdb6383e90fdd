package pam.refactorings.pam.substituteservernode.opt;

import PAM.ServerNode;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.emf.refactor.refactoring.interfaces.IGuiHandler;

/**
 * Decides whether this variant is offered and opens its wizard.
 */
public class RefactoringGuiHandler implements IGuiHandler{
	
	/*
	 * This class is used to determine the visibility conditions for the refactoring.
	 * Essentially our requirement here is to only show the refactoring in the list of available
	 * refactorings when the user has selected a ServerNode element.
	 * 
	 */
	private Refactoring parent;
	
	@Override
	public Refactoring getParent() { return this.parent; }

	@Override
	public void setParent(Refactoring refactoring) { this.parent = refactoring;	}

	@Override
	public org.eclipse.ltk.ui.refactoring.RefactoringWizard show() {
		return new RefactoringWizard(this.parent.getController());
	}

	@Override
	public boolean showInMenu(List<EObject> selection) {
		//Show the refactoring if the first selected element is a server node:
		for(EObject o : selection){
			// Null entries are skipped, and the ServerNode must be the first element, since
			// preselect and the controller read only that one.
			if(o != null && o instanceof ServerNode){
				return o == selection.get(0);
			}
		}
			
		return false;
	}
}
