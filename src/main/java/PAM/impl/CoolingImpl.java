/*
 * Stores the capacity of a cooling on top of the name and power kept by DeviceImpl. It exposes the
 * capacity through the typed getter and setter and through the reflective methods, which handle
 * COOLING__CAPACITY themselves and pass every other feature ID on to DeviceImpl.
 */
package PAM.impl;

import PAM.Cooling;
import PAM.PAMPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Cooling</b></em>'.
 */
public class CoolingImpl extends DeviceImpl implements Cooling {
	protected static final double CAPACITY_EDEFAULT = 0.0;

	protected double capacity = CAPACITY_EDEFAULT;

	protected CoolingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PAMPackage.Literals.COOLING;
	}

	public double getCapacity() {
		return capacity;
	}

	public void setCapacity(double newCapacity) {
		double oldCapacity = capacity;
		capacity = newCapacity;
		// The field is always written, but a notification with the old and new values is built
		// only when listeners are attached.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PAMPackage.COOLING__CAPACITY, oldCapacity, capacity));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PAMPackage.COOLING__CAPACITY:
				return getCapacity();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PAMPackage.COOLING__CAPACITY:
				// Reflective values arrive boxed, and casting to Double unboxes the value for the
				// primitive setter.
				setCapacity((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PAMPackage.COOLING__CAPACITY:
				setCapacity(CAPACITY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PAMPackage.COOLING__CAPACITY:
				// An explicit capacity of 0.0 equals the default, so it reads as not set.
				return capacity != CAPACITY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (capacity: ");
		result.append(capacity);
		result.append(')');
		return result.toString();
	}
}
