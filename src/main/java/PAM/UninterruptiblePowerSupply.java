package PAM;

/**
 * A representation of the model object '<em><b>Uninterruptible Power Supply</b></em>': a device and
 * the watts it can supply.
 *
 * @see PAM.PAMPackage#getUninterruptiblePowerSupply()
 * @model
 */
public interface UninterruptiblePowerSupply extends Device {
	/**
	 * @see #setCapacity(double)
	 * @see PAM.PAMPackage#getUninterruptiblePowerSupply_Capacity()
	 * @model
	 */
	double getCapacity();

	/**
	 * @see #getCapacity()
	 */
	void setCapacity(double value);
}
