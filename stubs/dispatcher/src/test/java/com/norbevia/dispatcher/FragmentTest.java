package com.norbevia.dispatcher;

import static org.junit.Assert.assertEquals;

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

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

/** The dispatcher started on a free port serves the package data sources fragment of the seed. */
public class FragmentTest {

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
		try (OutputStream out = new FileOutputStream("target/fragment-dispatcher.properties")) {
			settings.store(out, null);
		}
		server = Dispatcher.start("target/fragment-dispatcher.properties");
	}

	@AfterClass
	public static void stop() {
		server.stop(0);
	}

	@Test
	public void packageDataSources() throws Exception {
		String path = "/content/package[@name='GO Sales']";
		HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getAddress().getPort()
			+ "/fragment/packageDataSources?m_path=" + URLEncoder.encode(path, StandardCharsets.UTF_8)).openConnection();
		assertEquals(200, http.getResponseCode());
		Document page;
		try (InputStream in = http.getInputStream()) {
			page = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		}
		XPath xpath = XPathFactory.newInstance().newXPath();
		assertEquals("Data sources of the package GO Sales", xpath.evaluate("//table[@summary]/@summary", page));
		assertEquals("2", xpath.evaluate("count(//tbody/tr[td/img])", page));
		assertEquals("GOSALES", xpath.evaluate("//tbody/tr[td/img][1]/td/span", page));
		assertEquals("GOSALESDW", xpath.evaluate("//tbody/tr[td/img][2]/td/span", page));
	}
}
