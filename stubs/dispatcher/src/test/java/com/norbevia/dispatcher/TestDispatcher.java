package com.norbevia.dispatcher;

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

/** One dispatcher for the tests of this module, started on a free port from the shipped settings. */
final class TestDispatcher {

	/** The settings the dispatcher reads, which a test may change before a reconfigure. */
	static final String SETTINGS = "target/test-dispatcher.properties";

	private static HttpServer server;

	private TestDispatcher() {
	}

	static synchronized String base() throws Exception {
		if (server == null) {
			Properties settings = new Properties();
			try (InputStream in = new FileInputStream("dispatcher.properties")) {
				settings.load(in);
			}
			try (ServerSocket free = new ServerSocket(0)) {
				settings.setProperty("port", String.valueOf(free.getLocalPort()));
			}
			settings.setProperty("template.root", "../../001_com/src/main/resources");
			settings.setProperty("xts.tempdir", "target/xts-temp");
			try (OutputStream out = new FileOutputStream(SETTINGS)) {
				settings.store(out, null);
			}
			server = Dispatcher.start(SETTINGS);
		}
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** The status, a space, then the body. */
	static String request(String method, String path, String body) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(base() + path).openConnection();
		http.setRequestMethod(method);
		if (body != null) {
			http.setDoOutput(true);
			http.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			try (OutputStream out = http.getOutputStream()) {
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
		}
		int status = http.getResponseCode();
		try (InputStream in = status < 400 ? http.getInputStream() : http.getErrorStream()) {
			return status + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** POST of a SOAP request (or none) to /xts/<name>. */
	static String xts(String nameAndQuery, String body) throws Exception {
		return request("POST", "/xts/" + nameAndQuery, body == null ? "" : body);
	}

	/** QueryRelationshipsByType of a resource for a relationship type. */
	static String related(String resourceId, String type) throws Exception {
		return xts("QueryRelationshipsByType", envelope(resourceId, "<m:QueryRelationshipsByType xmlns:m=\"http://docs.oasis-open.org/wsdm/muws2-2.xsd\">"
			+ "<m:RequestedType>" + type + "</m:RequestedType></m:QueryRelationshipsByType>"));
	}

	/** POST of a SOAP request with this body to the content manager stand-in. */
	static String cm(String body) throws Exception {
		return request("POST", "/cm", "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
			+ " xmlns:bus=\"http://developer.norbevia.com/schemas/bibus/3/\"><SOAP-ENV:Body>" + body + "</SOAP-ENV:Body></SOAP-ENV:Envelope>");
	}

	static String query(String name, String value) {
		return name + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8);
	}

	/** A SOAP envelope with the bus header and the admin resource identifier around the body. */
	static String envelope(String resourceId, String body) {
		return "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Header>"
			+ "<bus:biBusHeader xmlns:bus=\"http://developer.norbevia.com/schemas/bibus/3/\"/>"
			+ "<cogadmin:ResourceIdentifier xmlns:cogadmin=\"http://developer.norbevia.com/admin/properties\">" + resourceId
			+ "</cogadmin:ResourceIdentifier></SOAP-ENV:Header><SOAP-ENV:Body>" + body
			+ "</SOAP-ENV:Body></SOAP-ENV:Envelope>";
	}
}
