package PAM.impl;

import PAM.ServerNode;
import PAM.PAMPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Server Node</b></em>'.
 */
public class ServerNodeImpl extends NetworkNodeImpl implements ServerNode {
	protected ServerNodeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PAMPackage.Literals.SERVER_NODE;
	}
}
