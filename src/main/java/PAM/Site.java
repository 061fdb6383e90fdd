package PAM;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Site</b></em>': the root of a PAM model. It holds
 * the installed devices and the catalog of devices on offer.
 *
 * @see PAM.PAMPackage#getSite()
 * @model
 */
public interface Site extends EObject {
	/**
	 * Returns the installed devices.
	 *
	 * @see PAM.PAMPackage#getSite_Devices()
	 * @model containment="true"
	 */
	EList<Device> getDevices();

	/**
	 * Returns the devices on offer.
	 *
	 * @see PAM.PAMPackage#getSite_Catalog()
	 * @model containment="true"
	 */
	EList<Device> getCatalog();
}
