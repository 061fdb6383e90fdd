/*
 * Holds two NetworkNode elements as an unordered pair. Equality ignores order, so <A, B> equals
 * <B, A>, and toString prints both names in stored order. Both fields must be non-null, because
 * equals and toString dereference them.
 */
package pam.refactorings;

import PAM.NetworkNode;

public class NetworkNodePair {

	private NetworkNode node1;
	private NetworkNode node2;
	
	public NetworkNode getNode1() {
		return node1;
	}

	public NetworkNode getNode2() {
		return node2;
	}

	public NetworkNodePair(NetworkNode node1, NetworkNode node2) {
		this.node1 = node1;
		this.node2 = node2;
	}
	
	@Override
	public String toString() {
		return new StringBuilder("<").append(node1.getName()).append(", ").append(node2.getName()).append(">").toString();
	}
	
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof NetworkNodePair))
			return false;
		
		NetworkNodePair np = (NetworkNodePair) o;
		
		if ((this.node1.equals(np.node1) && this.node2.equals(np.node2))
				 || (this.node1.equals(np.node2) && this.node2.equals(np.node1))) {
			return true;
		}
		
		return false;
	}
}
