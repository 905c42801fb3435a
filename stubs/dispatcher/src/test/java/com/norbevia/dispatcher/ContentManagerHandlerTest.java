package com.norbevia.dispatcher;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.dom4j.Document;
import org.dom4j.io.SAXReader;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class ContentManagerHandlerTest {

	private static final String CONSOLE = "/portal/portalPackage[@name='Administration']/pageletFolder[@name='Pagelets']/pageletFolder[@name='Console']";

	private HttpServer server;

	private int status;

	@Before
	public void start() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/cm", new ContentManagerHandler(ContentStore.load(getClass().getResourceAsStream("/content-store.xml"))));
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void queryAddUpdateDelete() throws Exception {
		Document answer = post("<bus:query><requests><item><search>/configuration//dispatcher[@name='http://localhost:9400/p2pd']/queryService</search>"
			+ "<properties><item>storeID</item><item>qsROLAPCubeConfigurations</item><item>parent</item></properties></item></requests></bus:query>");
		assertEquals("qs9400", value(answer, "returns/item/queryResult/item/storeID/value"));
		assertEquals("3", value(answer, "count(returns/item/queryResult/item/qsROLAPCubeConfigurations/value/item)"));
		assertEquals("disp9400", value(answer, "returns/item/queryResult/item/parent/value/item/storeID/value"));

		answer = post("<bus:add><requests><item><search>" + CONSOLE + "</search><objects><item xsi:type=\"bus:pageletFolder\">"
			+ "<defaultName><value>Multitenancy</value></defaultName><displaySequence><value>2</value></displaySequence></item></objects></item></requests></bus:add>");
		String folder = CONSOLE + "/pageletFolder[@name='Multitenancy']";
		assertEquals(folder, value(answer, "addResult/item/searchPath/value"));

		answer = post("<bus:update><objects><item xsi:type=\"bus:pageletFolder\"><searchPath><value>" + folder + "</value></searchPath>"
			+ "<displaySequence><value>5</value></displaySequence></item></objects></bus:update>");
		String storeID = value(answer, "updateResult/item/storeID/value");
		answer = post("<bus:query><search>storeID('" + storeID + "')</search><properties><item>displaySequence</item></properties></bus:query>");
		assertEquals("5", value(answer, "queryResult/item/displaySequence/value"));

		answer = post("<bus:delete><objects><item><searchPath><value>" + folder + "</value></searchPath></item></objects></bus:delete>");
		assertEquals("1", value(answer, "deleteResult"));
		answer = post("<bus:query><search>" + folder + "</search><properties><item>storeID</item></properties></bus:query>");
		assertEquals("0", value(answer, "count(queryResult/item)"));

		post("<bus:query><search>/configuration[</search><properties><item>storeID</item></properties></bus:query>");
		assertEquals(500, status);
	}

	private static String value(Document answer, String path) {
		return answer.getRootElement().element("Body").elements().get(0).valueOf(path);
	}

	private Document post(String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/cm").openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
				+ " xmlns:bus=\"http://developer.norbevia.com/schemas/bibus/3/\"><SOAP-ENV:Body>" + body + "</SOAP-ENV:Body></SOAP-ENV:Envelope>").getBytes(StandardCharsets.UTF_8));
		}
		status = connection.getResponseCode();
		try (InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
			return SAXReader.createDefault().read(in);
		}
	}
}
