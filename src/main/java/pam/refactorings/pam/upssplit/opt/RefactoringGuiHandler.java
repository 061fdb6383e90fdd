package pam.refactorings.pam.upssplit.opt;

import PAM.UninterruptiblePowerSupply;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.emf.refactor.refactoring.interfaces.IGuiHandler;

public class RefactoringGuiHandler implements IGuiHandler {

	private Refactoring parent;
	
	@Override
	public Refactoring getParent() {
		return parent;
	}

	@Override
	public void setParent(Refactoring refactoring) {
		parent = refactoring;
	}
	
	@Override
	public org.eclipse.ltk.ui.refactoring.RefactoringWizard show() {		
		return new RefactoringWizard(parent.getController());
	}

	/**
	 * True when the first selected object is a power supply, since the controller and preselect
	 * only use the first one.
	 */
	@Override
	public boolean showInMenu(List<EObject> selection) {
		for (EObject o : selection) { 
			if (o != null && (o instanceof UninterruptiblePowerSupply))
					return o == selection.get(0); 
			}
		return false;
	}

}
