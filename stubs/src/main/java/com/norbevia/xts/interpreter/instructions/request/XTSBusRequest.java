/*
 * Stand-in for the XTS processor's bus request instruction: it posts a SOAP envelope over HTTP to
 * its target and answers with the response, or throws XTSBusException with the fault. Targets:
 * an http(s) URL as is; "bus://cm" the host setting contentManager; any other "bus://" target the
 * host setting internalDispatcher. Attributes: target. Parameters: soapAction, and
 * responseEnvelope ("false" answers with the first element of the SOAP body only).
 */
package com.norbevia.xts.interpreter.instructions.request;

import com.norbevia.cclcfgapi.CCLConfigurationException;
import com.norbevia.cclcfgapi.CCLConfigurationFactory;
import com.norbevia.xts.XTSEnvironment;
import com.norbevia.xts.interpreter.instructions.AXTSInstruction;
import com.norbevia.xts.interpreter.instructions.IXTSInstructionResult;
import com.norbevia.xts.interpreter.instructions.UXTSInstructionUtils;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

import javax.mail.internet.ContentType;

import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;

public class XTSBusRequest extends AXTSInstruction implements IXTSRequestInstruction {

	private String identifier;

	public String getIdentifier() {
		return identifier;
	}

	public void initialize(XTSEnvironment env, String identifier, Map instructionAttributes, Map parameters)
		throws XTSInstructionException {
		this.identifier = identifier;
	}

	public boolean isInitialized() {
		return identifier != null;
	}

	public void terminate() throws XTSInstructionException {
		identifier = null;
	}

	public IXTSInstructionResult execute(XTSEnvironment env, Map instructionAttributes, Map parameters, Reader body)
		throws XTSInstructionException {
		String target = UXTSInstructionUtils.getParameter("target", instructionAttributes);
		String soapAction = UXTSInstructionUtils.getParameter("soapAction", parameters);
		boolean envelope = !"false".equals(UXTSInstructionUtils.getParameter("responseEnvelope", parameters));
		Object[] args = {target};
		String url = resolve(target);
		String response;
		int status;
		try {
			StringBuffer text = new StringBuffer();
			UXTSInstructionUtils.copyReader(body, text);
			byte[] request = text.toString().getBytes(StandardCharsets.UTF_8);
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(30000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			connection.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(request);
			}
			status = connection.getResponseCode();
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			response = in == null ? "" : read(in, charset(connection.getContentType()));
		} catch (IOException e) {
			throw new XTSInstructionException("request.busfailed", args, e);
		}
		Element bodyContent = null;
		try {
			Element soapBody = child(DocumentHelper.parseText(response).getRootElement(), "Body");
			if (soapBody != null && soapBody.elements().size() > 0) bodyContent = soapBody.elements().get(0);
		} catch (DocumentException e) {
			if (status < 400) throw new XTSInstructionException("request.badresponse", args, e);
		}
		if (status >= 400 || (bodyContent != null && "Fault".equals(bodyContent.getName()))) {
			throw new XTSBusException("request.soapfault", new StringReader(response), args);
		}
		if (envelope || bodyContent == null) return new XTSBusResult(response);
		return new XTSBusResult(withNamespacesInScope(bodyContent).asXML());
	}

	private static String resolve(String target) throws XTSInstructionException {
		if (target == null || target.length() == 0) throw new XTSInstructionException("request.notarget");
		if (!target.startsWith("bus://")) return target;
		String setting = target.equals("bus://cm") || target.startsWith("bus://cm/") ? "contentManager" : "internalDispatcher";
		try {
			String url = CCLConfigurationFactory.getInstance().getValue(setting, true);
			if (url == null || url.length() == 0) throw new XTSInstructionException("request.notarget", new Object[] {target});
			return url;
		} catch (CCLConfigurationException e) {
			throw new XTSInstructionException("request.busfailed", new Object[] {target}, e);
		}
	}

	private static Charset charset(String contentType) {
		try {
			String name = contentType == null ? null : new ContentType(contentType).getParameter("charset");
			return name == null ? StandardCharsets.UTF_8 : Charset.forName(name);
		} catch (Exception e) {
			return StandardCharsets.UTF_8;
		}
	}

	private static String read(InputStream in, Charset charset) throws IOException {
		try (InputStream stream = in) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n = stream.read(buffer); n != -1; n = stream.read(buffer)) bytes.write(buffer, 0, n);
			return new String(bytes.toByteArray(), charset);
		}
	}

	private static Element child(Element parent, String localName) {
		for (Iterator<?> it = parent.elementIterator(); it.hasNext();) {
			Element element = (Element) it.next();
			if (localName.equals(element.getName())) return element;
		}
		return null;
	}

	/** A copy of the element that declares every namespace in scope, so prefixes in values keep their meaning. */
	private static Element withNamespacesInScope(Element element) {
		Element copy = element.createCopy();
		for (Element ancestor = element.getParent(); ancestor != null; ancestor = ancestor.getParent()) {
			for (Object declared : ancestor.declaredNamespaces()) {
				Namespace ns = (Namespace) declared;
				if (copy.getNamespaceForPrefix(ns.getPrefix()) == null) copy.add(ns);
			}
		}
		return copy;
	}
}
