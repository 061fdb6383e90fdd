package PAM;

/**
 * A representation of the model object '<em><b>Client Node</b></em>'.
 *
 * @see PAM.PAMPackage#getClientNode()
 * @model
 */
public interface ClientNode extends NetworkNode {
}
