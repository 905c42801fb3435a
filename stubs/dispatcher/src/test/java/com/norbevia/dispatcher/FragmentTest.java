package com.norbevia.dispatcher;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Document;

/** The dispatcher started on a free port serves the package data sources fragment of the seed. */
public class FragmentTest {

	@Test
	public void packageDataSources() throws Exception {
		String path = "/content/package[@name='GO Sales']";
		HttpURLConnection http = (HttpURLConnection) new URL(TestDispatcher.base()
			+ "/fragment/packageDataSources?" + TestDispatcher.query("m_path", path)).openConnection();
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
