package PAM;

/**
 * A representation of the model object '<em><b>Server Node</b></em>'.
 *
 * @see PAM.PAMPackage#getServerNode()
 * @model
 */
public interface ServerNode extends NetworkNode {
}
