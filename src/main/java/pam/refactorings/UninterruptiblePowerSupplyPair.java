/*
 * Holds two UninterruptiblePowerSupply elements as an unordered pair. Equality ignores order, and
 * toString prints both names in stored order. Both fields must be non-null, because equals and
 * toString dereference them.
 */
package pam.refactorings;

import PAM.UninterruptiblePowerSupply;

public class UninterruptiblePowerSupplyPair {

	private UninterruptiblePowerSupply ups1;
	private UninterruptiblePowerSupply ups2;
	
	public UninterruptiblePowerSupply getUps1() {
		return ups1;
	}

	public UninterruptiblePowerSupply getUps2() {
		return ups2;
	}

	public UninterruptiblePowerSupplyPair(UninterruptiblePowerSupply ups1, UninterruptiblePowerSupply ups2) {
		this.ups1 = ups1;
		this.ups2 = ups2;
	}
	
	@Override
	public String toString() {
		return new StringBuilder("<").append(ups1.getName()).append(", ").append(ups2.getName()).append(">").toString();
	}
	
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof UninterruptiblePowerSupplyPair))
			return false;
		
		UninterruptiblePowerSupplyPair nup = (UninterruptiblePowerSupplyPair) o;
		
		// The second test swaps sides, so a pair built as (x, y) equals one built as (y, x).
		if ((this.ups1.equals(nup.ups1) && this.ups2.equals(nup.ups2))
				 || (this.ups1.equals(nup.ups2) && this.ups2.equals(nup.ups1))) {
			return true;
		}
		
		return false;
	}
}
