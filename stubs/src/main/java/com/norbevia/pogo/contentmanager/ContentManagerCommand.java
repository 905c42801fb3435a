/*
 * Stand-in for the dispatcher's content manager command: a subclass writes its request into the
 * body of a bus envelope (executeImpl) and reads the body of the response (handleResponseImpl).
 * The envelope is posted over HTTP to the URL of the setting contentManager. The header is the
 * given biBusHeader; a trusted request has an empty one instead and is signed for the named
 * service. A command that writes nothing into the body sends nothing. A SOAP fault is thrown as a
 * SoapFaultException.
 */
package com.norbevia.pogo.contentmanager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

import com.norbevia.accman.jcam.crypto.CAMCryptoException;
import com.norbevia.accman.jcam.crypto.CAMFactory;
import com.norbevia.cclcfgapi.CCLConfigurationException;
import com.norbevia.cclcfgapi.CCLConfigurationFactory;
import com.norbevia.pogo.bibus.CommandExecutionException;
import com.norbevia.pogo.bibus.SoapFaultException;
import com.norbevia.pogo.pdk.BIBusEnvelope;
import com.norbevia.pogo.pdk.SOAPEnvelope;
import com.norbevia.portal.soap.impl.bus.cm.Query;

public abstract class ContentManagerCommand {

	protected static final Namespace BUS_NAMESPACE = BIBusEnvelope.NS_BUS;

	private Element biBusHeader;
	private boolean doTrustedRequest;
	private String trustedServiceName;

	/** Whether the request is trusted, and the service that signs it. */
	public void setDoTrustedRequest(boolean doTrustedRequest, String serviceName) {
		this.doTrustedRequest = doTrustedRequest;
		this.trustedServiceName = serviceName;
	}

	/** The bus header of an untrusted request (e.g. the caller's). */
	public void setBIBusHeader(Element biBusHeader) {
		this.biBusHeader = biBusHeader;
	}

	public void execute() throws CommandExecutionException {
		BIBusEnvelope request = new BIBusEnvelope();
		request.setBIBusHeader(doTrustedRequest ? null : biBusHeader);
		executeImpl(request.getBody());
		if (request.getBody().elements().isEmpty()) {
			return;
		}
		SOAPEnvelope response = send(request);
		Element fault = response.getFault();
		if (fault != null) {
			throw new SoapFaultException(fault.elementText("faultstring"), detailOf(fault));
		}
		if (response.getBody() == null) {
			throw new CommandExecutionException("the content manager response has no body");
		}
		handleResponseImpl(response.getBody());
	}

	/** Adds the request to the body element of the request envelope. */
	protected abstract void executeImpl(Element requestElement) throws CommandExecutionException;

	/** Reads the body element of the response envelope. */
	protected abstract void handleResponseImpl(Element responseElement) throws CommandExecutionException;

	private SOAPEnvelope send(BIBusEnvelope request) throws CommandExecutionException {
		try {
			byte[] message = request.getDocument().asXML().getBytes(StandardCharsets.UTF_8);
			if (doTrustedRequest) {
				CAMFactory factory = new CAMFactory();
				factory.initialize(("<initializeDocument><serviceID>" + trustedServiceName + "</serviceID></initializeDocument>").getBytes(StandardCharsets.UTF_8));
				message = factory.createTrustedSession().setMessageTrust(trustedServiceName, message);
			}
			URL url = new URL(CCLConfigurationFactory.getInstance().getValue("contentManager", true));
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			try {
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
				connection.setRequestProperty("SOAPAction", "\"" + Query.CM_SOAP_ACTION + "\"");
				OutputStream output = connection.getOutputStream();
				output.write(message);
				output.close();
				int status = connection.getResponseCode();
				InputStream input = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
				String contentType = connection.getContentType();
				if (input == null || (status != HttpURLConnection.HTTP_OK && (contentType == null || contentType.indexOf("xml") < 0))) {
					throw new IOException("HTTP " + status + " " + connection.getResponseMessage() + " from " + url);
				}
				try {
					return new SOAPEnvelope(SAXReader.createDefault().read(input));
				} finally {
					input.close();
				}
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			throw new CommandExecutionException(e);
		} catch (DocumentException e) {
			throw new CommandExecutionException(e);
		} catch (CCLConfigurationException e) {
			throw new CommandExecutionException(e);
		} catch (CAMCryptoException e) {
			throw new CommandExecutionException(e);
		} catch (IllegalArgumentException e) {
			throw new CommandExecutionException(e);
		}
	}

	/** The markup of the content of the fault's detail, or null. */
	private static String detailOf(Element fault) {
		Element detail = fault.element("detail");
		if (detail == null) {
			return null;
		}
		StringBuilder content = new StringBuilder();
		for (Object node : detail.content()) {
			content.append(((Node) node).asXML());
		}
		return content.toString();
	}
}
