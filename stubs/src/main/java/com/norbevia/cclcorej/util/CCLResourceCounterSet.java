/*
 * Stand-in for the host platform's resource counter set: measures the elapsed time and the
 * current thread's CPU time between enableResourceCounter and disableResourceCounter.
 */
package com.norbevia.cclcorej.util;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;

public class CCLResourceCounterSet {

	private final String name;

	private long startNanos;

	private long startCpuNanos;

	private long elapsedNanos;

	private long cpuNanos;

	/** The parent set is not used by this stand-in. */
	public CCLResourceCounterSet(String name, CCLResourceCounterSet parent) {
		this.name = name;
	}

	public void enableResourceCounter() {
		startNanos = System.nanoTime();
		startCpuNanos = cpuTime();
	}

	public void disableResourceCounter() {
		elapsedNanos = System.nanoTime() - startNanos;
		cpuNanos = cpuTime() - startCpuNanos;
	}

	private static long cpuTime() {
		ThreadMXBean threads = ManagementFactory.getThreadMXBean();
		return threads.isCurrentThreadCpuTimeSupported() ? threads.getCurrentThreadCpuTime() : 0;
	}

	public String toString() {
		return name + ": elapsed " + elapsedNanos / 1000000 + " ms, cpu " + cpuNanos / 1000000 + " ms";
	}
}
