package PAM;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Device</b></em>': a named device and the power
 * (watts) it draws.
 *
 * @see PAM.PAMPackage#getDevice()
 * @model abstract="true"
 */
public interface Device extends EObject {
	/**
	 * @see #setName(String)
	 * @see PAM.PAMPackage#getDevice_Name()
	 * @model
	 */
	String getName();

	/**
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * @see #setPower(double)
	 * @see PAM.PAMPackage#getDevice_Power()
	 * @model
	 */
	double getPower();

	/**
	 * @see #getPower()
	 */
	void setPower(double value);
}
