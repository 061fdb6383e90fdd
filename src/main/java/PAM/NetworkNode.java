package PAM;

/**
 * A representation of the model object '<em><b>Network Node</b></em>': a device of the network and
 * its performance.
 *
 * @see PAM.PAMPackage#getNetworkNode()
 * @model
 */
public interface NetworkNode extends Device {
	/**
	 * @see #setPerformance(double)
	 * @see PAM.PAMPackage#getNetworkNode_Performance()
	 * @model
	 */
	double getPerformance();

	/**
	 * @see #getPerformance()
	 */
	void setPerformance(double value);
}
