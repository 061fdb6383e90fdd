/*
 * Holds two Cooling elements as an unordered pair. Equality ignores order, so <A, B> equals <B,
 * A>, and toString prints both names in stored order. Both fields must be non-null, because equals
 * and toString dereference them.
 */
package pam.refactorings;

import PAM.Cooling;

public class CoolingPair {
	private Cooling cooling1;
	private Cooling cooling2;
	
	public CoolingPair(Cooling cooling1, Cooling cooling2) {
		this.cooling1 = cooling1;
		this.cooling2 = cooling2;
	}
	
	public Cooling getCooling1() {
		return cooling1;
	}
	
	public Cooling getCooling2() {
		return cooling2;
	}
	
	@Override
	public String toString() {
		return new StringBuilder("<").append(cooling1.getName()).append(", ").append(cooling2.getName()).append(">").toString();
	}
	
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof CoolingPair))
			return false;
		
		CoolingPair cp = (CoolingPair) o;
		
		if ((this.cooling1.equals(cp.cooling1) && this.cooling2.equals(cp.cooling2))
				 || (this.cooling1.equals(cp.cooling2) && this.cooling2.equals(cp.cooling1))) {
			return true;
		}
		
		return false;
	}
}
