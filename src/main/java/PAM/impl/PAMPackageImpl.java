package PAM.impl;

import PAM.ClientNode;
import PAM.Cooling;
import PAM.Device;
import PAM.NetworkNode;
import PAM.PAMFactory;
import PAM.PAMPackage;
import PAM.ServerNode;
import PAM.Site;
import PAM.UninterruptiblePowerSupply;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>. It builds the classes and features of the PAM
 * model and registers itself under its namespace URI.
 */
public class PAMPackageImpl extends EPackageImpl implements PAMPackage {
	private EClass siteEClass = null;

	private EClass deviceEClass = null;

	private EClass networkNodeEClass = null;

	private EClass serverNodeEClass = null;

	private EClass clientNodeEClass = null;

	private EClass coolingEClass = null;

	private EClass uninterruptiblePowerSupplyEClass = null;

	private PAMPackageImpl() {
		super(eNS_URI, PAMFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others
	 * upon which it depends. Use {@link PAMPackage#eINSTANCE} rather than calling this directly.
	 */
	public static PAMPackage init() {
		if (isInited) return (PAMPackage)EPackage.Registry.INSTANCE.getEPackage(PAMPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredPAMPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		PAMPackageImpl thePAMPackage = registeredPAMPackage instanceof PAMPackageImpl ? (PAMPackageImpl)registeredPAMPackage : new PAMPackageImpl();

		isInited = true;

		// Create package meta-data objects
		thePAMPackage.createPackageContents();

		// Initialize created meta-data
		thePAMPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		thePAMPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(PAMPackage.eNS_URI, thePAMPackage);
		return thePAMPackage;
	}

	public EClass getSite() {
		return siteEClass;
	}

	public EReference getSite_Devices() {
		return (EReference)siteEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSite_Catalog() {
		return (EReference)siteEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDevice() {
		return deviceEClass;
	}

	public EAttribute getDevice_Name() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDevice_Power() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(1);
	}

	public EClass getNetworkNode() {
		return networkNodeEClass;
	}

	public EAttribute getNetworkNode_Performance() {
		return (EAttribute)networkNodeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getServerNode() {
		return serverNodeEClass;
	}

	public EClass getClientNode() {
		return clientNodeEClass;
	}

	public EClass getCooling() {
		return coolingEClass;
	}

	public EAttribute getCooling_Capacity() {
		return (EAttribute)coolingEClass.getEStructuralFeatures().get(0);
	}

	public EClass getUninterruptiblePowerSupply() {
		return uninterruptiblePowerSupplyEClass;
	}

	public EAttribute getUninterruptiblePowerSupply_Capacity() {
		return (EAttribute)uninterruptiblePowerSupplyEClass.getEStructuralFeatures().get(0);
	}

	public PAMFactory getPAMFactory() {
		return (PAMFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no affect on
	 * any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		siteEClass = createEClass(SITE);
		createEReference(siteEClass, SITE__DEVICES);
		createEReference(siteEClass, SITE__CATALOG);

		deviceEClass = createEClass(DEVICE);
		createEAttribute(deviceEClass, DEVICE__NAME);
		createEAttribute(deviceEClass, DEVICE__POWER);

		networkNodeEClass = createEClass(NETWORK_NODE);
		createEAttribute(networkNodeEClass, NETWORK_NODE__PERFORMANCE);

		serverNodeEClass = createEClass(SERVER_NODE);

		clientNodeEClass = createEClass(CLIENT_NODE);

		coolingEClass = createEClass(COOLING);
		createEAttribute(coolingEClass, COOLING__CAPACITY);

		uninterruptiblePowerSupplyEClass = createEClass(UNINTERRUPTIBLE_POWER_SUPPLY);
		createEAttribute(uninterruptiblePowerSupplyEClass, UNINTERRUPTIBLE_POWER_SUPPLY__CAPACITY);
	}

	private boolean isInitialized = false;

	/**
	 * Completes the initialization of the package and its meta-model. This method is guarded to
	 * have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Add supertypes to classes
		networkNodeEClass.getESuperTypes().add(this.getDevice());
		serverNodeEClass.getESuperTypes().add(this.getNetworkNode());
		clientNodeEClass.getESuperTypes().add(this.getNetworkNode());
		coolingEClass.getESuperTypes().add(this.getDevice());
		uninterruptiblePowerSupplyEClass.getESuperTypes().add(this.getDevice());

		// Initialize classes and features; add operations and parameters
		initEClass(siteEClass, Site.class, "Site", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSite_Devices(), this.getDevice(), null, "devices", null, 0, -1, Site.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSite_Catalog(), this.getDevice(), null, "catalog", null, 0, -1, Site.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(deviceEClass, Device.class, "Device", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDevice_Name(), ecorePackage.getEString(), "name", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDevice_Power(), ecorePackage.getEDouble(), "power", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(networkNodeEClass, NetworkNode.class, "NetworkNode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNetworkNode_Performance(), ecorePackage.getEDouble(), "performance", null, 0, 1, NetworkNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(serverNodeEClass, ServerNode.class, "ServerNode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(clientNodeEClass, ClientNode.class, "ClientNode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(coolingEClass, Cooling.class, "Cooling", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCooling_Capacity(), ecorePackage.getEDouble(), "capacity", null, 0, 1, Cooling.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(uninterruptiblePowerSupplyEClass, UninterruptiblePowerSupply.class, "UninterruptiblePowerSupply", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getUninterruptiblePowerSupply_Capacity(), ecorePackage.getEDouble(), "capacity", null, 0, 1, UninterruptiblePowerSupply.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}
}
