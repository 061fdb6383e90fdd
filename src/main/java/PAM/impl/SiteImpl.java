/*
 * Acts as the root of a PAM model: a site owns two separate containment lists of devices, the
 * installed devices and the catalog. It exposes them through typed getters and through reflective
 * switches on SITE__DEVICES (0) and SITE__CATALOG (1). Each list is created on first access, and
 * because of containment a device is in at most one of the two lists at a time.
 */
package PAM.impl;

import PAM.Device;
import PAM.PAMPackage;
import PAM.Site;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Site</b></em>'.
 */
public class SiteImpl extends MinimalEObjectImpl.Container implements Site {
	/**
	 * This field stays null until getDevices first runs, and eIsSet reads it directly.
	 */
	protected EList<Device> devices;

	protected EList<Device> catalog;

	protected SiteImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PAMPackage.Literals.SITE;
	}

	public EList<Device> getDevices() {
		if (devices == null) {
			// The list records this site and the feature ID, so adding a device sets the device's
			// container and removing it clears the container.
			devices = new EObjectContainmentEList<Device>(Device.class, this, PAMPackage.SITE__DEVICES);
		}
		return devices;
	}

	public EList<Device> getCatalog() {
		if (catalog == null) {
			catalog = new EObjectContainmentEList<Device>(Device.class, this, PAMPackage.SITE__CATALOG);
		}
		return catalog;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PAMPackage.SITE__DEVICES:
				// This runs when a contained device is detached, for example to move to another
				// container; basicRemove removes it from the matching list without starting
				// another inverse update.
				return ((InternalEList<?>)getDevices()).basicRemove(otherEnd, msgs);
			case PAMPackage.SITE__CATALOG:
				return ((InternalEList<?>)getCatalog()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PAMPackage.SITE__DEVICES:
				return getDevices();
			case PAMPackage.SITE__CATALOG:
				return getCatalog();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PAMPackage.SITE__DEVICES:
				// Setting the feature replaces the whole list: the list is cleared first, then the
				// given devices are added in their order.
				getDevices().clear();
				getDevices().addAll((Collection<? extends Device>)newValue);
				return;
			case PAMPackage.SITE__CATALOG:
				getCatalog().clear();
				getCatalog().addAll((Collection<? extends Device>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PAMPackage.SITE__DEVICES:
				getDevices().clear();
				return;
			case PAMPackage.SITE__CATALOG:
				getCatalog().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PAMPackage.SITE__DEVICES:
				// This reads the field rather than calling the getter, so checking does not create
				// an empty list; an empty list counts as unset.
				return devices != null && !devices.isEmpty();
			case PAMPackage.SITE__CATALOG:
				return catalog != null && !catalog.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
