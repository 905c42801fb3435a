package com.norbevia.dispatcher;

import static com.norbevia.dispatcher.TestDispatcher.cm;
import static com.norbevia.dispatcher.TestDispatcher.envelope;
import static com.norbevia.dispatcher.TestDispatcher.query;
import static com.norbevia.dispatcher.TestDispatcher.related;
import static com.norbevia.dispatcher.TestDispatcher.request;
import static com.norbevia.dispatcher.TestDispatcher.xts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.util.Iterator;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.ObjectName;

import org.junit.Test;

import com.norbevia.admin.service.CogAdminService;

/**
 * The admin service through the dispatcher started on a free port: resource properties,
 * relationships, thresholds, interactive activities, the cache, resource WSDL, the user interface
 * profiles portlet, and the host's configure, suspend, resume and reconfigure calls.
 */
public class AdminJobsTest {

	private static final String DISP = "cm:dispatcher:id:disp9300";

	private static final String ADMIN = "xmlns:a=\"http://developer.norbevia.com/admin/properties\"";

	private static final String PROP = "resource-prop:";

	private static final String UIP = "/portal//pagelet[@name='User Interface Profiles']";

	private static final String VISUALIZATIONS = "/portal//pagelet[@name='Visualizations']";

	/** The text of the first element of that qualified name (with the attributes given) in the answer; null when none. */
	private static String text(String answer, String element) {
		String[] tag = element.split(" ", 2);
		Matcher match = Pattern.compile("<" + Pattern.quote(element) + "(?: [^>]*)?>([^<]*)</" + Pattern.quote(tag[0]) + ">").matcher(answer);
		return match.find() ? match.group(1) : null;
	}

	private static int count(String answer, String part) {
		return answer.split(Pattern.quote(part), -1).length - 1;
	}

	private static String metric(String pattern, String name) throws Exception {
		return ManagementFactory.getPlatformMBeanServer().getAttribute(new ObjectName("com.norbevia:type=" + pattern), name).toString();
	}

	private static String properties(String resourceId, String... names) throws Exception {
		StringBuilder body = new StringBuilder("<r:GetMultipleResourceProperties xmlns:r=\"http://docs.oasis-open.org/wsrf/rp-2\">");
		for (String name : names) body.append("<r:ResourceProperty>").append(name).append("</r:ResourceProperty>");
		return xts("GetMultipleResourceProperties", envelope(resourceId, body + "</r:GetMultipleResourceProperties>"));
	}

	/** A request of the admin namespace, its header carrying the caller's passport. */
	private static String admin(String name, String resourceId, String content) throws Exception {
		return xts(name, envelope(resourceId, "<a:" + name + " " + ADMIN + ">" + content + "</a:" + name + ">")
			.replaceFirst("/>", "><bus:CAM><bus:passport><bus:id>pp1</bus:id></bus:passport></bus:CAM></bus:biBusHeader>"));
	}

	/** The content store's answer to a query of the searchPath and displaySequence of the objects at that search path. */
	private static String store(String search) throws Exception {
		return cm("<bus:query><search>" + search + "</search><properties><item>searchPath</item><item>displaySequence</item></properties></bus:query>");
	}

	@Test
	public void getResourceProperty() throws Exception {
		String body = "<r:GetResourceProperty xmlns:r=\"http://docs.oasis-open.org/wsrf/rp-2\">NumberOfRequests</r:GetResourceProperty>";
		String answer = xts("GetResourceProperty", envelope(DISP, body));
		assertEquals(answer, metric("Metrics,dispatcher=\"http://localhost:9300/p2pd\"", "NumberOfRequests"), text(answer, PROP + "NumberOfRequests"));
		answer = xts("GetResourceProperty", envelope("cm:system", body));
		assertEquals(answer, metric("Metrics,group=System", "NumberOfRequests"), text(answer, PROP + "NumberOfRequests"));
	}

	@Test
	public void getMultipleResourceProperties() throws Exception {
		String answer = properties(DISP, "Health", "DispatcherPath");
		assertEquals(answer, metric("ServiceHealth,dispatcher=\"http://localhost:9300/p2pd\"", "Health"), text(answer, PROP + "Health"));
		assertEquals("http://localhost:9300/p2pd", text(answer, PROP + "DispatcherPath"));
		answer = properties("cm:system", "OperationalStatus", "Health");
		assertEquals(answer, metric("ConsolidatedOperationalStatus,group=System", "OperationalStatus"), text(answer, PROP + "OperationalStatus"));
		assertEquals(metric("ConsolidatedServerHealth,group=System", "Health"), text(answer, PROP + "Health"));
	}

	@Test
	public void queryRelationshipsByType() throws Exception {
		String answer = related("cm:system", "dispatchers");
		assertTrue(answer, answer.contains(">cm:dispatcher:id:disp9300</") && answer.contains(">cm:dispatcher:id:disp9400</"));
		assertEquals(2, count(answer, "<muws2:Role>cogadmin:role:dispatcher</muws2:Role>"));
	}

	@Test
	public void cogQueryRelationshipsByType() throws Exception {
		String answer = admin("CogQueryRelationshipsByType", "cm:system", "<a:RequestedType>dispatchers</a:RequestedType><a:ResourceProperty>DispatcherPath</a:ResourceProperty>");
		assertTrue(answer, answer.contains(">cm:dispatcher:id:disp9400</"));
		assertEquals(answer, "http://localhost:9400/p2pd", text(answer.substring(answer.indexOf("disp9400")), PROP + "DispatcherPath"));
	}

	@Test
	public void cogQueryRelationshipsByTypeCaptionsTheDefaultServerGroup() throws Exception {
		String answer = admin("CogQueryRelationshipsByType", "cm:system", "<a:RequestedType>servergroups</a:RequestedType><a:ResourceProperty>Caption</a:ResourceProperty>");
		assertEquals(answer, "Default server group", text(answer.substring(answer.indexOf(":DefaultServerGroup<")), "muws2:Caption"));
	}

	@Test
	public void writeReadClearThresholds() throws Exception {
		String id = "cm:dispatcher:id:disp9400", metric = "<a:ResourceProperty>SuccessRate</a:ResourceProperty>";
		assertTrue(admin("WriteThresholds", id, metric + "<a:UpperSidePoor exclusive=\"false\"/><a:UpperSideAverage exclusive=\"false\"/>"
			+ "<a:LowerSideAverage exclusive=\"true\">95</a:LowerSideAverage><a:LowerSidePoor exclusive=\"false\">80</a:LowerSidePoor>").startsWith("200 "));
		String answer = admin("ReadThresholds", id, metric);
		assertTrue(answer, answer.contains("isTemplate=\"false\"") && answer.contains("<LowerSideAverage exclusive=\"true\">95</LowerSideAverage>")
			&& answer.contains("<LowerSidePoor exclusive=\"false\">80</LowerSidePoor>"));
		assertTrue(admin("ClearThresholds", id, metric).startsWith("200 "));
		answer = admin("ReadThresholds", id, metric);
		assertTrue(answer, answer.contains("isTemplate=\"true\"") && answer.contains("<LowerSidePoor/>"));
	}

	@Test
	public void getAndCancelInteractiveActivities() throws Exception {
		String list = "<a:Sort order=\"ascending\">RequestID</a:Sort><a:PageInfo><a:PageProperty name=\"skipObjects\">0</a:PageProperty>"
			+ "<a:PageProperty name=\"maxObjects\">10</a:PageProperty></a:PageInfo>";
		String before = admin("GetInteractiveActivities", "cm:system", list);
		assertTrue(before, before.contains("<Property name=\"RequestID\">i1002</Property>"));
		int activities = count(before, "<Activity>");
		assertEquals(String.valueOf(activities), text(before, "StatusSummary status=\"total\""));
		String answer = admin("CancelInteractiveActivities", "cm:system", "<a:Activity><a:Property name=\"RequestID\">i1002</a:Property>"
			+ "<a:Property name=\"DispatcherName\">http://localhost:9300/p2pd</a:Property></a:Activity>");
		assertTrue(answer, answer.contains("RequestID=\"i1002\"") && answer.contains(">cancelled</Result>"));
		String after = admin("GetInteractiveActivities", "cm:system", list);
		assertEquals(after, activities - 1, count(after, "<Activity>"));
		assertFalse(after.contains(">i1002<"));
	}

	@Test
	public void getInteractiveActivitiesByStatusInOtherLetterCase() throws Exception {
		String answer = admin("GetInteractiveActivities", "cm:system", "<a:Filters><a:Filter name=\"Status\">Executing</a:Filter></a:Filters>"
			+ "<a:Sort order=\"ascending\">RequestID</a:Sort><a:PageInfo><a:PageProperty name=\"skipObjects\">0</a:PageProperty><a:PageProperty name=\"maxObjects\">10</a:PageProperty></a:PageInfo>");
		assertTrue(answer, answer.contains("<Property name=\"RequestID\">i1001</Property>") && !answer.contains(">i1003<"));
	}

	@Test
	public void clearCache() throws Exception {
		assertEquals("200 ", xts("ClearCache", null));
		assertEquals("http://localhost:9300/p2pd", text(properties(DISP, "DispatcherPath"), PROP + "DispatcherPath"));
	}

	@Test
	public void getResourceWSDL() throws Exception {
		String answer = xts("GetResourceWSDL?" + query("resourceType", "dispatcher") + "&" + query("servletURI", "/xts") + "&"
			+ query("targetNamespace", "http://developer.norbevia.com/admin/properties"), null);
		assertTrue(answer, answer.startsWith("200 <wsdl:definitions ") && answer.contains("name=\"dispatcher\"")
			&& answer.contains("<xs:element name=\"DispatcherPath\" type=\"xs:string\"/>"));
		answer = xts("GetResourceWSDL?application=ds&resourceType=rolapDataSource&servletURI=%2Fxts&targetNamespace=urn%3Ads", null);
		assertTrue(answer, answer.contains("name=\"rolapDataSource\"") && answer.contains("<xs:element name=\"StoreID\""));
		answer = xts("GetResourceWSDL?servletURI=%2Fxts&targetNamespace=urn%3Ads", null);
		assertTrue(answer, answer.startsWith("500 ") && answer.contains("function.emptyparameter"));
	}

	@Test
	public void updateUserInterfaceProfilesPortlet() throws Exception {
		assertEquals("200 ", xts("UpdateUserInterfaceProfilesPortlet", null));
		String visualizations = store(VISUALIZATIONS);
		assertEquals("10", text(visualizations.substring(visualizations.indexOf("<displaySequence>")), "value"));
		assertEquals(1, count(store(UIP), "<searchPath>"));
	}

	@Test
	public void serviceConfigureOnceAndHostCalls() throws Exception {
		String tenants = "/portal//pageletFolder[@name='Multitenancy']/pagelet[@name='Tenants']";
		assertEquals(1, count(store(tenants), "<searchPath>"));
		assertEquals(1, count(store(UIP), "<searchPath>"));
		assertEquals(0, count(store("/portal//pageletFolder[@name='Security']/pagelet"), "<searchPath>"));
		cm("<bus:delete><objects><item><searchPath>" + UIP + "</searchPath></item></objects><options><recursive>true</recursive></options></bus:delete>");
		assertEquals(0, count(store(UIP), "<searchPath>"));
		for (String call : new String[] { "suspend", "resume", "reconfigure" }) {
			assertEquals("200 " + call + ": done", request("POST", "/admin/" + call, ""));
		}
		assertEquals(1, count(store(tenants), "<searchPath>"));
		assertEquals(1, count(store(UIP), "<searchPath>"));
		assertEquals("http://localhost:9400/p2pd", text(properties("cm:dispatcher:id:disp9400", "DispatcherPath"), PROP + "DispatcherPath"));
		reconfigure("serverGroup.Finance.dispatchers", "localhost:9300,localhost:9400");
		try {
			String answer = related("ds:serverGroup:id:Finance", "containedBy");
			assertTrue(answer, answer.contains(">ds:queryService:id:qs9300<") && answer.contains(">ds:queryService:id:qs9400<"));
		} finally {
			reconfigure("serverGroup.Finance.dispatchers", "localhost:9400");
		}
	}

	@Test
	public void serverGroupsIteratedAcrossReconfigure() throws Exception {
		TestDispatcher.base();
		Iterator<String> groups = CogAdminService.getServerGroups().iterator();
		groups.next();
		reconfigure("serverGroup.Finance.dispatchers", "localhost:9400");
		groups.next();
	}

	/** Changes a setting of the dispatcher, which the host reads again on reconfigure. */
	private static void reconfigure(String name, String value) throws Exception {
		Properties settings = new Properties();
		try (InputStream in = new FileInputStream(TestDispatcher.SETTINGS)) {
			settings.load(in);
		}
		settings.setProperty(name, value);
		try (OutputStream out = new FileOutputStream(TestDispatcher.SETTINGS)) {
			settings.store(out, null);
		}
		assertEquals("200 reconfigure: done", request("POST", "/admin/reconfigure", ""));
	}
}
