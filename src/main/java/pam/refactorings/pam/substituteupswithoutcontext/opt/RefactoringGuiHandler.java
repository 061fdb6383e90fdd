package pam.refactorings.pam.substituteupswithoutcontext.opt;

import PAM.UninterruptiblePowerSupply;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.emf.refactor.refactoring.interfaces.IGuiHandler;

/**
 * This class binds the refactoring to the gui (the class {@link RefactoringWizard})
 * */
public class RefactoringGuiHandler implements IGuiHandler {

	/**
	 * The parent object
	 * */
	private Refactoring parent = null;
	
	
	@Override
	public Refactoring getParent() {		
		return this.parent;
	}

	@Override
	public void setParent(Refactoring refactoring) {
		this.parent = refactoring;
	}

	@Override
	public org.eclipse.ltk.ui.refactoring.RefactoringWizard show() {		
		return new RefactoringWizard(this.parent.getController());
	}

	@Override	
	public boolean showInMenu(List<EObject> selectedObjects) {
		// The entry is offered if the first selected object is a supply. An empty selection gives false.
		for(EObject obj : selectedObjects){
			if(obj != null && obj instanceof UninterruptiblePowerSupply) {				
				return obj == selectedObjects.get(0);
				
			} 
		}
		return false;
	}
	
	


}
