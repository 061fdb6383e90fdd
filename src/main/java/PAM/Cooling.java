package PAM;

/**
 * A representation of the model object '<em><b>Cooling</b></em>': a device and the watts of heat
 * it removes.
 *
 * @see PAM.PAMPackage#getCooling()
 * @model
 */
public interface Cooling extends Device {
	/**
	 * @see #setCapacity(double)
	 * @see PAM.PAMPackage#getCooling_Capacity()
	 * @model
	 */
	double getCapacity();

	/**
	 * @see #getCapacity()
	 */
	void setCapacity(double value);
}
