/*
 * Holds the name and power that every PAM device shares and serves them through both typed and
 * reflective access. The class is abstract: each subclass supplies its own EClass and extends each
 * reflective switch with its own feature IDs, then falls back here for IDs 0 and 1. Because it
 * extends MinimalEObjectImpl.Container, a device can be held by a Site's containment lists.
 */
package PAM.impl;

import PAM.Device;
import PAM.PAMPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Device</b></em>'.
 */
public abstract class DeviceImpl extends MinimalEObjectImpl.Container implements Device {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final double POWER_EDEFAULT = 0.0;

	protected double power = POWER_EDEFAULT;

	protected DeviceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PAMPackage.Literals.DEVICE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// A notification is built only when eNotificationRequired reports listeners, and it
		// carries both the old and the new name, even when they are equal.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PAMPackage.DEVICE__NAME, oldName, name));
	}

	public double getPower() {
		return power;
	}

	public void setPower(double newPower) {
		double oldPower = power;
		power = newPower;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PAMPackage.DEVICE__POWER, oldPower, power));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PAMPackage.DEVICE__NAME:
				return getName();
			case PAMPackage.DEVICE__POWER:
				return getPower();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PAMPackage.DEVICE__NAME:
				setName((String)newValue);
				return;
			case PAMPackage.DEVICE__POWER:
				setPower((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PAMPackage.DEVICE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case PAMPackage.DEVICE__POWER:
				setPower(POWER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PAMPackage.DEVICE__NAME:
				// Because the default is null, this reduces to name != null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case PAMPackage.DEVICE__POWER:
				// Power 0.0 cannot be told apart from the default here, so it reads as not set.
				return power != POWER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form, without its attribute values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		// For a device named fan that draws 12.5 this appends " (name: fan, power: 12.5)", and
		// subclasses add their own bracket after it.
		result.append(" (name: ");
		result.append(name);
		result.append(", power: ");
		result.append(power);
		result.append(')');
		return result.toString();
	}
}
