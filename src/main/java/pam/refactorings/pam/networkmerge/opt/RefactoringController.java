/*
 * Drives a refactoring that merges network nodes. The controller keeps the current EObject
 * selection, a data-management object whose in-ports feed the Henshin transformation, a runtime
 * manager, and an LTK processor. setParent must come before setSelection, which builds the
 * processor around the new list. The processor's initial check asks Optimizer for the mergeable
 * pairs of the first selected node. setParameters fills the ports "selectedEObject", "node2" and
 * "node" from a pair and its optimal node, and applying the refactoring logs it and runs a fresh
 * runtime manager.
 */
package pam.refactorings.pam.networkmerge.opt;

import PAM.NetworkNode;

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
import pam.refactorings.NetworkNodePair;
import pam.refactorings.Optimizer;
import pam.simulation.ISimulationController;

public final class RefactoringController implements ISimulationController,
	IHenshinController {

	
	/**
	 * Holds the last Optimizer pair lookup and is overwritten by both checkInitialConditions and
	 * getNetworkNodePairs.
	 */
	private List<NetworkNodePair> nwnpairs;
    /**
     * Set only by setNetworkNodes, so it stays null until that runs.
     */
    private List<NetworkNode> nodes;
    private Refactoring parent;
    private RefactoringDataManagement dataManagement = new RefactoringDataManagement();
    private List<EObject> selection = new ArrayList<EObject>();
    /**
     * Built on an empty list and replaced by setSelection and again on every run.
     */
    private HenshinRuntimeManager henshinRuntimeManager = new HenshinRuntimeManager(
	    new ArrayList<EObject>(0), dataManagement);
    /**
     * getLtkRefactoringProcessor returns null until setSelection creates this.
     */
    private InternalRefactoringProcessor refactoringProcessor = null;
    
    public RefactoringController() {
	// empty constructor
    }
    
    public Refactoring getParent() {
	return parent;
    }

    public void setParent(Refactoring refactoring) {
	parent = refactoring;
    }


    public IHenshinDataManagement getDataManagementObject() {
	return dataManagement;
    }

    public HenshinRuntimeManager getHenshinRuntimeManager() {
	return henshinRuntimeManager;
    }

    public RefactoringProcessor getLtkRefactoringProcessor() {
	return refactoringProcessor;
    }

    public void setSelection(List<EObject> selection) {
	this.selection = selection;
	this.henshinRuntimeManager = new HenshinRuntimeManager(this.selection,
		dataManagement);
	this.refactoringProcessor = new InternalRefactoringProcessor(
		this.selection);
    }

    /**
     * The runnable reads the controller's fields when it runs, not when it is created, so it sees
     * a selection set later.
     */
    private Runnable applyRefactoring() {

	return new Runnable() {
	   
	    public void run() {
        		// Needs a non-empty selection, because get(0) throws on an empty list.
        		Logger.logRefactoring(parent,
        			selection.get(0));
        
        		// A new manager per run makes the transformation work on the current selection and
        		// port values.
        		henshinRuntimeManager = new HenshinRuntimeManager(selection,
        			dataManagement);
        		henshinRuntimeManager.run();
	    }
	};
    }

    public final class InternalRefactoringProcessor extends
	    HenshinLtkEmfRefactoringProcessorAdapter {

	/**
	 * getParent() and applyRefactoring() belong to the enclosing controller, so a parent set after
	 * setSelection is not seen here.
	 */
	private InternalRefactoringProcessor(List<EObject> selection) {
	    super(getParent(), selection,
		    applyRefactoring());
	}


	public RefactoringStatus checkInitialConditions() {
	    RefactoringStatus result = new RefactoringStatus();
	    
	    // Reads the controller's selection field, and the cast fails unless its first element is a
	    // NetworkNode.
	    nwnpairs = Optimizer.getMergeableNetworkNodePairs((NetworkNode) selection.get(0));
	    
	    if (nwnpairs.isEmpty()) {
		result.addFatalError(
			"There is no network node available for optimizing your system!");
	    }

	    
	    return result;
	}

    }
    
    public List<NetworkNodePair> getNetworkNodePairs()
    {
    	// Reruns the Optimizer query on every call instead of returning the cached list.
    	nwnpairs = Optimizer.getMergeableNetworkNodePairs((NetworkNode) selection.get(0));
       
        return nwnpairs;
    }

    public List<NetworkNode> getNetworkNodes()
    {
    	return nodes;
    }
    
    public void setNetworkNodes(NetworkNodePair pair)
    {
    	nodes = Optimizer.getOptimalNetworkNode(pair);
    }
    
    public void setParameters()
    {
    	NetworkNodePair nwnPair = null;
    	
    	// Exactly two selected nodes form the pair directly; any other count takes the first
    	// mergeable pair, and get(0) throws when there is none.
    	if(selection.size() == 2) {
        	NetworkNode nwn1 = (NetworkNode) selection.get(0);
        	NetworkNode nwn2 = (NetworkNode) selection.get(1);
        	nwnPair = new NetworkNodePair(nwn1, nwn2);
    	}
    	else
    		nwnPair = this.getNetworkNodePairs().get(0);
    	
    	dataManagement.getInPortByName("selectedEObject").setValue(nwnPair.getNode1());
    	dataManagement.getInPortByName("node2").setValue(nwnPair.getNode2());
    	
    	setNetworkNodes(nwnPair);
    	// Only the first optimal node is passed on, so an empty result throws here.
    	dataManagement.getInPortByName("node").setValue(this.getNetworkNodes().get(0));
    }
}
