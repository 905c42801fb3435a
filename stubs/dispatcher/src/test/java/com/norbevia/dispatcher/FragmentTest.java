/*
 * Fetches pages from the shared test dispatcher with GET /fragment/<name>, requires status 200,
 * parses each body as an XML document and checks it with XPath, so every page under test must be
 * well-formed XML. The dispatcher is started once, on a free port, by the first call to
 * TestDispatcher.base, and all tests share it. Tests that change its state first go through the
 * /xts or /cm routes (writing thresholds, stopping a dispatcher, adding a credential) and then GET
 * again to see the change. Each undoes that change in a finally block, which restores the state
 * the other tests read. The second get overload passes session parameters such as e_showTenantInfo
 * in the Cookie header.
 */
package com.norbevia.dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Document;

/** The dispatcher started on a free port serves the fragments of the seed. */
public class FragmentTest {

	private static final String GO_SALES = "path:/content/package[@name='GO Sales']";

	private final XPath xpath = XPathFactory.newInstance().newXPath();

	/** GET /fragment/<name>?<query>: the page, which must answer 200. */
	private static Document get(String nameAndQuery) throws Exception {
		return get(nameAndQuery, "");
	}

	/** The same with the session parameters of the cookie header. */
	private static Document get(String nameAndQuery, String cookies) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(TestDispatcher.base() + "/fragment/" + nameAndQuery).openConnection();
		http.setRequestProperty("Cookie", cookies);
		assertEquals(200, http.getResponseCode());
		try (InputStream in = http.getInputStream()) {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		}
	}

	@Test
	public void packageDataSources() throws Exception {
		Document page = get("packageDataSources?" + TestDispatcher.query("m_path", "/content/package[@name='GO Sales']"));
		assertEquals("Data sources of the package GO Sales", xpath.evaluate("//table[@summary]/@summary", page));
		assertEquals("2", xpath.evaluate("count(//tbody/tr[td/img])", page));
		assertEquals("GOSALES", xpath.evaluate("//tbody/tr[td/img][1]/td/span", page));
		assertEquals("GOSALESDW", xpath.evaluate("//tbody/tr[td/img][2]/td/span", page));
	}

	@Test
	public void unknownPackageAnswersItsMessage() throws Exception {
		Document page = get("packageDataSources?" + TestDispatcher.query("m_path", "/content/package[@name='Nothing']"));
		assertEquals("The object does not exist or is not valid.", xpath.evaluate("normalize-space(//td[not(img)][last()])", page));
	}

	@Test
	public void dataSourceCredentials() throws Exception {
		Document page = get("dataSourceCredentials?" + TestDispatcher.query("m_userpath", "CAMID(\"Local:u:admin\")") + "&m_canwrite=true");
		assertEquals("2", xpath.evaluate("count(//tbody//input[@type='checkbox'][@value='dscrGOSALES' or @value='dscrGOSALESDW'])", page));
		page = get("dataSourceCredentials?" + TestDispatcher.query("m_userpath", "CAMID(\"Local:u:admin\")") + "&m_canwrite=true&"
			+ TestDispatcher.query("m_deletedIds", "[{\"storeID\":\"dscrGOSALES\"}]"));
		assertEquals("0", xpath.evaluate("count(//input[@value='dscrGOSALES'])", page));
		assertEquals("1", xpath.evaluate("count(//input[@value='dscrGOSALESDW'])", page));
		page = get("dataSourceCredentials?" + TestDispatcher.query("m_userpath", "CAMID(\"Local\")/account[@name='maria']"));
		assertEquals("Unavailable data source: Margins", xpath.evaluate("//tr[@key='dscrMargins']/td[1]", page));
	}

	@Test
	public void dataSourceCredentialOfANameWithAnApostrophe() throws Exception {
		String maria = "CAMID(\"Local\")/account[@name='maria']";
		TestDispatcher.cm("<bus:add><parentPath>" + maria + "</parentPath><objects><item xsi:type=\"cm:dataSourceCredential\">"
			+ "<defaultName><value>Sales Rep's</value></defaultName><dataSourceName><value>Sales Rep's</value></dataSourceName>"
			+ "<dataSourceConnectionName><value>Main</value></dataSourceConnectionName></item></objects></bus:add>");
		try {
			Document page = get("dataSourceCredentials?" + TestDispatcher.query("m_userpath", maria));
			assertEquals("Unavailable data source: Sales Rep's", xpath.evaluate("//tr[@key][contains(td[1], 'Rep')]/td[1]", page));
		} finally {
			TestDispatcher.cm("<bus:delete><objects><item><searchPath>" + maria + "/dataSourceCredential[@name=\"Sales Rep's\"]</searchPath></item></objects></bus:delete>");
		}
	}

	@Test
	public void capabilities() throws Exception {
		Document page = get("capabilities?" + TestDispatcher.query("object", GO_SALES));
		assertEquals("Everyone", xpath.evaluate("//tr[@key='grpEveryone']//img[@title='Everyone']/@alt", page));
		// canUseDataSourcesTool is granted: its group Administration shows it
		assertTrue(xpath.evaluate("//tr[@key='grpEveryone']//img[contains(@id,'_canUseAdministrationPortal')]/@alt", page).startsWith("Granted"));
		// Administration itself is unset, so its cell is mixed
		assertEquals("/ps/portal/images/action_execute_mixed.gif", xpath.evaluate("//tr[@key='grpEveryone']//img[contains(@id,'_canUseAdministrationPortal')]/@src", page));
		assertTrue(xpath.evaluate("//tr[@key='grpEveryone']//img[contains(@id,'_canUsePortalAdministrationTool')]/@alt", page).startsWith("Denied"));
		assertEquals("0", xpath.evaluate("count(//span[contains(., 'PolicyMetaData@')])", page));
	}

	@Test
	public void capabilitiesEditorTitlesAChildRowsConnectorWithItsOwnCapability() throws Exception {
		Document page = get("capabilities?" + TestDispatcher.query("object", GO_SALES));
		assertEquals("Data Source Connections", xpath.evaluate("//img[contains(@src,'icon_tree_')]/@alt", page));
	}

	@Test
	public void permissions() throws Exception {
		Document page = get("permissions?" + TestDispatcher.query("object", GO_SALES));
		assertEquals("System Administrators", xpath.evaluate("//tr[@key='roleSysAdmins']//img[@src='/ps/portal/images/icon_role.gif']/@alt", page));
		assertEquals("5", xpath.evaluate("count(//tr[@key='roleSysAdmins']//img[starts-with(@alt,'Granted')])", page));
		assertEquals("Select all", xpath.evaluate("//input[@id='_THIS_table_checkbox']/@title", page));
	}

	@Test
	public void globalCapabilities() throws Exception {
		Document page = get("globalCapabilities");
		assertEquals("System Administrators", xpath.evaluate("//tr[@key='roleSysAdmins']//img[@title='System Administrators']/@alt", page));
		assertEquals("2", xpath.evaluate("count(//tr[@key='roleSysAdmins']//img[starts-with(@alt,'Granted')])", page));
	}

	@Test
	public void userCapabilities() throws Exception {
		String text = xpath.evaluate("string(//body)", get("userCapabilities?storeid=acctAdmin"));
		assertTrue(text, text.contains("Data Source Connections"));
	}

	@Test
	public void userCapabilitiesDrawNoGroupLineAboveTheFirstGroup() throws Exception {
		Document page = get("userCapabilities?storeid=acctAdmin");
		assertEquals("0", xpath.evaluate("count(//tbody/tr[td//span='Administration']/preceding-sibling::tr[1][contains(td/@style,'#cccccc')])", page));
	}

	@Test
	public void userPermissions() throws Exception {
		String text = xpath.evaluate("string(//body)", get("userPermissions?storeid=pkgGOSales"));
		assertTrue(text, text.contains("Read") && text.contains("Set policy"));
	}

	@Test
	public void relationshipsMenu() throws Exception {
		String json = xpath.evaluate("//json", get("relationshipsMenu"));
		assertTrue(json, json.contains("\"title\":\"Servers\"") && json.contains("\"resourceID\":\"cm:system\""));
	}

	@Test
	public void metricsTemplates() throws Exception {
		String text = xpath.evaluate("string(//body)", get("metrics?relationshipType=templates&resourceID=cm:server"));
		assertTrue(text, text.contains("Requests") && text.contains("Number of requests") && text.contains("Success rate") && !text.contains("Last activity"));
	}

	@Test
	public void metricsTemplatesHideTheRowsOfACollapsedGroup() throws Exception {
		Document page = get("metrics?relationshipType=templates&resourceID=cm:server");
		assertEquals("display:none;", xpath.evaluate("//tr[@key='_THIS_1_row_2']/@style", page));
	}

	@Test
	public void metricsShowAWrittenThresholdInTheNextGet() throws Exception {
		String metrics = "metrics?resourceID=cm:dispatcher:id:disp9300", rate = "//tr[@key='SuccessRate']/td";
		Document page = get(metrics);
		assertEquals("Metrics - http://localhost:9300/p2pd", xpath.evaluate("//title", page));
		assertEquals("Success rate", xpath.evaluate(rate + "[1]", page));
		assertEquals("NotApplicable", xpath.evaluate(rate + "[2]", page));
		String percentage = xpath.evaluate(rate + "[3]", page), values = xpath.evaluate("string(//tbody)", page);
		assertTrue(percentage, percentage.matches("\\d+(\\.\\d{1,2})?%") && Double.parseDouble(percentage.replace("%", "")) < 99.5);
		assertTrue(values, xpath.evaluate("//tr[@key='ResponseTime']/td[3]", page).matches("\\d+ milliseconds")
			&& xpath.evaluate("//tr[@key='LastActivityTime']/td[3]", page).matches("\\d\\d:\\d\\d:\\d\\d"));
		String thresholds = "<a:ResourceProperty>SuccessRate</a:ResourceProperty><a:UpperSidePoor exclusive=\"false\"/><a:UpperSideAverage exclusive=\"false\"/>"
			+ "<a:LowerSideAverage exclusive=\"true\">0.999</a:LowerSideAverage><a:LowerSidePoor exclusive=\"false\">0.995</a:LowerSidePoor>";
		String answer = TestDispatcher.xts("WriteThresholds", TestDispatcher.envelope("cm:dispatcher:id:disp9300",
			"<a:WriteThresholds xmlns:a=\"http://developer.norbevia.com/admin/properties\">" + thresholds + "</a:WriteThresholds>"));
		try {
			assertTrue(answer, answer.startsWith("200 "));
			assertEquals("Poor", xpath.evaluate(rate + "[2]", get(metrics)));
		} finally {
			TestDispatcher.xts("ClearThresholds", TestDispatcher.envelope("cm:dispatcher:id:disp9300",
				"<a:ClearThresholds xmlns:a=\"http://developer.norbevia.com/admin/properties\"><a:ResourceProperty>SuccessRate</a:ResourceProperty></a:ClearThresholds>"));
		}
	}

	@Test
	public void scorecard() throws Exception {
		Document page = get("scorecard?relationshipResourceID=cm:system&relationshipType=servers");
		assertEquals("localhost", xpath.evaluate("//tbody/tr[@key][2]/@aria-label", page));
		assertEquals("Good", xpath.evaluate("//tbody/tr[@key][2]/td[@title='Health']/img/@alt", page));
		assertEquals("Available", xpath.evaluate("//tbody/tr[@key][2]/td[@title='Status']", page));
	}

	@Test
	public void scorecardBreadcrumbAndItsSiblingAndActionsMenus() throws Exception {
		String scorecard = "scorecard?relationshipResourceID=cm:system&relationshipType=dispatchers";
		assertEquals("System", xpath.evaluate("//span[@class='breadcrumb']", get(scorecard)));
		Document siblings = get(scorecard + "&buildSiblingMenu=true");
		assertEquals("http://localhost:9400/p2pd", xpath.evaluate("//ul[@class='menu']/li[@key='cm:dispatcher:id:disp9400']", siblings));
		assertEquals("2", xpath.evaluate("count(//ul[@class='menu']/li)", siblings));
		Document actions = get(scorecard + "&buildActionsMenu=true&resourceID=cm:dispatcher:id:disp9300");
		assertEquals("Stop", xpath.evaluate("//ul[@class='menu']/li[@key='StopDispatcher']", actions));
	}

	@Test
	public void maximizedScorecardWithTenantsShowsTheMappedMetricsInTheirColumns() throws Exception {
		Document page = get("scorecard?relationshipResourceID=cm:system&relationshipType=dispatchers&frag-windowState=maximized", "e_showTenantInfo=true");
		String row = "//tbody/tr[@key='cm%3Adispatcher%3Aid%3Adisp9300']/td";
		assertEquals("", xpath.evaluate(row + "[@title='Tenant']", page));
		assertTrue(xpath.evaluate(row + "[@title='Number of requests processed']", page).matches("[0-9]+"));
		assertTrue(xpath.evaluate(row + "[@title='Percentage of requests processed without an error']", page).endsWith("%"));
	}

	@Test
	public void maximizedScorecardOfTheDefaultRelationshipTypeShowsItsPropertyList() throws Exception {
		Document page = get("scorecard?relationshipResourceID=cm:system&defaultRelationshipType=dispatchers&frag-windowState=maximized");
		assertTrue(xpath.evaluate("//tbody/tr[@key='cm%3Adispatcher%3Aid%3Adisp9300']/td[@title='Percentage of requests processed without an error']", page).endsWith("%"));
	}

	@Test
	public void dataStores() throws Exception {
		Document page = get("scorecard?relationshipResourceID=ds:system&relationshipType=datasources&application=ds");
		// the stopped cube of the data store Inventory
		assertEquals("Unavailable", xpath.evaluate("//tbody/tr[@aria-label='Inventory']/td[@title='Status']", page));
		assertEquals("0", xpath.evaluate("count(//td[@title='Health'])", page));
	}

	@Test
	public void scorecardTemplates() throws Exception {
		Document page = get("scorecard?relationshipType=templates");
		assertEquals("Content manager service", xpath.evaluate("//tbody/tr[@key][1]/@aria-label", page));
		assertEquals("4", xpath.evaluate("count(//tbody/tr[@key])", page));
	}

	@Test
	public void stoppedDispatcherShowsInTheNextGet() throws Exception {
		String row = "//tbody/tr[@key='cm%3Adispatcher%3Aid%3Adisp9400']/td[@title='Status']";
		String scorecard = "scorecard?relationshipResourceID=cm:system&relationshipType=dispatchers";
		assertEquals("Available", xpath.evaluate(row, get(scorecard)));
		String action = "<cogadmin:ExecuteResourceAction xmlns:cogadmin=\"http://developer.norbevia.com/admin/properties\"><cogadmin:Name>%s</cogadmin:Name>%s</cogadmin:ExecuteResourceAction>";
		String answer = TestDispatcher.xts("ExecuteResourceAction", TestDispatcher.envelope("cm:dispatcher:id:disp9400",
			String.format(action, "StopDispatcher", "<cogadmin:Argument name=\"immediate\">true</cogadmin:Argument>")));
		try {
			assertTrue(answer, answer.startsWith("200 "));
			assertEquals("Unavailable", xpath.evaluate(row, get(scorecard)));
		} finally {
			TestDispatcher.xts("ExecuteResourceAction", TestDispatcher.envelope("cm:dispatcher:id:disp9400", String.format(action, "StartDispatcher", "")));
		}
		assertEquals("Available", xpath.evaluate(row, get(scorecard)));
	}
}
