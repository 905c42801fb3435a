package com.norbevia.dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The dispatcher started on a free port; one request per job it routes. */
public class DispatcherTest {

	private static HttpServer server;

	@BeforeClass
	public static void start() throws Exception {
		Properties settings = new Properties();
		try (InputStream in = new FileInputStream("dispatcher.properties")) {
			settings.load(in);
		}
		try (ServerSocket free = new ServerSocket(0)) {
			settings.setProperty("port", String.valueOf(free.getLocalPort()));
		}
		settings.setProperty("template.root", "../../001_com/src/main/resources");
		settings.setProperty("xts.tempdir", "target/xts-temp");
		try (OutputStream out = new FileOutputStream("target/test-dispatcher.properties")) {
			settings.store(out, null);
		}
		server = Dispatcher.start("target/test-dispatcher.properties");
	}

	@AfterClass
	public static void stop() {
		server.stop(0);
	}

	/** POST to /xts/<path>: the status, then the body. */
	private static String post(String path, String body) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/xts/" + path).openConnection();
		http.setRequestMethod("POST");
		http.setDoOutput(true);
		http.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
		try (OutputStream out = http.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		int status = http.getResponseCode();
		try (InputStream in = status < 400 ? http.getInputStream() : http.getErrorStream()) {
			return status + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static String query(String name, String value) {
		return "?" + name + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8);
	}

	private static String getResourceProperty(String resourceId, String property) {
		return "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Header>"
			+ "<bus:biBusHeader xmlns:bus=\"http://developer.norbevia.com/schemas/bibus/3/\"/>"
			+ "<cogadmin:ResourceIdentifier xmlns:cogadmin=\"http://developer.norbevia.com/admin/properties\">" + resourceId
			+ "</cogadmin:ResourceIdentifier></SOAP-ENV:Header><SOAP-ENV:Body>"
			+ "<wsrf-rp:GetResourceProperty xmlns:wsrf-rp=\"http://docs.oasis-open.org/wsrf/rp-2\">" + property
			+ "</wsrf-rp:GetResourceProperty></SOAP-ENV:Body></SOAP-ENV:Envelope>";
	}

	@Test
	public void convertStoreIds() throws Exception {
		assertEquals("200 <storeIDs><storeID>i1</storeID></storeIDs>",
			post("ConvertStoreIdsFromJsonToXml" + query("storeIds", "[{\"storeID\":\"i1\"}]"), ""));
	}

	@Test
	public void createPolicies() throws Exception {
		assertEquals("200 <policy><securityObject>storeID('acctAdmin')</securityObject><permission name=\"read\" access=\"grant\"/></policy>",
			post("CreatePolicies" + query("policies", "[{\"key\":\"acctAdmin\",\"privilege\":[{\"name\":\"read\",\"flag\":\"y\"}]}]"), ""));
	}

	@Test
	public void systemProperty() throws Exception {
		String answer = post("GetResourceProperty", getResourceProperty("cm:system", "Icon"));
		assertTrue(answer, answer.startsWith("200 ") && answer.contains(">images/icon_system.gif</"));
	}

	@Test
	public void unknownResourceType() throws Exception {
		String answer = post("GetResourceProperty", getResourceProperty("cm:nosuchtype", "Icon"));
		assertTrue(answer, answer.startsWith("500 ") && answer.contains("Fault>") && answer.contains("error.invalidresourceid"));
	}

	@Test
	public void unknownName() throws Exception {
		assertTrue(post("NoSuchInstruction", "").startsWith("404 "));
	}
}
