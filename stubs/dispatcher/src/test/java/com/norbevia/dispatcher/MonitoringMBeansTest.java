package com.norbevia.dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.MBeanServerInvocationHandler;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeData;

import org.junit.Test;

import com.norbevia.pogo.monitoring.jmx.threshold.ThresholdManagerMBean;

public class MonitoringMBeansTest {

	private static final String SERVICE = "dispatcher=\"http://localhost:9300/p2pd\",service=queryService";

	@Test
	public void thresholdsAndControl() throws Exception {
		MBeanServer server = MBeanServerFactory.newMBeanServer();
		Map<String, List<String>> groups = Collections.singletonMap("", Collections.singletonList("http://localhost:9300/p2pd"));
		MonitoringMBeans.register(server, groups, Arrays.asList("contentManagerService", "queryService"));
		ThresholdManagerMBean thresholds = MBeanServerInvocationHandler.newProxyInstance(server,
				new ObjectName("com.norbevia:type=ThresholdManager"), ThresholdManagerMBean.class, false);
		String metrics = "com.norbevia:type=Metrics," + SERVICE;

		thresholds.writeThreshold(metrics, "ResponseTime", "80", false, "60", true, "", true, "", true);
		CompositeData threshold = thresholds.readThreshold(metrics, "ResponseTime");
		assertEquals("80", threshold.get("higherSidePoor"));
		assertEquals(Boolean.TRUE, threshold.get("higherSideAverageExclusiveFlag"));
		assertEquals(Boolean.FALSE, threshold.get("isTemplate"));
		assertEquals("Average", server.getAttribute(new ObjectName("com.norbevia:type=MetricHealth," + SERVICE), "ResponseTime"));
		thresholds.clearThreshold(metrics, "ResponseTime");
		assertNull(thresholds.readThreshold(metrics, "ResponseTime"));

		ObjectName status = new ObjectName("com.norbevia:type=ServiceOperationalStatus," + SERVICE);
		assertEquals("Available", server.getAttribute(status, "OperationalStatus"));
		server.invoke(new ObjectName("com.norbevia:type=Control," + SERVICE), "stop", null, null);
		assertEquals("Unavailable", server.getAttribute(status, "OperationalStatus"));
		assertEquals("PartiallyAvailable", server.getAttribute(new ObjectName("com.norbevia:type=ConsolidatedOperationalStatus,group=System"), "OperationalStatus"));
	}
}
