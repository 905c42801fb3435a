/*
 * Each test posts an ExecuteResourceAction SOAP request through the shared TestDispatcher, then
 * checks its effect with a later read: GetResourceProperty for states and SupportedActions,
 * QueryRelationshipsByType, or a bus query to /cm. act puts the action name and name=value
 * arguments, split at the first '=', into the request body, and ok also requires a 200
 * ExecuteResourceActionResponse. property strips the status and the two outer elements from the
 * answer. configurations pulls dataSourceName and dataCacheSize pairs out of the raw query answer
 * with a regular expression. The tests that add or delete data sources each create their own
 * through newDataSource first.
 */
package com.norbevia.dispatcher;

import static com.norbevia.dispatcher.TestDispatcher.cm;
import static com.norbevia.dispatcher.TestDispatcher.envelope;
import static com.norbevia.dispatcher.TestDispatcher.related;
import static com.norbevia.dispatcher.TestDispatcher.xts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** ExecuteResourceAction through each kind of action handler, its effect seen in the next read. */
public class ResourceActionsTest {

	private static final String NS = "xmlns:cogadmin=\"http://developer.norbevia.com/admin/properties\"";

	private static final String QS9400 = "cm:queryService:id:qs9400";

	/** Runs the action with arguments name=value. */
	private static String act(String resourceId, String name, String... args) throws Exception {
		StringBuilder body = new StringBuilder("<cogadmin:ExecuteResourceAction " + NS + "><cogadmin:Name>" + name + "</cogadmin:Name>");
		for (String arg : args) {
			int eq = arg.indexOf('=');
			body.append("<cogadmin:Argument name=\"" + arg.substring(0, eq) + "\">" + arg.substring(eq + 1) + "</cogadmin:Argument>");
		}
		return xts("ExecuteResourceAction", envelope(resourceId, body + "</cogadmin:ExecuteResourceAction>"));
	}

	private static String ok(String resourceId, String name, String... args) throws Exception {
		String answer = act(resourceId, name, args);
		assertTrue(answer, answer.startsWith("200 <ExecuteResourceActionResponse"));
		return answer;
	}

	/** The text of a property (for SupportedActions, its markup). */
	private static String property(String resourceId, String name) throws Exception {
		String answer = xts("GetResourceProperty", envelope(resourceId,
			"<wsrf-rp:GetResourceProperty xmlns:wsrf-rp=\"http://docs.oasis-open.org/wsrf/rp-2\">" + name + "</wsrf-rp:GetResourceProperty>"));
		assertTrue(answer, answer.startsWith("200 "));
		return answer.replaceAll("^200 <[^>]*><[^>]*>|</[^>]*></[^>]*>$", "");
	}

	private static void assertSupported(String resourceId, String action, boolean supported) throws Exception {
		assertEquals(action + " of " + resourceId, supported, property(resourceId, "SupportedActions").contains("<ns1:Name>" + action + "</ns1:Name>"));
	}

	private static String state(String cube, String queryService) throws Exception {
		return property("cm:" + cube + "/cm:queryService:id:" + queryService, "State");
	}

	/** The cube configurations of a query service, as dataSourceName:dataCacheSize... */
	private static String configurations(String storeID) throws Exception {
		String answer = cm("<bus:query><search>storeID('" + storeID + "')</search><properties><item>qsROLAPCubeConfigurations</item></properties></bus:query>");
		StringBuilder list = new StringBuilder();
		Matcher item = Pattern.compile("<dataSourceName>([^<]*)</dataSourceName>(?:<disabled>[^<]*</disabled>)?(?:<dataCacheSize>([^<]*))?").matcher(answer);
		while (item.find()) list.append(item.group(1)).append(item.group(2) == null ? "" : ":" + item.group(2)).append(' ');
		return list.toString();
	}

	/** A new ROLAP data source that no other test reads; its resource id as the data stores system lists it. */
	private static String newDataSource(String name) throws Exception {
		Matcher id = Pattern.compile("<storeID><value>([^<]*)").matcher(cm("<bus:add><requests><item><search>CAMID(\":\")</search><objects>"
			+ "<item xsi:type=\"bus:rolapDataSource\"><defaultName><value>" + name + "</value></defaultName></item></objects></item></requests></bus:add>"));
		assertTrue(id.find());
		String resourceId = "ds:rolapDataSource:id:" + id.group(1) + "/cm:rolapCube:id:" + name;
		assertTrue(related("ds:system", "datasources").contains(">" + resourceId + "<"));
		return resourceId;
	}

	@Test
	public void busAction() throws Exception {
		String cms = "cm:contentManagerService:id:cms9400";
		assertSupported("cm:contentManagerService:id:cms9300", "ActivateContentManager", false);
		assertSupported(cms, "ActivateContentManager", true);
		ok(cms, "ActivateContentManager");
		assertEquals("true", property(cms, "StartAsActive"));
		assertSupported(cms, "ActivateContentManager", false);
		cm("<bus:update><objects><item xsi:type=\"bus:contentManagerService\"><searchPath><value>storeID('cms9400')</value></searchPath>"
			+ "<startAsActive><value>false</value></startAsActive></item></objects></bus:update>");
		assertSupported(cms, "ActivateContentManager", true);
	}

	@Test
	public void mbeanAction() throws Exception {
		String dispatcher = "cm:dispatcher:id:disp9400";
		assertSupported(dispatcher, "StopDispatcher", true);
		assertTrue(ok(dispatcher, "StopDispatcher", "immediate=true").contains("<Message>The dispatcher was stopped.</Message>"));
		assertEquals("Unavailable", property(dispatcher, "OperationalStatus"));
		ok(dispatcher, "StartDispatcher");
		assertEquals("Available", property(dispatcher, "OperationalStatus"));
		String service = "cm:presentationService:id:ps9400";
		long system = Long.parseLong(property("cm:system", "NumberOfRequests")), requests = Long.parseLong(property(service, "NumberOfRequests"));
		String answer = xts("ExecuteResourceAction", envelope(service, "<cogadmin:ExecuteResourceAction " + NS + "><cogadmin:Name>ResetMetrics</cogadmin:Name>"
			+ "<cogadmin:Capability>http://norbevia.com/admin/supportedactions/metricgroup/</cogadmin:Capability></cogadmin:ExecuteResourceAction>"));
		assertTrue(answer, answer.contains("<Message>The metrics were reset.</Message>"));
		assertEquals("0", property(service, "NumberOfRequests"));
		assertEquals(system - requests, Long.parseLong(property("cm:system", "NumberOfRequests")));
	}

	@Test
	public void cubeActionsWithConfirmation() throws Exception {
		String sales = "cm:rolapCube:id:Sales/" + QS9400, returns = "cm:rolapVirtualCube:id:Returns/" + QS9400;
		String answer = act(sales, "StopCube");
		assertTrue(answer, answer.startsWith("500 ") && answer.contains("error.stopcubes.hasDependents") && answer.contains("<xts:exceptionDetail>Returns<"));
		assertEquals("running", state("rolapCube:id:Sales", "qs9400"));
		ok(returns, "PauseCube");
		assertEquals("paused", state("rolapVirtualCube:id:Returns", "qs9400"));
		ok(returns, "StopCube");
		ok(sales, "StopCube");
		assertEquals("stopped", state("rolapCube:id:Sales", "qs9400"));
		assertSupported(returns, "StartCube", true);
		answer = act(returns, "StartCube");
		assertTrue(answer, answer.contains("error.recoverable.startcubes.confirmStartSources") && answer.contains("<xts:exceptionDetail>Sales<"));
		ok(returns, "StartCube", "errorDetail1=Sales");
		assertEquals("running", state("rolapCube:id:Sales", "qs9400"));
		ok(returns, "RestartCube");
		assertEquals("running", state("rolapVirtualCube:id:Returns", "qs9400"));
	}

	@Test
	public void consolidatedCubeActions() throws Exception {
		String inventory = "ds:rolapDataSource:id:rdsInventory/cm:rolapCube:id:Inventory";
		assertSupported(inventory, "StartCube", true);
		ok(inventory, "StartCube");
		assertEquals("running", state("rolapCube:id:Inventory", "qs9300"));
		assertEquals("running", state("rolapCube:id:Inventory", "qs9400"));
		ok(inventory, "StopCube");
		assertEquals("stopped", state("rolapCube:id:Inventory", "qs9300"));
		String sales = "ds:rolapDataSource:id:rdsSales/cm:rolapCube:id:Sales";
		assertTrue(act(sales, "StopCube").contains("<xts:exceptionDetail>Returns<"));
		ok(sales, "StopCube", "errorDetail1=Returns");
		assertEquals("stopped", state("rolapVirtualCube:id:Returns", "qs9300"));
		assertEquals("stopped", state("rolapCube:id:Sales", "qs9400"));
		String returns = "ds:rolapVirtualDataSource:id:rvdsReturns/cm:rolapVirtualCube:id:Returns";
		assertTrue(related("ds:system", "datasources").contains(">" + returns + "<"));
		ok(returns, "StartCube", "errorDetail1=Sales");
		assertEquals("running", state("rolapCube:id:Sales", "qs9300"));
		assertEquals("running", state("rolapVirtualCube:id:Returns", "qs9400"));
	}

	@Test
	public void addAndDeleteCubeConfiguration() throws Exception {
		String source = newDataSource("Scratch1");
		ok(source, "AddDataStoreToServerGroup");
		assertTrue(configurations("qs9400").contains("Scratch1:0 ") && configurations("qs9300").contains("Scratch1:0 "));
		String configuration = "ds:serverGroup_rolapDataSource:id:Finance/cm:rolapCube:id:Scratch1";
		assertTrue(related(source, "containedBy").contains(">" + configuration + "<"));
		assertSupported(configuration, "RemoveDataStoreFromServerGroup", true);
		ok(configuration, "RemoveDataStoreFromServerGroup");
		assertFalse(configurations("qs9400").contains("Scratch1"));
		assertTrue(configurations("qs9300").contains("Scratch1"));
	}

	@Test
	public void deleteDataSource() throws Exception {
		String resource = newDataSource("Scratch2"), id = resource.substring("ds:rolapDataSource:id:".length(), resource.indexOf('/'));
		ok(resource, "AddDataStoreToServerGroup");
		assertTrue(configurations("qs9400").contains("Scratch2"));
		assertSupported(resource, "DeleteDataStore", true);
		ok(resource, "DeleteDataStore");
		assertFalse(configurations("qs9400").contains("Scratch2") || configurations("qs9300").contains("Scratch2"));
		assertTrue(cm("<bus:query><search>storeID('" + id + "')</search><properties><item>storeID</item></properties></bus:query>").contains("baseClass[0]"));
	}

	@Test
	public void deleteDataSourceWithQuoteInName() throws Exception {
		String resource = newDataSource("O'Brien"), id = resource.substring("ds:rolapDataSource:id:".length(), resource.indexOf('/'));
		ok(resource, "DeleteDataStore");
		assertTrue(cm("<bus:query><search>storeID('" + id + "')</search><properties><item>storeID</item></properties></bus:query>").contains("baseClass[0]"));
	}

	@Test
	public void consolidatedCubeActionFailingEverywhere() throws Exception {
		String source = newDataSource("Scratch3");
		ok(source, "AddDataStoreToServerGroup");
		String answer = act(source, "ClearCubeAggregateLog");
		assertTrue(answer, answer.startsWith("500 ") && !answer.contains("partialSuccess"));
	}

	@Test
	public void setCubeProperties() throws Exception {
		assertSupported("cm:rolapCube:id:Inventory/" + QS9400, "SetCubeProperties", true);
		ok("cm:rolapCube:id:Inventory/" + QS9400, "SetCubeProperties", "selected_cube=Inventory", "rlp_dataCacheSize=50");
		assertTrue(configurations("qs9400").contains("Inventory:50 "));
		assertFalse(configurations("qs9300").contains("Inventory:50"));
		ok("ds:queryService_rolapDataSource:id:qs9400/ds:rolapDataSource:id:rdsInventory", "SetCubeProperties", "selected_cube=Inventory", "rlp_dataCacheSize=0");
		assertTrue(configurations("qs9400").contains("Inventory:0 "));
	}

	@Test
	public void viewRecentCubeMessages() throws Exception {
		String inventory = "cm:rolapCube:id:Inventory/" + QS9400;
		assertSupported(inventory, "ClearCubeAggregateLog", true);
		assertTrue(ok(inventory, "ClearCubeAggregateLog").contains("<Message>The aggregate log was cleared.</Message>"));
		String answer = ok(inventory, "ViewRecentCubeActionMessages");
		assertTrue(answer, answer.matches(".*<Details><Detail time=\"[^\"]+\"><Message>The aggregate log of the cube Inventory was cleared\\.</Message>.*"));
	}

	@Test
	public void unsupportedAction() throws Exception {
		assertSupported("cm:presentationService:id:ps9400", "StartCube", false);
		String answer = act("cm:presentationService:id:ps9400", "StartCube");
		assertTrue(answer, answer.startsWith("500 ") && answer.contains("<xts:errorCode>error.action.notfound</xts:errorCode>"));
	}
}
