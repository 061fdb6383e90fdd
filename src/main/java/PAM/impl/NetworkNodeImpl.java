/*
 * Adds a performance value to the device attributes and serves it under feature ID
 * NETWORK_NODE__PERFORMANCE (2). ServerNodeImpl and ClientNodeImpl extend this class and change
 * only the EClass they report. The class is concrete, so the factory also creates plain network
 * nodes.
 */
package PAM.impl;

import PAM.NetworkNode;
import PAM.PAMPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Network Node</b></em>'.
 */
public class NetworkNodeImpl extends DeviceImpl implements NetworkNode {
	protected static final double PERFORMANCE_EDEFAULT = 0.0;

	protected double performance = PERFORMANCE_EDEFAULT;

	protected NetworkNodeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The subclasses override this, so eClass() of a server or client node returns its own
		// class rather than this one.
		return PAMPackage.Literals.NETWORK_NODE;
	}

	public double getPerformance() {
		return performance;
	}

	public void setPerformance(double newPerformance) {
		double oldPerformance = performance;
		performance = newPerformance;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PAMPackage.NETWORK_NODE__PERFORMANCE, oldPerformance, performance));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PAMPackage.NETWORK_NODE__PERFORMANCE:
				return getPerformance();
		}
		// IDs 0 and 1 fall through to DeviceImpl, which handles name and power.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PAMPackage.NETWORK_NODE__PERFORMANCE:
				setPerformance((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PAMPackage.NETWORK_NODE__PERFORMANCE:
				// An unset writes the 0.0 default through the setter, so listeners receive a SET
				// notification, not an UNSET one.
				setPerformance(PERFORMANCE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PAMPackage.NETWORK_NODE__PERFORMANCE:
				return performance != PERFORMANCE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// The text is added after the device's text, for example "(name: sw, power: 40.0)
		// (performance: 3.0)".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (performance: ");
		result.append(performance);
		result.append(')');
		return result.toString();
	}
}
