package pam.refactorings.pam.substituteservernode;

import PAM.ServerNode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.refactor.refactoring.core.Refactoring;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinController;
import org.eclipse.emf.refactor.refactoring.henshin.interfaces.IHenshinDataManagement;
import org.eclipse.emf.refactor.refactoring.henshin.managers.HenshinRuntimeManager;
import org.eclipse.emf.refactor.refactoring.henshin.runtime.HenshinLtkEmfRefactoringProcessorAdapter;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.participants.RefactoringProcessor;

import pam.refactorings.Logger;
import pam.refactorings.Optimizer;
import pam.simulation.ISimulationController;

/**
 * Controller for the substitute server node refactoring. It ties the data management, the Henshin
 * runtime manager and the LTK processor to one selection.
 */
public final class RefactoringController implements ISimulationController  , IHenshinController {
	
	/**
	 * Set by checkInitialConditions and null until then, so getServerNodes and setParameters must
	 * be called only after that check has run.
	 */
	private List<ServerNode>  serverNodes;
	/*
	 * All the fields in this class are used by the Henshin internal modules
	 * and control the final outcome of the refactoring.
	 */
	private Refactoring parent;
	private RefactoringDataManagement dataManagement = new RefactoringDataManagement();
	private List<EObject> selection = new ArrayList<EObject>();
	/**
	 * Built with an empty selection so that getHenshinRuntimeManager returns a non-null manager
	 * before setSelection is called.
	 */
	private HenshinRuntimeManager henshinRuntimeManager = new HenshinRuntimeManager(new ArrayList<EObject>(0), dataManagement);
	private InternalRefactoringProcessor refactoringProcessor = null;
	
	@Override
	public Refactoring getParent() {
		return this.parent;
	}

	public void setParent(Refactoring refactoring) {
		this.parent = refactoring;
	}

	@Override
	public IHenshinDataManagement getDataManagementObject() {
		return this.dataManagement;
	}

	public HenshinRuntimeManager getHenshinRuntimeManager(){
		return this.henshinRuntimeManager;
	}

	public RefactoringProcessor getLtkRefactoringProcessor(){
		return this.refactoringProcessor;
	}
	
	/**
	 * The processor reads getParent() when it is built, so setParent must be called before this
	 * method. Both the manager and the processor are rebuilt so they use the new selection.
	 */
	public void setSelection(List<EObject> selection){
		this.selection = selection;
		this.henshinRuntimeManager = new HenshinRuntimeManager(this.selection, this.dataManagement);
		this.refactoringProcessor = new InternalRefactoringProcessor(this.selection);
	}
	
	private Runnable applyRefactoring(){
		return new Runnable() {
			
			@Override
			public void run() {
				// Here you can add your refactoring logging to the performance data.
				Logger.logRefactoring(parent, selection.get(0));
				// Rebuilt at run time so the manager sees the current selection and any port
				// values set since setSelection.
				henshinRuntimeManager = new HenshinRuntimeManager(RefactoringController.this.selection, dataManagement);
				henshinRuntimeManager.run();
				
			}
		}; 
		
	}
	
	/*
	 * The following implementation is required by HenshinLtkEmfRefactoringProcessorAdapter in order to
	 * check the initial conditions for the refactoring.
	 */
	public final class InternalRefactoringProcessor extends HenshinLtkEmfRefactoringProcessorAdapter{

		private InternalRefactoringProcessor(List<EObject> selection) {
			super(RefactoringController.this.getParent(), selection, applyRefactoring());
		}

		public RefactoringStatus checkInitialConditions(){
			RefactoringStatus result = new RefactoringStatus();
			
			//All the conditions should be checked here and then:
			//if the conditions are not met, report a fatal error. 
			RefactoringController.this.serverNodes = Optimizer.getBetterServerNodes((ServerNode)this.selection.get(0));
			if(RefactoringController.this.serverNodes.isEmpty()){
				result.addFatalError("There is no server node available for optimizing your system!");
			}
			return result;
		}
	}

	public List<ServerNode> getServerNodes() {
		return this.serverNodes;
	}	
	
	public void setParameters(){
		// Uses the first candidate only. This throws if the check found no nodes or has not run
		// yet.
		this.dataManagement.getInPortByName("server").setValue(this.getServerNodes().get(0));
	}
		
}
