/*
 * Stand-in for the host dispatcher's monitoring MBeans, registered in the MBean server given (the
 * platform server, which the admin code reaches through PogoMBeanServer). The names are
 * com.norbevia:type=<kind>,<pattern> with the patterns the admin resources build: group=System,
 * group=<host>, group=<server group> (DefaultServerGroup for the default one), each of them also
 * with ,service=<type>; dispatcher="<path>" and dispatcher="<path>",service=<type>; and the
 * metric templates template=server, template=serverGroup, template=dispatcher,
 * template=service,service=<type>.
 * Kinds: Metrics, MetricHealth, Control (per pattern), ConsolidatedServerHealth and
 * ConsolidatedOperationalStatus (groups), ServiceHealth and ServiceOperationalStatus (dispatchers,
 * services), ThresholdManager, InteractiveActivities, RolapCubes (query services) and
 * ActivePackages (presentation services).
 * A service is Available until stopped. Its health is Poor while it is unavailable, else the worst
 * health of its metrics (Good without thresholds); a dispatcher's and a group's health is the
 * worst of their own metrics and their members', their status Available, PartiallyAvailable or
 * Unavailable as their services are.
 */
package com.norbevia.dispatcher;

import com.norbevia.pogo.monitoring.jmx.threshold.ThresholdManagerMBean;

import java.net.URI;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenDataException;
import javax.management.openmbean.SimpleType;
import javax.management.openmbean.TabularDataSupport;
import javax.management.openmbean.TabularType;

public class MonitoringMBeans {

	private static final String[] HEALTH = { "NotApplicable", "Good", "Average", "Poor" };

	private static final String[] METRICS = { "NumberOfRequests", "ResponseTime", "SuccessRate" };

	private static final TabularType PACKAGES = RolapCubes.table("packages", "storeID", new String[] { "storeID" }, SimpleType.STRING);

	private final MBeanServer server;

	private final Thresholds thresholds = new Thresholds();

	/** dispatcher path -> service type -> available */
	private final Map<String, Map<String, Boolean>> available = new LinkedHashMap<String, Map<String, Boolean>>();

	/** service pattern -> metric values (requests, response time, success rate, last activity time) */
	private final Map<String, Object[]> metrics = new LinkedHashMap<String, Object[]>();

	/** any other pattern -> the dispatchers and the service type (null: all) whose services' metrics it consolidates */
	private final Map<String, Map.Entry<List<String>, String>> consolidated = new LinkedHashMap<String, Map.Entry<List<String>, String>>();

	private MonitoringMBeans(MBeanServer server) {
		this.server = server;
	}

	public static void register(MBeanServer server, Map<String, List<String>> dispatcherPathsByServerGroup, List<String> services) throws JMException {
		new MonitoringMBeans(server).registerAll(dispatcherPathsByServerGroup, services);
	}

	private void registerAll(Map<String, List<String>> groups, List<String> services) throws JMException {
		register(new ObjectName("com.norbevia:type=ThresholdManager"), new StandardMBean(thresholds, ThresholdManagerMBean.class));
		Map<String, List<String>> hosts = new LinkedHashMap<String, List<String>>();
		List<String> all = new ArrayList<String>();
		long now = System.currentTimeMillis();
		for (List<String> paths : groups.values()) {
			for (String path : paths) {
				all.add(path);
				hosts.computeIfAbsent(URI.create(path).getHost(), host -> new ArrayList<String>()).add(path);
				available.put(path, new LinkedHashMap<String, Boolean>());
				for (String type : services) {
					int i = metrics.size();
					available.get(path).put(type, true);
					metrics.put(servicePattern(path, type), new Object[] { 10L * (i + 1), 50L + 25L * i, 1f - i / 100f, new Date(now - 60000L * i) });
				}
			}
		}
		for (String path : all) {
			List<String> paths = Collections.singletonList(path);
			String pattern = dispatcherPattern(path);
			registerResource(pattern, "template=dispatcher", paths, null);
			registerRelations("ServiceHealth", "ServiceOperationalStatus", pattern, paths, services);
			for (String type : services) {
				registerResource(servicePattern(path, type), "template=service,service=" + type, paths, type);
				for (String kind : new String[] { "ServiceHealth", "ServiceOperationalStatus" }) {
					register(name(kind, servicePattern(path, type)), status(kind, servicePattern(path, type), paths, type));
				}
			}
		}
		for (Map.Entry<String, List<String>> group : groups.entrySet()) {
			registerGroup(group.getKey().length() == 0 ? "DefaultServerGroup" : group.getKey(), "template=serverGroup", group.getValue(), services);
		}
		for (Map.Entry<String, List<String>> host : hosts.entrySet()) {
			registerGroup(host.getKey(), "template=server", host.getValue(), services);
		}
		registerGroup("System", null, all, services);
		List<String> none = Collections.emptyList();
		for (String template : new String[] { "template=server", "template=serverGroup", "template=dispatcher" }) {
			registerResource(template, null, none, null);
		}
		for (String type : services) {
			registerResource("template=service,service=" + type, null, none, type);
		}

		InteractiveActivities activities = new InteractiveActivities();
		if (!all.isEmpty()) {
			for (int i = 0; i < 3; i++) {
				activities.add("i" + (1001 + i), all.get(0), i < 2 ? "executing" : "pending", now - 60000L * (3 - i), i < 2 ? now - 50000L * (3 - i) : null, "admin");
			}
		}
		register(new ObjectName("com.norbevia:type=InteractiveActivities"), activities.mbean());
		for (String path : all) {
			if (services.contains("queryService")) {
				RolapCubes cubes = new RolapCubes();
				cubes.add("Sales", "running");
				cubes.add("Returns", "running", "Sales");
				cubes.add("Inventory", "stopped");
				register(name("RolapCubes", servicePattern(path, "queryService")), cubes.mbean());
			}
			if (services.contains("presentationService")) {
				register(name("ActivePackages", servicePattern(path, "presentationService")),
						new MonitoringMBean().attribute("Packages", MonitoringMBeans::packages));
			}
		}
	}

	/** A server, server group or the system: its own MBeans and those of each service type in it. */
	private void registerGroup(String id, String template, List<String> paths, List<String> services) throws JMException {
		String pattern = "group=" + id;
		registerResource(pattern, template, paths, null);
		for (String type : services) {
			registerResource(pattern + ",service=" + type, template, paths, type);
		}
		registerRelations("ConsolidatedServerHealth", "ConsolidatedOperationalStatus", pattern, paths, services);
	}

	/** Metrics, MetricHealth and Control of a resource made of the services of a type (null: all) of the dispatchers. */
	private void registerResource(String pattern, String template, List<String> paths, String type) throws JMException {
		if (!metrics.containsKey(pattern)) consolidated.put(pattern, new AbstractMap.SimpleEntry<List<String>, String>(paths, type));
		if (template != null) thresholds.setTemplate(name("Metrics", pattern).toString(), name("Metrics", template).toString());
		MonitoringMBean health = new MonitoringMBean();
		for (int i = 0; i < METRICS.length; i++) {
			int item = i;
			health.attribute(METRICS[i], () -> metricHealth(pattern, item));
		}
		register(name("Metrics", pattern), new MonitoringMBean().attribute(METRICS[0], () -> values(pattern)[0]).attribute(METRICS[1], () -> values(pattern)[1])
				.attribute(METRICS[2], () -> values(pattern)[2]).attribute("LastActivityTime", () -> values(pattern)[3])
				.operation("reset", args -> reset(pattern)));
		register(name("MetricHealth", pattern), health);
		if (!paths.isEmpty()) {
			register(name("Control", pattern), new MonitoringMBean().operation("start", args -> setAvailable(paths, type, true))
					.operation("stop", args -> setAvailable(paths, type, false)));
		}
	}

	/**
	 * Health and operational status of a dispatcher or group: its own value, and with "*" that of
	 * each dispatcher ("<path>,Health") and service ("<path>,<type>") in it.
	 */
	private void registerRelations(String healthKind, String statusKind, String pattern, List<String> paths, List<String> services) throws JMException {
		MonitoringMBean health = status(healthKind, pattern, paths, null);
		MonitoringMBean status = status(statusKind, pattern, paths, null);
		for (String path : paths) {
			List<String> dispatcher = Collections.singletonList(path);
			health.attribute(path + ",Health", () -> HEALTH[health(dispatcher, null, dispatcherPattern(path))]);
			status.attribute(path + ",OperationalStatus", () -> status(dispatcher, null));
			for (String type : services) {
				health.attribute(path + "," + type, () -> HEALTH[health(dispatcher, type, servicePattern(path, type))]);
				status.attribute(path + "," + type, () -> status(dispatcher, type));
			}
		}
		register(name(healthKind, pattern), health);
		register(name(statusKind, pattern), status);
	}

	private MonitoringMBean status(String kind, String pattern, List<String> paths, String type) {
		return kind.endsWith("Health") ? new MonitoringMBean().attribute("Health", () -> HEALTH[health(paths, type, pattern)])
				: new MonitoringMBean().attribute("OperationalStatus", () -> status(paths, type));
	}

	/**
	 * The health (index of HEALTH) of the resource of the pattern: of the services of a type (null:
	 * all) of the dispatchers, of the dispatchers' and its own metrics.
	 */
	private synchronized int health(List<String> paths, String type, String pattern) {
		int health = 0;
		for (String path : paths) {
			for (Map.Entry<String, Boolean> service : available.get(path).entrySet()) {
				if (type == null || type.equals(service.getKey())) {
					health = Math.max(health, service.getValue() ? Math.max(1, metricHealth(servicePattern(path, service.getKey()))) : 3);
				}
			}
			if (type == null) health = Math.max(health, metricHealth(dispatcherPattern(path)));
		}
		return health > 0 ? Math.max(health, metricHealth(pattern)) : health;
	}

	private synchronized String status(List<String> paths, String type) {
		int services = 0;
		int up = 0;
		for (String path : paths) {
			for (Map.Entry<String, Boolean> service : available.get(path).entrySet()) {
				if (type == null || type.equals(service.getKey())) {
					services++;
					if (service.getValue()) up++;
				}
			}
		}
		return services == 0 ? "Unknown" : up == services ? "Available" : up == 0 ? "Unavailable" : "PartiallyAvailable";
	}

	private synchronized Object setAvailable(List<String> paths, String type, boolean on) {
		for (String path : paths) {
			for (Map.Entry<String, Boolean> service : available.get(path).entrySet()) {
				if (type == null || type.equals(service.getKey())) service.setValue(on);
			}
		}
		return null;
	}

	/** The worst health of a resource's metrics (index of HEALTH). */
	private int metricHealth(String pattern) {
		int health = 0;
		for (int i = 0; i < METRICS.length; i++) {
			health = Math.max(health, Arrays.asList(HEALTH).indexOf(metricHealth(pattern, i)));
		}
		return health;
	}

	private String metricHealth(String pattern, int item) {
		Object[] values = values(pattern);
		return thresholds.health(name("Metrics", pattern).toString(), METRICS[item], ((Number) values[item]).doubleValue());
	}

	/** Sums of the requests, averages weighted by requests of response time and success rate, latest activity. */
	private Object[] sum(List<String> paths, String type) {
		long requests = 0;
		double time = 0;
		double rate = 0;
		Date last = null;
		for (Object[] values : serviceMetrics(paths, type)) {
			long count = (Long) values[0];
			requests += count;
			time += count * (Long) values[1];
			rate += count * (Float) values[2];
			if (values[3] != null && (last == null || last.before((Date) values[3]))) last = (Date) values[3];
		}
		return new Object[] { requests, requests == 0 ? 0L : Math.round(time / requests), requests == 0 ? 0f : (float) (rate / requests), last };
	}

	/** The metric values of the services of a type (null: all) of the dispatchers. */
	private List<Object[]> serviceMetrics(List<String> paths, String type) {
		List<Object[]> values = new ArrayList<Object[]>();
		for (String path : paths) {
			for (String service : available.get(path).keySet()) {
				if (type == null || type.equals(service)) values.add(metrics.get(servicePattern(path, service)));
			}
		}
		return values;
	}

	/** The metric values of a pattern: a service's own, the others consolidated from their services when read. */
	private synchronized Object[] values(String pattern) {
		Map.Entry<List<String>, String> parts = consolidated.get(pattern);
		return parts == null ? metrics.get(pattern) : sum(parts.getKey(), parts.getValue());
	}

	/** Resets a service's metrics, or those of each service a consolidated pattern is made of. */
	private synchronized Object reset(String pattern) {
		Map.Entry<List<String>, String> parts = consolidated.get(pattern);
		for (Object[] metric : parts == null ? Collections.singletonList(metrics.get(pattern)) : serviceMetrics(parts.getKey(), parts.getValue())) {
			metric[0] = 0L;
			metric[1] = 0L;
			metric[2] = 0f;
			metric[3] = null;
		}
		return null;
	}

	private static CompositeDataSupport packages() {
		try {
			TabularDataSupport packages = new TabularDataSupport(PACKAGES);
			packages.put(new CompositeDataSupport(PACKAGES.getRowType(), new String[] { "storeID" }, new Object[] { "pkgGOSales" }));
			CompositeType type = RolapCubes.composite("Packages", new String[] { "packages" }, PACKAGES);
			return new CompositeDataSupport(type, Collections.singletonMap("packages", packages));
		} catch (OpenDataException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String dispatcherPattern(String path) {
		return "dispatcher=" + ObjectName.quote(path);
	}

	private static String servicePattern(String path, String type) {
		return dispatcherPattern(path) + ",service=" + type;
	}

	private static ObjectName name(String kind, String pattern) {
		try {
			return new ObjectName("com.norbevia:type=" + kind + "," + pattern);
		} catch (JMException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** Registers an MBean, replacing one registered before under the name (a dispatcher started again). */
	private void register(ObjectName name, Object mbean) throws JMException {
		if (server.isRegistered(name)) server.unregisterMBean(name);
		server.registerMBean(mbean, name);
	}
}
