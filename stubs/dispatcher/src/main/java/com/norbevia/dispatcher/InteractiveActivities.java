/*
 * Stand-in for the host dispatcher's interactive activities (MBean
 * com.norbevia:type=InteractiveActivities): the running and waiting report requests, in memory.
 * Activities lists them; getDetails answers, for the requested activities, a summary (count per
 * status and "total") followed by the page skip..skip+max of their details; cancelReports removes
 * the activities and answers one result per request ("cancelled" or "notFound").
 */
package com.norbevia.dispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenDataException;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;

public class InteractiveActivities {

	private static final String[] ITEMS = { "RequestID", "DispatcherName", "Status", "RequestTime", "StartTime", "UserName" };

	private static final CompositeType ACTIVITY = RolapCubes.composite("activity", ITEMS, SimpleType.STRING, SimpleType.STRING,
			SimpleType.STRING, SimpleType.LONG, SimpleType.LONG, SimpleType.STRING);

	private final List<CompositeData> activities = new ArrayList<CompositeData>();

	public synchronized void add(String requestId, String dispatcherPath, String status, long requestTime, Long startTime, String userName) {
		try {
			activities.add(new CompositeDataSupport(ACTIVITY, ITEMS, new Object[] { requestId, dispatcherPath, status, requestTime, startTime, userName }));
		} catch (OpenDataException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public MonitoringMBean mbean() {
		return new MonitoringMBean().attribute("Activities", this::list)
				.operation("getDetails", args -> details((String[]) args[0], (String[]) args[1], (Integer) args[3], (Integer) args[4]))
				.operation("cancelReports", args -> cancel((String[]) args[0], (String[]) args[1]));
	}

	private synchronized CompositeData[] list() {
		return activities.toArray(new CompositeData[0]);
	}

	private synchronized CompositeData[] details(String[] requestIds, String[] dispatchers, int skip, int max) {
		List<CompositeData> requested = new ArrayList<CompositeData>();
		Map<String, Long> summary = new LinkedHashMap<String, Long>();
		for (int i = 0; i < requestIds.length; i++) {
			CompositeData activity = find(requestIds[i], dispatchers[i]);
			if (activity != null) {
				requested.add(activity);
				summary.merge((String) activity.get("Status"), 1L, Long::sum);
			}
		}
		summary.put("total", (long) requested.size());
		List<CompositeData> answer = new ArrayList<CompositeData>();
		try {
			OpenType<?>[] types = new OpenType<?>[summary.size()];
			Arrays.fill(types, SimpleType.LONG);
			String[] statuses = summary.keySet().toArray(new String[0]);
			answer.add(new CompositeDataSupport(RolapCubes.composite("summary", statuses, types), summary));
		} catch (OpenDataException e) {
			throw new IllegalStateException(e);
		}
		int from = Math.min(Math.max(skip, 0), requested.size());
		answer.addAll(requested.subList(from, max < 0 ? requested.size() : Math.min(requested.size(), from + max)));
		return answer.toArray(new CompositeData[0]);
	}

	private synchronized String[] cancel(String[] requestIds, String[] dispatchers) {
		String[] results = new String[requestIds.length];
		for (int i = 0; i < requestIds.length; i++) {
			results[i] = activities.remove(find(requestIds[i], dispatchers[i])) ? "cancelled" : "notFound";
		}
		return results;
	}

	private CompositeData find(String requestId, String dispatcherPath) {
		for (CompositeData activity : activities) {
			if (activity.get("RequestID").equals(requestId) && activity.get("DispatcherName").equals(dispatcherPath)) return activity;
		}
		return null;
	}
}
