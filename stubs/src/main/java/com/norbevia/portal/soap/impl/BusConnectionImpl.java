/*
 * Stand-in for the host platform's bus connection: posts a SOAP 1.1 envelope over HTTP
 * (java.net.HttpURLConnection) and reads the response with StAX, handing each header element,
 * body element or fault to the message's handlers. A fault without a fault handler is thrown as a
 * SOAPFault.
 *
 * Targets: "bus://cm" is the content manager path, any other "bus://" target (or none) the
 * dispatcher path, anything else a URL. A path without a scheme is resolved against the URL of the
 * setting contentManager (content manager) or internalDispatcher (dispatcher).
 */
package com.norbevia.portal.soap.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.norbevia.cclcfgapi.CCLConfigurationException;
import com.norbevia.cclcfgapi.CCLConfigurationFactory;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.soap.IXMLHandler;
import com.norbevia.portal.soap.SOAPConnection;
import com.norbevia.portal.soap.SOAPFault;
import com.norbevia.portal.soap.SOAPMessage;
import com.norbevia.portal.xml.stream.IsolatedXMLStreamReader;
import com.norbevia.portal.xml.stream.StaxUtils;
import com.norbevia.portal.xml.stream.XMLStreamFactory;

public class BusConnectionImpl implements SOAPConnection {

	public static final String SOAP_ENV_URI = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String CM_TARGET = "bus://cm";

	private static final String ENVELOPE_START = "<SOAP-ENV:Envelope"
			+ " xmlns:SOAP-ENV=\"" + SOAP_ENV_URI + "\""
			+ " xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\""
			+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
			+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
			+ " xmlns:bus=\"http://developer.norbevia.com/schemas/bibus/3/\">";

	private final ServiceLogger logger;
	private final String cmPath;
	private final String dispatcherPath;

	public BusConnectionImpl(ServiceLogger logger, String cmPath, String dispatcherPath) {
		this.logger = logger;
		this.cmPath = cmPath;
		this.dispatcherPath = dispatcherPath;
	}

	public void execute(SOAPMessage message, String target) throws MalformedURLException, SOAPFault, IOException, XMLStreamException {
		URL url = resolve(target);
		if (logger != null && logger.isDebugEnabled()) {
			logger.debug("SOAP request to " + url + ", action " + message.getSOAPAction());
		}
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try {
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			String action = message.getSOAPAction();
			connection.setRequestProperty("SOAPAction", "\"" + (action == null ? "" : action) + "\"");
			Writer output = new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8);
			writeRequest(message, output, true);
			output.close();

			int status = connection.getResponseCode();
			InputStream input = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			String contentType = connection.getContentType();
			if (input == null || (status != HttpURLConnection.HTTP_OK && (contentType == null || contentType.indexOf("xml") < 0))) {
				throw new IOException("HTTP " + status + " " + connection.getResponseMessage() + " from " + url);
			}
			try {
				readResponse(message, XMLStreamFactory.createXMLStreamReader(input));
			} finally {
				input.close();
			}
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * Writes the SOAP envelope of the message (with an XML declaration if asked) and flushes the
	 * output.
	 */
	protected void writeRequest(SOAPMessage requestMsg, Writer output, boolean includeXmlProlog) throws IOException {
		if (includeXmlProlog) {
			output.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		}
		output.write(ENVELOPE_START);
		output.write("<SOAP-ENV:Header>");
		requestMsg.writeHeader(output);
		output.write("</SOAP-ENV:Header><SOAP-ENV:Body>");
		requestMsg.writeBody(output);
		output.write("</SOAP-ENV:Body></SOAP-ENV:Envelope>");
		output.flush();
	}

	private URL resolve(String target) throws MalformedURLException {
		String path = target;
		String baseSetting = null;
		if (target == null || target.length() == 0 || target.startsWith("bus://")) {
			boolean cm = CM_TARGET.equals(target);
			path = cm ? cmPath : dispatcherPath;
			baseSetting = cm ? "contentManager" : "internalDispatcher";
			if (path == null) {
				throw new MalformedURLException("no path for the target " + target);
			}
		}
		if (path.indexOf("://") > 0) {
			return new URL(path);
		}
		try {
			String base = CCLConfigurationFactory.getInstance().getValue(baseSetting == null ? "internalDispatcher" : baseSetting, true);
			return new URL(new URL(base), path);
		} catch (CCLConfigurationException e) {
			MalformedURLException failure = new MalformedURLException("no host for the path " + path);
			failure.initCause(e);
			throw failure;
		}
	}

	private void readResponse(SOAPMessage message, XMLStreamReader reader) throws XMLStreamException, SOAPFault {
		Map<String, String> namespaces = new LinkedHashMap<String, String>();
		if (reader.nextTag() != XMLStreamConstants.START_ELEMENT || !"Envelope".equals(reader.getLocalName())) {
			throw new XMLStreamException("the response is not a SOAP envelope", reader.getLocation());
		}
		addNamespaces(reader, namespaces);
		while (reader.nextTag() == XMLStreamConstants.START_ELEMENT) {
			String part = reader.getLocalName();
			Map<String, String> scope = new LinkedHashMap<String, String>(namespaces);
			addNamespaces(reader, scope);
			boolean body = "Body".equals(part);
			boolean header = "Header".equals(part);
			while (reader.nextTag() == XMLStreamConstants.START_ELEMENT) {
				Map<String, String> elementScope = new LinkedHashMap<String, String>(scope);
				IsolatedXMLStreamReader element = new IsolatedXMLStreamReader(reader, elementScope);
				if (body && "Fault".equals(reader.getLocalName()) && SOAP_ENV_URI.equals(reader.getNamespaceURI())) {
					IXMLHandler faultHandler = message.getResponseFaultHandler();
					if (faultHandler == null) {
						StringBuffer fault = new StringBuffer();
						StaxUtils.toString(element, fault);
						throw new SOAPFault(fault.toString());
					}
					faultHandler.handle(element);
				} else if (body && message.getResponseBodyHandler() != null) {
					message.getResponseBodyHandler().handle(element);
				} else if (header && message.getResponseHeaderHandler() != null) {
					message.getResponseHeaderHandler().handle(element);
				}
				element.close();
			}
			if (body) {
				return;
			}
		}
	}

	private static void addNamespaces(XMLStreamReader reader, Map<String, String> namespaces) {
		for (int i = 0; i < reader.getNamespaceCount(); i++) {
			String prefix = reader.getNamespacePrefix(i);
			namespaces.put(prefix == null ? "" : prefix, reader.getNamespaceURI(i));
		}
	}
}
