package pam.refactorings.pam.deletecooling;

import PAM.Cooling;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.emf.refactor.refactoring.interfaces.IGuiHandler;

/**
 * This gui handler determines if the refactoring is applicable and
 * provides access to the refactoring wizard. 
 * 
 */
public class RefactoringGuiHandler implements IGuiHandler {
	
	private Refactoring parent;
	
	public Refactoring getParent() {
		return this.parent;
	}
	
	public void setParent(Refactoring refactoring) {
		this.parent = refactoring;
	}
  
	public org.eclipse.ltk.ui.refactoring.RefactoringWizard show() {
    return new RefactoringWizard(this.parent.getController());
	}

	public boolean showInMenu(List<EObject> selectedEobjects) {
		// The menu entry is offered only when the first selected object is a Cooling, the one the
		// later steps use.
		for (EObject eobject : selectedEobjects) {	
			if ((eobject != null) && (eobject instanceof Cooling)) {
	      return eobject == selectedEobjects.get(0);
			}
		}
		return false;
	}

}
