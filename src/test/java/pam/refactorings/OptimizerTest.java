/*
 * Unit tests for the static Optimizer queries, each on a small Site built in code. Installed
 * devices go into getDevices and candidates into getCatalog, and the expected candidates are
 * compared as space-joined names. The tests cover single substitutes without and with the rest of
 * the site counted, deletability, catalog pairs that replace one device, and merging two installed
 * devices. Each test method gets its own instance, and so its own empty site.
 */
package pam.refactorings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import PAM.ClientNode;
import PAM.Cooling;
import PAM.Device;
import PAM.NetworkNode;
import PAM.PAMFactory;
import PAM.ServerNode;
import PAM.Site;
import PAM.UninterruptiblePowerSupply;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Checks the Optimizer's rules on small sites built in code.
 */
public class OptimizerTest {

	private static final PAMFactory F = PAMFactory.eINSTANCE;

	private final Site site = F.createSite();

	// Adds the device to the list with the given name, power and capacity (nodes: performance).
	private static <T extends Device> T add(List<Device> list, T device, String name, double power, double capacity) {
		device.setName(name);
		device.setPower(power);
		// Cooling and UPS take the last argument as capacity. Any other device is cast to
		// NetworkNode and takes it as performance, so only node types may reach that branch.
		if (device instanceof Cooling)
			((Cooling) device).setCapacity(capacity);
		else if (device instanceof UninterruptiblePowerSupply)
			((UninterruptiblePowerSupply) device).setCapacity(capacity);
		else
			((NetworkNode) device).setPerformance(capacity);
		list.add(device);
		return device;
	}

	private static String names(List<?> list) {
		List<String> names = new ArrayList<String>();
		// Devices print their name and other items, such as pairs, their toString, so a pair list
		// reads like "<k1, k4>".
		for (Object o : list)
			names.add(o instanceof Device ? ((Device) o).getName() : o.toString());
		return String.join(" ", names);
	}

	/**
	 * c draws 50 and removes 100, so a better cooling must draw less and still reach 100.
	 * sameCapacity (30, 100), k3 (20, 150) and k5 (20, 300) qualify; samePower draws 50 and
	 * tooSmall reaches only 99. The optimal ones have the lowest draw, 20, which gives k3 and k5.
	 */
	@Test
	public void substitutesWithoutContext() {
		Cooling c = add(site.getDevices(), F.createCooling(), "c", 50, 100);
		NetworkNode n = add(site.getDevices(), F.createNetworkNode(), "n", 100, 10);
		ServerNode s = add(site.getDevices(), F.createServerNode(), "s", 100, 10);
		ClientNode cl = add(site.getDevices(), F.createClientNode(), "cl", 5, 10);
		List<Device> catalog = site.getCatalog();
		add(catalog, F.createCooling(), "samePower", 50, 200);
		Cooling sameCapacity = add(catalog, F.createCooling(), "sameCapacity", 30, 100);
		add(catalog, F.createCooling(), "k3", 20, 150);
		add(catalog, F.createCooling(), "tooSmall", 20, 99);
		add(catalog, F.createCooling(), "k5", 20, 300);
		add(catalog, F.createUninterruptiblePowerSupply(), "ups", 1, 1000);
		add(catalog, F.createServerNode(), "s1", 10, 50);
		add(catalog, F.createNetworkNode(), "m1", 99, 10);
		add(catalog, F.createNetworkNode(), "m2", 100, 20);
		add(catalog, F.createClientNode(), "cl1", 1, 10);

		List<Cooling> better = Optimizer.getBetterCoolingWithoutContext(c);
		assertEquals("sameCapacity k3 k5", names(better));
		// The candidate returned is a different object from the catalog entry, and the repeated
		// calls show that the catalog yields the same list again.
		assertNotSame(sameCapacity, better.get(0));
		assertEquals("sameCapacity k3 k5", names(Optimizer.getBetterCoolingWithoutContext(c)));
		assertEquals("k3 k5", names(Optimizer.getOptimalCoolingWithoutContext(c)));
		assertEquals("k3 k5", names(Optimizer.getOptimalCoolingWithoutContext(c)));

		// Nodes: by performance, and of the node's own class only.
		assertEquals("m1", names(Optimizer.getBetterNetworkNodes(n)));
		// m1 draws 99 < 100 at performance 10, while m2 draws the same 100 and is left out. The
		// server s1 is not offered for a network node.
		assertEquals("m1", names(Optimizer.getOptimalNetworkNodes(n)));
		assertEquals("s1", names(Optimizer.getBetterServerNodes(s)));
		assertEquals("cl1", names(Optimizer.getOptimalClientNodes(cl)));
	}

	/**
	 * The 70 is the draw of both coolings (40 + 30); the UPS draws are not counted. x2 falls 1
	 * short and x3 draws no less than c1. Against c1's own capacity of 80, without context, x1 is
	 * too small. y1 (19, 90) and y3 (1, 95) qualify, and y3 is optimal with the lowest draw.
	 */
	@Test
	public void substitutesWithContext() {
		add(site.getDevices(), F.createNetworkNode(), "n", 100, 10);
		Cooling c1 = add(site.getDevices(), F.createCooling(), "c1", 40, 80);
		add(site.getDevices(), F.createCooling(), "c2", 30, 50);
		UninterruptiblePowerSupply u1 = add(site.getDevices(), F.createUninterruptiblePowerSupply(), "u1", 20, 100);
		add(site.getDevices(), F.createUninterruptiblePowerSupply(), "u2", 5, 80);
		List<Device> catalog = site.getCatalog();
		// Heat 100, the other cooling removes 50: a cooling needs 50.
		add(catalog, F.createCooling(), "x1", 39, 50);
		add(catalog, F.createCooling(), "x2", 10, 49);
		add(catalog, F.createCooling(), "x3", 40, 500);
		// Load 100 + 70, the other UPS supplies 80: a UPS needs 90.
		add(catalog, F.createUninterruptiblePowerSupply(), "y1", 19, 90);
		add(catalog, F.createUninterruptiblePowerSupply(), "y2", 1, 89);
		add(catalog, F.createUninterruptiblePowerSupply(), "y3", 1, 95);
		add(catalog, F.createUninterruptiblePowerSupply(), "y4", 20, 500);

		assertEquals("x1", names(Optimizer.getBetterCoolingWithContext(c1)));
		assertEquals("x1", names(Optimizer.getOptimalCoolingWithContext(c1)));
		assertEquals("", names(Optimizer.getBetterCoolingWithoutContext(c1)));
		assertEquals("y1 y3", names(Optimizer.getBetterUPSwithContext(u1)));
		assertEquals("y3", names(Optimizer.getOptimalUPSwithContext(u1)));
	}

	/**
	 * Removing c1 leaves 60 + 90 = 150, equal to the heat, which still counts as deletable. The
	 * optimal deletable cooling is the deletable one that draws the most: c1, at 50.
	 */
	@Test
	public void deletable() {
		NetworkNode n = add(site.getDevices(), F.createNetworkNode(), "n", 150, 10);
		Cooling c1 = add(site.getDevices(), F.createCooling(), "c1", 50, 150);
		Cooling c2 = add(site.getDevices(), F.createCooling(), "c2", 20, 60);
		Cooling c3 = add(site.getDevices(), F.createCooling(), "c3", 40, 90);
		// Heat 150, coolings 300: all deletable (c1 just so), c1 draws the most.
		assertTrue(Optimizer.isDeletable(c1) && Optimizer.isDeletable(c2) && Optimizer.isDeletable(c3));
		assertTrue(Optimizer.isOptimalDeletable(c1));
		assertFalse(Optimizer.isOptimalDeletable(c3));

		// Heat 200: c1 is required, so c3 is the optimal one.
		n.setPower(200);
		// Without c1 only 150 < 200 remains. c2 (leaving 240) and c3 (leaving 210) stay deletable,
		// and c3 draws more.
		assertFalse(Optimizer.isDeletable(c1));
		assertFalse(Optimizer.isOptimalDeletable(c1));
		assertTrue(Optimizer.isOptimalDeletable(c3));
		assertFalse(Optimizer.isOptimalDeletable(c2));

		// Load 200 + 110 = 310.
		UninterruptiblePowerSupply u1 = add(site.getDevices(), F.createUninterruptiblePowerSupply(), "u1", 10, 310);
		UninterruptiblePowerSupply u2 = add(site.getDevices(), F.createUninterruptiblePowerSupply(), "u2", 5, 309);
		// Without u1 only 309 < 310 remains. Without u2, 310 remains, so u2 is the only deletable
		// UPS and therefore the optimal one.
		assertFalse(Optimizer.isDeletable(u1));
		assertTrue(Optimizer.isDeletable(u2));
		assertFalse(Optimizer.isOptimalDeletable(u1));
		assertTrue(Optimizer.isOptimalDeletable(u2));
	}

	/**
	 * A pair must draw less than c's 50 in total and reach at least 100. <k1, k2> draws 50 and
	 * <k1, k3> reaches 90, so both are left out. The expected list holds each pair once, earlier
	 * entry first, and may repeat an entry. <k3, k4> draws 25, the lowest.
	 */
	@Test
	public void pairs() {
		Cooling c = add(site.getDevices(), F.createCooling(), "c", 50, 100);
		NetworkNode n = add(site.getDevices(), F.createNetworkNode(), "n", 100, 10);
		List<Device> catalog = site.getCatalog();
		Cooling k1 = add(catalog, F.createCooling(), "k1", 20, 50);
		add(catalog, F.createCooling(), "k2", 30, 50);
		add(catalog, F.createCooling(), "k3", 10, 40);
		add(catalog, F.createCooling(), "k4", 15, 60);
		add(catalog, F.createUninterruptiblePowerSupply(), "u", 1, 500);
		add(catalog, F.createServerNode(), "s", 1, 100);
		add(catalog, F.createNetworkNode(), "m", 40, 5);

		List<CoolingPair> split = Optimizer.getBetterCoolingPairs(c);
		assertEquals("<k1, k1> <k1, k4> <k2, k4> <k3, k4> <k4, k4>", names(split));
		assertEquals(names(split), names(Optimizer.getBetterCoolingPairs(c)));
		assertEquals("<k3, k4>", names(Optimizer.getOptimalCoolingPairs(c)));
		// A pair that repeats an entry holds two distinct objects, and neither is the catalog
		// instance.
		CoolingPair twice = split.get(0);
		assertNotSame(twice.getCooling1(), twice.getCooling2());
		assertNotSame(k1, twice.getCooling1());
		NetworkNodePair nodes = Optimizer.getOptimalNetworkNodePairs(n).get(0);
		// <m, m> draws 80 < 100 and reaches performance 10. The server s is not paired for a
		// network node.
		assertEquals("<m, m>", names(Optimizer.getBetterNetworkNodePairs(n)));
		assertNotSame(nodes.getNode1(), nodes.getNode2());
	}

	/**
	 * c1 and c2 together draw 60 and remove 100. k (59) and k3 (50) qualify, samePower draws 60
	 * and k2 reaches 99. The pair holds the installed c2 itself. n1 merges with n2 but not with
	 * the server s, and m (50, 10) replaces them.
	 */
	@Test
	public void merge() {
		Cooling c1 = add(site.getDevices(), F.createCooling(), "c1", 30, 50);
		add(site.getDevices(), F.createUninterruptiblePowerSupply(), "u", 30, 10);
		Cooling c2 = add(site.getDevices(), F.createCooling(), "c2", 30, 50);
		NetworkNode n1 = add(site.getDevices(), F.createNetworkNode(), "n1", 30, 5);
		add(site.getDevices(), F.createServerNode(), "s", 30, 5);
		add(site.getDevices(), F.createNetworkNode(), "n2", 30, 5);
		List<Device> catalog = site.getCatalog();
		add(catalog, F.createCooling(), "k", 59, 100);
		add(catalog, F.createCooling(), "samePower", 60, 200);
		add(catalog, F.createCooling(), "k2", 10, 99);
		add(catalog, F.createCooling(), "k3", 50, 100);
		add(catalog, F.createNetworkNode(), "m", 50, 10);
		add(catalog, F.createServerNode(), "sm", 1, 100);

		List<CoolingPair> pairs = Optimizer.getMergeableCoolingPairs(c1);
		assertEquals("<c1, c2>", names(pairs));
		assertSame(c2, pairs.get(0).getCooling2());
		assertEquals("k k3", names(Optimizer.getBetterCooling(pairs.get(0))));
		assertEquals("k3", names(Optimizer.getOptimalCooling(pairs.get(0))));
		List<NetworkNodePair> nodes = Optimizer.getMergeableNetworkNodePairs(n1);
		assertEquals("<n1, n2>", names(nodes));
		assertEquals("m", names(Optimizer.getOptimalNetworkNode(nodes.get(0))));
	}
}
