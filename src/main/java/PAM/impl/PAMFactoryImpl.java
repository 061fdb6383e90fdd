/*
 * Creates PAM model objects, either through the typed create methods or through create(EClass),
 * which maps an EClass's classifier ID to one of those methods. init returns the factory already
 * registered under the package URI if there is one, and otherwise a new instance;
 * PAMFactory.eINSTANCE is set from init.
 */
package PAM.impl;

import PAM.ClientNode;
import PAM.Cooling;
import PAM.NetworkNode;
import PAM.PAMFactory;
import PAM.PAMPackage;
import PAM.ServerNode;
import PAM.Site;
import PAM.UninterruptiblePowerSupply;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class PAMFactoryImpl extends EFactoryImpl implements PAMFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static PAMFactory init() {
		try {
			// If the registry lookup throws, the exception is logged rather than passed on, so
			// init still falls back to a new factory.
			PAMFactory thePAMFactory = (PAMFactory)EPackage.Registry.INSTANCE.getEFactory(PAMPackage.eNS_URI);
			if (thePAMFactory != null) {
				return thePAMFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PAMFactoryImpl();
	}

	public PAMFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// These are PAMPackage's class IDs: SITE is 0, NETWORK_NODE is 2, and so on up to
		// UNINTERRUPTIBLE_POWER_SUPPLY at 6.
		switch (eClass.getClassifierID()) {
			case PAMPackage.SITE: return createSite();
			case PAMPackage.NETWORK_NODE: return createNetworkNode();
			case PAMPackage.SERVER_NODE: return createServerNode();
			case PAMPackage.CLIENT_NODE: return createClientNode();
			case PAMPackage.COOLING: return createCooling();
			case PAMPackage.UNINTERRUPTIBLE_POWER_SUPPLY: return createUninterruptiblePowerSupply();
			// DEVICE (ID 1) is abstract and has no case, so asking for it ends here with an
			// exception that names the class.
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Site createSite() {
		// The Impl constructors are protected, so code outside PAM.impl that does not subclass
		// them gets instances through these methods.
		SiteImpl site = new SiteImpl();
		return site;
	}

	public NetworkNode createNetworkNode() {
		NetworkNodeImpl networkNode = new NetworkNodeImpl();
		return networkNode;
	}

	public ServerNode createServerNode() {
		ServerNodeImpl serverNode = new ServerNodeImpl();
		return serverNode;
	}

	public ClientNode createClientNode() {
		ClientNodeImpl clientNode = new ClientNodeImpl();
		return clientNode;
	}

	public Cooling createCooling() {
		CoolingImpl cooling = new CoolingImpl();
		return cooling;
	}

	public UninterruptiblePowerSupply createUninterruptiblePowerSupply() {
		UninterruptiblePowerSupplyImpl uninterruptiblePowerSupply = new UninterruptiblePowerSupplyImpl();
		return uninterruptiblePowerSupply;
	}

	public PAMPackage getPAMPackage() {
		return (PAMPackage)getEPackage();
	}
}
