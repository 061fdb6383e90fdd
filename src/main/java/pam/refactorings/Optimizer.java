package pam.refactorings;

import PAM.ClientNode;
import PAM.Cooling;
import PAM.Device;
import PAM.NetworkNode;
import PAM.ServerNode;
import PAM.Site;
import PAM.UninterruptiblePowerSupply;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Finds the devices of a site's catalog that can take the place of installed devices while drawing
 * less power, and the installed devices the site can do without. The site of a device is the Site
 * holding it in its devices. Candidates are copies of catalog entries of the selected device's own
 * class, in catalog order; the "optimal" methods keep only those of the least power (all ties, in
 * the same order). Every call recomputes its result from the model.
 */
public class Optimizer {

	// Capacity of a cooling or UPS, performance of a network node.
	private static double capacity(Device device) {
		if (device instanceof Cooling)
			return ((Cooling) device).getCapacity();
		if (device instanceof UninterruptiblePowerSupply)
			return ((UninterruptiblePowerSupply) device).getCapacity();
		return ((NetworkNode) device).getPerformance();
	}

	// Sum over the installed devices of the given kinds in the device's site, of their capacity
	// when capacity is true, else of their power.
	private static double installed(Device device, boolean capacity, Class<?>... kinds) {
		double sum = 0;
		for (Device installed : ((Site) device.eContainer()).getDevices())
			for (Class<?> kind : kinds)
				if (kind.isInstance(installed))
					sum += capacity ? capacity(installed) : installed.getPower();
		return sum;
	}

	// The entries of the list whose power is the least, in list order.
	private static <E> List<E> optimal(List<E> list, ToDoubleFunction<E> power) {
		double least = Double.POSITIVE_INFINITY;
		for (E entry : list)
			least = Math.min(least, power.applyAsDouble(entry));
		List<E> result = new ArrayList<E>();
		for (E entry : list)
			if (power.applyAsDouble(entry) == least)
				result.add(entry);
		return result;
	}

	// Copies of the catalog entries of the device's class that pass the test.
	@SuppressWarnings("unchecked")
	private static <T extends Device> List<T> candidates(T device, boolean optimal, Predicate<Device> test) {
		List<Device> found = new ArrayList<Device>();
		for (Device entry : ((Site) device.eContainer()).getCatalog())
			if (entry.eClass() == device.eClass() && test.test(entry))
				found.add(entry);
		if (optimal)
			found = optimal(found, Device::getPower);
		List<T> result = new ArrayList<T>();
		for (Device entry : found)
			result.add((T) EcoreUtil.copy(entry));
		return result;
	}

	// Catalog candidates that draw less power and have at least the device's capacity.
	private static <T extends Device> List<T> substitutes(T device, boolean optimal) {
		return candidates(device, optimal,
				x -> capacity(x) >= capacity(device) && x.getPower() < device.getPower());
	}

	// Pairs of catalog entries i <= j of the device's class whose capacities add up to at least
	// the device's and whose powers add up to less than the device's. Each pair holds two copies
	// of its own, also when it takes one entry twice.
	@SuppressWarnings("unchecked")
	private static <T extends Device, P> List<P> pairs(T device, boolean optimal, BiFunction<T, T, P> pair) {
		List<Device> catalog = ((Site) device.eContainer()).getCatalog();
		List<Device[]> found = new ArrayList<Device[]>();
		for (int i = 0; i < catalog.size(); i++)
			for (int j = i; j < catalog.size(); j++) {
				Device a = catalog.get(i), b = catalog.get(j);
				if (a.eClass() == device.eClass() && b.eClass() == device.eClass()
						&& capacity(a) + capacity(b) >= capacity(device)
						&& a.getPower() + b.getPower() < device.getPower())
					found.add(new Device[] { a, b });
			}
		if (optimal)
			found = optimal(found, p -> p[0].getPower() + p[1].getPower());
		List<P> result = new ArrayList<P>();
		for (Device[] p : found)
			result.add(pair.apply((T) EcoreUtil.copy(p[0]), (T) EcoreUtil.copy(p[1])));
		return result;
	}

	// Catalog candidates that can take the place of both devices of a pair.
	private static <T extends Device> List<T> merged(T first, T second, boolean optimal) {
		double capacity = capacity(first) + capacity(second);
		double power = first.getPower() + second.getPower();
		return candidates(first, optimal, x -> capacity(x) >= capacity && x.getPower() < power);
	}

	// Pairs of the device with each other installed device of its class that some catalog entry
	// can replace, in installed order.
	@SuppressWarnings("unchecked")
	private static <T extends Device, P> List<P> mergeable(T device, BiFunction<T, T, P> pair) {
		List<P> result = new ArrayList<P>();
		for (Device other : ((Site) device.eContainer()).getDevices())
			if (other != device && other.eClass() == device.eClass() && !merged(device, (T) other, false).isEmpty())
				result.add(pair.apply(device, (T) other));
		return result;
	}

	// Deletable, and no other deletable installed device of its class draws more power.
	@SuppressWarnings("unchecked")
	private static <T extends Device> boolean optimalDeletable(T device, Predicate<T> deletable) {
		if (!deletable.test(device))
			return false;
		for (Device other : ((Site) device.eContainer()).getDevices())
			if (other.eClass() == device.eClass() && deletable.test((T) other) && other.getPower() > device.getPower())
				return false;
		return true;
	}

	/**
	 * A cooling is deletable when the other installed coolings still remove the heat of the
	 * installed network nodes.
	 */
	public static boolean isDeletable(Cooling cooling) {
		return installed(cooling, true, Cooling.class) - cooling.getCapacity()
				>= installed(cooling, false, NetworkNode.class);
	}

	/**
	 * An uninterruptible power supply is deletable when the other installed ones still supply the
	 * installed network nodes and coolings.
	 */
	public static boolean isDeletable(UninterruptiblePowerSupply ups) {
		return installed(ups, true, UninterruptiblePowerSupply.class) - ups.getCapacity()
				>= installed(ups, false, NetworkNode.class, Cooling.class);
	}

	public static boolean isOptimalDeletable(Cooling cooling) {
		return optimalDeletable(cooling, Optimizer::isDeletable);
	}

	public static boolean isOptimalDeletable(UninterruptiblePowerSupply ups) {
		return optimalDeletable(ups, Optimizer::isDeletable);
	}

	public static List<Cooling> getBetterCoolingWithoutContext(Cooling cooling) {
		return substitutes(cooling, false);
	}

	public static List<Cooling> getOptimalCoolingWithoutContext(Cooling cooling) {
		return substitutes(cooling, true);
	}

	/**
	 * Coolings that draw less power and, in place of the given one, leave the installed coolings
	 * enough capacity for the heat of the installed network nodes.
	 */
	public static List<Cooling> getBetterCoolingWithContext(Cooling cooling) {
		return coolingsWithContext(cooling, false);
	}

	public static List<Cooling> getOptimalCoolingWithContext(Cooling cooling) {
		return coolingsWithContext(cooling, true);
	}

	private static List<Cooling> coolingsWithContext(Cooling cooling, boolean optimal) {
		double capacity = installed(cooling, true, Cooling.class) - cooling.getCapacity();
		double heat = installed(cooling, false, NetworkNode.class);
		return candidates(cooling, optimal,
				x -> x.getPower() < cooling.getPower() && capacity + capacity(x) >= heat);
	}

	public static List<UninterruptiblePowerSupply> getBetterUPSwithoutContext(UninterruptiblePowerSupply ups) {
		return substitutes(ups, false);
	}

	public static List<UninterruptiblePowerSupply> getOptimalUPSwithoutContext(UninterruptiblePowerSupply ups) {
		return substitutes(ups, true);
	}

	/**
	 * Uninterruptible power supplies that draw less power and, in place of the given one, leave
	 * the installed ones enough capacity for the installed network nodes and coolings.
	 */
	public static List<UninterruptiblePowerSupply> getBetterUPSwithContext(UninterruptiblePowerSupply ups) {
		return upssWithContext(ups, false);
	}

	public static List<UninterruptiblePowerSupply> getOptimalUPSwithContext(UninterruptiblePowerSupply ups) {
		return upssWithContext(ups, true);
	}

	private static List<UninterruptiblePowerSupply> upssWithContext(UninterruptiblePowerSupply ups, boolean optimal) {
		double capacity = installed(ups, true, UninterruptiblePowerSupply.class) - ups.getCapacity();
		double load = installed(ups, false, NetworkNode.class, Cooling.class);
		return candidates(ups, optimal,
				x -> x.getPower() < ups.getPower() && capacity + capacity(x) >= load);
	}

	public static List<NetworkNode> getBetterNetworkNodes(NetworkNode node) {
		return substitutes(node, false);
	}

	public static List<NetworkNode> getOptimalNetworkNodes(NetworkNode node) {
		return substitutes(node, true);
	}

	public static List<ServerNode> getBetterServerNodes(ServerNode server) {
		return substitutes(server, false);
	}

	public static List<ServerNode> getOptimalServerNodes(ServerNode server) {
		return substitutes(server, true);
	}

	public static List<ClientNode> getBetterClientNodes(ClientNode client) {
		return substitutes(client, false);
	}

	public static List<ClientNode> getOptimalClientNodes(ClientNode client) {
		return substitutes(client, true);
	}

	public static List<CoolingPair> getBetterCoolingPairs(Cooling cooling) {
		return pairs(cooling, false, CoolingPair::new);
	}

	public static List<CoolingPair> getOptimalCoolingPairs(Cooling cooling) {
		return pairs(cooling, true, CoolingPair::new);
	}

	public static List<UninterruptiblePowerSupplyPair> getBetterUPSPairs(UninterruptiblePowerSupply ups) {
		return pairs(ups, false, UninterruptiblePowerSupplyPair::new);
	}

	public static List<UninterruptiblePowerSupplyPair> getOptimalUPSPairs(UninterruptiblePowerSupply ups) {
		return pairs(ups, true, UninterruptiblePowerSupplyPair::new);
	}

	public static List<NetworkNodePair> getBetterNetworkNodePairs(NetworkNode node) {
		return pairs(node, false, NetworkNodePair::new);
	}

	public static List<NetworkNodePair> getOptimalNetworkNodePairs(NetworkNode node) {
		return pairs(node, true, NetworkNodePair::new);
	}

	public static List<CoolingPair> getMergeableCoolingPairs(Cooling cooling) {
		return mergeable(cooling, CoolingPair::new);
	}

	public static List<Cooling> getBetterCooling(CoolingPair pair) {
		return merged(pair.getCooling1(), pair.getCooling2(), false);
	}

	public static List<Cooling> getOptimalCooling(CoolingPair pair) {
		return merged(pair.getCooling1(), pair.getCooling2(), true);
	}

	public static List<UninterruptiblePowerSupplyPair> getMergeableUPSPairs(UninterruptiblePowerSupply ups) {
		return mergeable(ups, UninterruptiblePowerSupplyPair::new);
	}

	public static List<UninterruptiblePowerSupply> getBetterUPS(UninterruptiblePowerSupplyPair pair) {
		return merged(pair.getUps1(), pair.getUps2(), false);
	}

	public static List<UninterruptiblePowerSupply> getOptimalUPS(UninterruptiblePowerSupplyPair pair) {
		return merged(pair.getUps1(), pair.getUps2(), true);
	}

	public static List<NetworkNodePair> getMergeableNetworkNodePairs(NetworkNode node) {
		return mergeable(node, NetworkNodePair::new);
	}

	public static List<NetworkNode> getBetterNetworkNode(NetworkNodePair pair) {
		return merged(pair.getNode1(), pair.getNode2(), false);
	}

	public static List<NetworkNode> getOptimalNetworkNode(NetworkNodePair pair) {
		return merged(pair.getNode1(), pair.getNode2(), true);
	}
}
