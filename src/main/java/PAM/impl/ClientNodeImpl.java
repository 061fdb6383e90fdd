package PAM.impl;

import PAM.ClientNode;
import PAM.PAMPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Client Node</b></em>'.
 */
public class ClientNodeImpl extends NetworkNodeImpl implements ClientNode {
	protected ClientNodeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PAMPackage.Literals.CLIENT_NODE;
	}
}
