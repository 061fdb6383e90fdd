/*
 * Declares the PAM metamodel's naming and numbering: a namespace name, URI and prefix, an integer
 * ID for each class and each feature, and accessors for the EClass, EAttribute and EReference
 * objects that PAMPackageImpl builds. The implementation classes switch on the feature IDs in
 * eGet, eSet, eUnset and eIsSet, and the factory switches on the class IDs in create. Reading
 * eINSTANCE runs PAMPackageImpl.init, and the Literals fields read eINSTANCE, so the first use of
 * either builds and registers the package.
 */
package PAM;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the PAM model. It contains accessors for the meta objects that represent
 * each class and each feature of each class. Touching {@link #eINSTANCE} registers the package
 * under {@link #eNS_URI}.
 *
 * @see PAM.PAMFactory
 * @model kind="package"
 */
public interface PAMPackage extends EPackage {
	String eNAME = "PAM";

	String eNS_URI = "http://PAM/1.0";

	String eNS_PREFIX = "PAM";

	PAMPackage eINSTANCE = PAM.impl.PAMPackageImpl.init();

	/**
	 * Class IDs 0 to 6 are given to createEClass in this order, and getClassifierID later returns
	 * them, so renumbering one means changing the factory's switch to match.
	 */
	int SITE = 0;
	int SITE__DEVICES = 0;
	int SITE__CATALOG = 1;
	int SITE_FEATURE_COUNT = 2;

	int DEVICE = 1;
	int DEVICE__NAME = 0;
	int DEVICE__POWER = 1;
	int DEVICE_FEATURE_COUNT = 2;

	int NETWORK_NODE = 2;
	/**
	 * Inherited features keep the supertype's IDs, and new ones are numbered after them:
	 * NETWORK_NODE__PERFORMANCE is DEVICE_FEATURE_COUNT + 0 = 2, and the count becomes 3.
	 */
	int NETWORK_NODE__NAME = DEVICE__NAME;
	int NETWORK_NODE__POWER = DEVICE__POWER;
	int NETWORK_NODE__PERFORMANCE = DEVICE_FEATURE_COUNT + 0;
	int NETWORK_NODE_FEATURE_COUNT = DEVICE_FEATURE_COUNT + 1;

	int SERVER_NODE = 3;
	int SERVER_NODE__NAME = NETWORK_NODE__NAME;
	int SERVER_NODE__POWER = NETWORK_NODE__POWER;
	int SERVER_NODE__PERFORMANCE = NETWORK_NODE__PERFORMANCE;
	int SERVER_NODE_FEATURE_COUNT = NETWORK_NODE_FEATURE_COUNT + 0;

	int CLIENT_NODE = 4;
	int CLIENT_NODE__NAME = NETWORK_NODE__NAME;
	int CLIENT_NODE__POWER = NETWORK_NODE__POWER;
	int CLIENT_NODE__PERFORMANCE = NETWORK_NODE__PERFORMANCE;
	int CLIENT_NODE_FEATURE_COUNT = NETWORK_NODE_FEATURE_COUNT + 0;

	int COOLING = 5;
	int COOLING__NAME = DEVICE__NAME;
	int COOLING__POWER = DEVICE__POWER;
	/**
	 * The cooling's capacity is also 2, the same number as performance; this is harmless because
	 * the two classes are in separate branches below Device.
	 */
	int COOLING__CAPACITY = DEVICE_FEATURE_COUNT + 0;
	int COOLING_FEATURE_COUNT = DEVICE_FEATURE_COUNT + 1;

	int UNINTERRUPTIBLE_POWER_SUPPLY = 6;
	int UNINTERRUPTIBLE_POWER_SUPPLY__NAME = DEVICE__NAME;
	int UNINTERRUPTIBLE_POWER_SUPPLY__POWER = DEVICE__POWER;
	int UNINTERRUPTIBLE_POWER_SUPPLY__CAPACITY = DEVICE_FEATURE_COUNT + 0;
	int UNINTERRUPTIBLE_POWER_SUPPLY_FEATURE_COUNT = DEVICE_FEATURE_COUNT + 1;

	EClass getSite();

	EReference getSite_Devices();

	EReference getSite_Catalog();

	EClass getDevice();

	EAttribute getDevice_Name();

	EAttribute getDevice_Power();

	EClass getNetworkNode();

	EAttribute getNetworkNode_Performance();

	EClass getServerNode();

	EClass getClientNode();

	EClass getCooling();

	EAttribute getCooling_Capacity();

	EClass getUninterruptiblePowerSupply();

	EAttribute getUninterruptiblePowerSupply_Capacity();

	PAMFactory getPAMFactory();

	/**
	 * Defines literals for the meta objects that represent each class and each feature of each
	 * class.
	 */
	interface Literals {
		/**
		 * Each literal is filled from eINSTANCE when this nested interface is initialized, so it
		 * is the same object that the matching getter returns.
		 */
		EClass SITE = eINSTANCE.getSite();

		EReference SITE__DEVICES = eINSTANCE.getSite_Devices();

		EReference SITE__CATALOG = eINSTANCE.getSite_Catalog();

		EClass DEVICE = eINSTANCE.getDevice();

		EAttribute DEVICE__NAME = eINSTANCE.getDevice_Name();

		EAttribute DEVICE__POWER = eINSTANCE.getDevice_Power();

		EClass NETWORK_NODE = eINSTANCE.getNetworkNode();

		EAttribute NETWORK_NODE__PERFORMANCE = eINSTANCE.getNetworkNode_Performance();

		EClass SERVER_NODE = eINSTANCE.getServerNode();

		EClass CLIENT_NODE = eINSTANCE.getClientNode();

		EClass COOLING = eINSTANCE.getCooling();

		EAttribute COOLING__CAPACITY = eINSTANCE.getCooling_Capacity();

		EClass UNINTERRUPTIBLE_POWER_SUPPLY = eINSTANCE.getUninterruptiblePowerSupply();

		EAttribute UNINTERRUPTIBLE_POWER_SUPPLY__CAPACITY = eINSTANCE.getUninterruptiblePowerSupply_Capacity();
	}
}
