/*
 * Stand-in for the dispatcher's MBean server access: hands out the JDK's platform MBean server,
 * where the dispatcher's monitoring MBeans are registered.
 */
package com.norbevia.pogo.monitoring.jmx;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;

public class PogoMBeanServer {

	private static final PogoMBeanServer INSTANCE = new PogoMBeanServer();

	public static PogoMBeanServer getInstance() {
		return INSTANCE;
	}

	public MBeanServer getProxyMBeanServer() {
		return ManagementFactory.getPlatformMBeanServer();
	}
}
