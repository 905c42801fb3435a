/*
 * Stand-in for the host dispatcher's threshold manager (MBean com.norbevia:type=ThresholdManager):
 * the thresholds written for a metric (a Metrics MBean's attribute), in memory. A metric without
 * its own threshold takes its template's (isTemplate true). The health of a metric value is Poor
 * beyond a poor boundary, Average beyond an average one, else Good; NotApplicable without a
 * threshold. Boundaries are numbers, or xs:duration values for durations in milliseconds.
 */
package com.norbevia.dispatcher;

import com.norbevia.pogo.monitoring.jmx.threshold.ThresholdManagerMBean;

import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.CompositeType;
import javax.management.openmbean.OpenDataException;
import javax.management.openmbean.OpenType;
import javax.management.openmbean.SimpleType;
import javax.xml.datatype.DatatypeFactory;

public class Thresholds implements ThresholdManagerMBean {

	private static final String[] ITEMS = { "higherSidePoor", "higherSidePoorExclusiveFlag", "higherSideAverage",
			"higherSideAverageExclusiveFlag", "lowerSideAverage", "lowerSideAverageExclusiveFlag", "lowerSidePoor",
			"lowerSidePoorExclusiveFlag", "isTemplate" };

	private static final CompositeType TYPE;

	static {
		OpenType<?>[] types = new OpenType<?>[ITEMS.length];
		for (int i = 0; i < types.length; i++) {
			types[i] = i % 2 == 0 && i < 8 ? SimpleType.STRING : SimpleType.BOOLEAN;
		}
		try {
			TYPE = new CompositeType("threshold", "thresholds of a metric", ITEMS, ITEMS, types);
		} catch (OpenDataException e) {
			throw new IllegalStateException(e);
		}
	}

	private final Map<String, Object[]> thresholds = new ConcurrentHashMap<String, Object[]>();

	private final Map<String, String> templates = new ConcurrentHashMap<String, String>();

	/** The Metrics MBean whose thresholds apply to a Metrics MBean without its own. */
	void setTemplate(String mbeanName, String templateName) {
		templates.put(canonical(mbeanName), canonical(templateName));
	}

	@Override
	public void writeThreshold(String mbeanName, String attributeName, String higherSidePoor, boolean higherSidePoorExclusive,
			String higherSideAverage, boolean higherSideAverageExclusive, String lowerSideAverage, boolean lowerSideAverageExclusive,
			String lowerSidePoor, boolean lowerSidePoorExclusive) {
		thresholds.put(key(mbeanName, attributeName), new Object[] { higherSidePoor, higherSidePoorExclusive, higherSideAverage,
				higherSideAverageExclusive, lowerSideAverage, lowerSideAverageExclusive, lowerSidePoor, lowerSidePoorExclusive });
	}

	@Override
	public CompositeData readThreshold(String mbeanName, String attributeName) {
		String name = canonical(mbeanName);
		Object[] values = thresholds.get(name + "#" + attributeName);
		boolean template = name.contains("template=");
		if (values == null && templates.containsKey(name)) {
			values = thresholds.get(templates.get(name) + "#" + attributeName);
			template = true;
		}
		if (values == null) return null;
		Object[] all = Arrays.copyOf(values, ITEMS.length);
		all[ITEMS.length - 1] = template;
		try {
			return new CompositeDataSupport(TYPE, ITEMS, all);
		} catch (OpenDataException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void clearThreshold(String mbeanName, String attributeName) {
		thresholds.remove(key(mbeanName, attributeName));
	}

	String health(String mbeanName, String attributeName, double value) {
		CompositeData threshold = readThreshold(mbeanName, attributeName);
		if (threshold == null) return "NotApplicable";
		if (beyond(threshold, "higherSidePoor", value, 1) || beyond(threshold, "lowerSidePoor", value, -1)) return "Poor";
		if (beyond(threshold, "higherSideAverage", value, 1) || beyond(threshold, "lowerSideAverage", value, -1)) return "Average";
		return "Good";
	}

	/** Whether the value lies in the boundary's range: above it (side 1) or below it (side -1). */
	private static boolean beyond(CompositeData threshold, String boundary, double value, int side) {
		String text = (String) threshold.get(boundary);
		if (text == null || text.trim().length() == 0) return false;
		double bound;
		try {
			bound = text.trim().startsWith("P") ? DatatypeFactory.newInstance().newDuration(text.trim()).getTimeInMillis(new Date(0))
					: Double.parseDouble(text.trim());
		} catch (Exception e) {
			return false;
		}
		int comparison = Double.compare(value, bound) * side;
		return comparison > 0 || comparison == 0 && !Boolean.TRUE.equals(threshold.get(boundary + "ExclusiveFlag"));
	}

	private static String key(String mbeanName, String attributeName) {
		return canonical(mbeanName) + "#" + attributeName;
	}

	private static String canonical(String mbeanName) {
		try {
			return ObjectName.getInstance(mbeanName).getCanonicalName();
		} catch (MalformedObjectNameException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
