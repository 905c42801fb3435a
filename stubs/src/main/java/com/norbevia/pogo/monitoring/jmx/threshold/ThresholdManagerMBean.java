/*
 * Stand-in for the dispatcher's threshold manager contract (MBean com.norbevia:type=ThresholdManager):
 * the thresholds of a metric, named by the MBean and the attribute that hold it. A threshold has
 * four boundaries, from the upper side poor boundary down to the lower side poor one, each with a
 * flag telling whether the boundary value itself is excluded from its range.
 */
package com.norbevia.pogo.monitoring.jmx.threshold;

import javax.management.openmbean.CompositeData;

public interface ThresholdManagerMBean {

	void writeThreshold(String mbeanName, String attributeName,
			String higherSidePoor, boolean higherSidePoorExclusive,
			String higherSideAverage, boolean higherSideAverageExclusive,
			String lowerSideAverage, boolean lowerSideAverageExclusive,
			String lowerSidePoor, boolean lowerSidePoorExclusive);

	/**
	 * The threshold as composite data (items higherSidePoor, higherSideAverage, lowerSideAverage,
	 * lowerSidePoor with their ...ExclusiveFlag items, and isTemplate), or null when none is set.
	 */
	CompositeData readThreshold(String mbeanName, String attributeName);

	void clearThreshold(String mbeanName, String attributeName);
}
