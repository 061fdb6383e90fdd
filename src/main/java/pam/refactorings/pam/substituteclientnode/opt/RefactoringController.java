package pam.refactorings.pam.substituteclientnode.opt;

import PAM.ClientNode;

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
 * 
 * @generated
 */
//Central Component of a Refactoring - Class

public final class RefactoringController implements ISimulationController, IHenshinController {

	// Parent
	private Refactoring parent;

	// Data Management
	private RefactoringDataManagement dataManagement;
	
	// Selection by the user
	private List<EObject> selection;
	
	// HenshinRuntimeManager
	private HenshinRuntimeManager henshinRuntimeManager;
	
	// LTK Processor
	private InternalRefactoringProcessor refactoringProcessor;

	/**
	 * Constructor
	 */
	
	public RefactoringController() {
		super();
		dataManagement = new RefactoringDataManagement();
		selection = new ArrayList<EObject>();
		henshinRuntimeManager = new HenshinRuntimeManager(new ArrayList<EObject>(0), dataManagement);
		refactoringProcessor = null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Refactoring getParent() {
		return parent;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setParent(Refactoring refactoring) {
		this.parent = refactoring;
	}	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public IHenshinDataManagement getDataManagementObject() {
		return dataManagement;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public HenshinRuntimeManager getHenshinRuntimeManager() {
		return henshinRuntimeManager;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public RefactoringProcessor getLtkRefactoringProcessor() {
		return refactoringProcessor;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setSelection(List<EObject> selection) {
		this.selection = selection;
		this.henshinRuntimeManager = new HenshinRuntimeManager(this.selection, this.dataManagement);
		this.refactoringProcessor = new InternalRefactoringProcessor(this.selection);
	}

	/**
	 * Logs the refactoring and runs the Henshin transformation on the current selection
	 * 
	 * @return the {@link Runnable} that defines refactoring steps executed by the refactoringProcessor
	 */
	private Runnable applyRefactoring()	{
	    return new Runnable() {
	      @Override
	      public void run() {
			Logger.logRefactoring(parent, selection.get(0));

			// Apply the refactoring
			henshinRuntimeManager=new HenshinRuntimeManager(selection, dataManagement);
			henshinRuntimeManager.run();
	      }};
	}
	
	/**
	 * Allows to run pre-defined conditions and the execution of an actual refactoring
	 */
	public final class InternalRefactoringProcessor extends HenshinLtkEmfRefactoringProcessorAdapter {

		private InternalRefactoringProcessor(List<EObject> selection) {
			super(getParent(), selection, applyRefactoring());
		}
		
		
		public RefactoringStatus checkInitialConditions() {

			RefactoringStatus result = new RefactoringStatus();

			
			clientNodes = Optimizer.getOptimalClientNodes((ClientNode) this.selection.get(0));
			
			if(clientNodes.isEmpty())
				result.addFatalError("There is no client node available for optimizing your system!");

			return result;
		}

	}
	
	private List<ClientNode> clientNodes;

	public List<ClientNode> getClientNodes() {
		clientNodes = Optimizer.getOptimalClientNodes((ClientNode) this.selection.get(0));
		return clientNodes;
	}

	public void setParameters() {
		this.dataManagement.getInPortByName("client").setValue(getClientNodes().get(0));
		
	}
}
