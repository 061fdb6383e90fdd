package PAM;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the PAM model. It provides a create method for each non-abstract class of
 * the model.
 *
 * @see PAM.PAMPackage
 */
public interface PAMFactory extends EFactory {
	PAMFactory eINSTANCE = PAM.impl.PAMFactoryImpl.init();

	Site createSite();

	NetworkNode createNetworkNode();

	ServerNode createServerNode();

	ClientNode createClientNode();

	Cooling createCooling();

	UninterruptiblePowerSupply createUninterruptiblePowerSupply();

	PAMPackage getPAMPackage();
}
