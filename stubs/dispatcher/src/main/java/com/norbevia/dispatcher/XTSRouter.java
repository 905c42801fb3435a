/*
 * Stand-in for the host dispatcher's XTS processor front. POST /xts/<Name> runs the instruction
 * com.norbevia.admin.xts.<Name> (the body is its SOAP request) or the function
 * com.norbevia.admin.xts.function.<Name> as the XTS processor does: a new instance, initialize,
 * execute, terminate, with the URL's query parameters (name -> String[]). The answer is the
 * result's content type and body; a failure answers a SOAP 1.1 fault with HTTP 500.
 */
package com.norbevia.dispatcher;

import com.norbevia.xts.XTSEnvironment;
import com.norbevia.xts.XTSException;
import com.norbevia.xts.interpreter.instructions.IXTSInstruction;
import com.norbevia.xts.interpreter.instructions.IXTSInstructionResult;
import com.norbevia.xts.interpreter.instructions.UXTSInstructionUtils;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;
import com.norbevia.xts.interpreter.instructions.XTSSource;
import com.norbevia.xts.interpreter.instructions.function.IXTSFunctionInstruction;
import com.norbevia.xts.interpreter.instructions.request.IXTSRequestInstruction;
import com.norbevia.xts.interpreter.instructions.request.XTSSoapFaultException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.mail.internet.ContentType;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;

public class XTSRouter implements HttpHandler {

	private static final String[] PACKAGES = {"com.norbevia.admin.xts.", "com.norbevia.admin.xts.function."};

	private static final Namespace SOAP_ENV = Namespace.get("SOAP-ENV", "http://schemas.xmlsoap.org/soap/envelope/");

	private static final String XML_TYPE = "text/xml; charset=UTF-8";

	private final Locale locale;

	public XTSRouter(Locale locale) {
		this.locale = locale;
	}

	public void handle(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/xts/".length());
		IXTSInstruction instruction = instruction(name);
		if (instruction == null) {
			Dispatcher.send(exchange, 404, "text/plain; charset=UTF-8", ("no instruction or function " + name).getBytes(StandardCharsets.UTF_8));
			return;
		}
		if (!"POST".equals(exchange.getRequestMethod())) {
			Dispatcher.send(exchange, 405, "text/plain; charset=UTF-8", new byte[0]);
			return;
		}
		Map<String, String[]> parameters = parameters(exchange.getRequestURI().getRawQuery());
		Map<String, String> attributes = new HashMap<String, String>();
		XTSEnvironment env = new XTSEnvironment(name);
		env.setLocale(locale);
		// the application whose metadata the request addresses ("cm" when unset)
		env.setRequestContext(UXTSInstructionUtils.getParameter("application", parameters));
		try {
			instruction.initialize(env, name, attributes, parameters);
			try {
				IXTSInstructionResult result = instruction instanceof IXTSRequestInstruction
					? ((IXTSRequestInstruction) instruction).execute(env, attributes, parameters,
						new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
					: ((IXTSFunctionInstruction) instruction).execute(env, attributes, parameters);
				answer(exchange, result);
			} finally {
				instruction.terminate();
			}
		} catch (XTSSoapFaultException e) {
			Dispatcher.send(exchange, 500, XML_TYPE, read(e.getFaultReader(), StandardCharsets.UTF_8));
		} catch (XTSException e) {
			Element detail = e instanceof XTSInstructionException ? ((XTSInstructionException) e).getFaultXML(locale, false) : null;
			Dispatcher.send(exchange, 500, XML_TYPE, fault(e.getLocalizedMsgString(locale), detail));
		} catch (RuntimeException | LinkageError e) {
			e.printStackTrace();
			Dispatcher.send(exchange, 500, XML_TYPE, fault(e.toString(), null));
		}
	}

	/** A new instance of the instruction or function class of that name; null when there is none. */
	private static IXTSInstruction instruction(String name) {
		if (!name.matches("[A-Za-z][A-Za-z0-9]*")) return null;
		for (String prefix : PACKAGES) {
			try {
				Class<?> type = Class.forName(prefix + name);
				if (IXTSRequestInstruction.class.isAssignableFrom(type) || IXTSFunctionInstruction.class.isAssignableFrom(type)) {
					return (IXTSInstruction) type.getDeclaredConstructor().newInstance();
				}
			} catch (ReflectiveOperationException e) {
				// not in this package
			}
		}
		return null;
	}

	private static void answer(HttpExchange exchange, IXTSInstructionResult result) throws IOException, XTSInstructionException {
		try {
			ContentType type = result.getDefaultMimeType();
			String header = type.toString();
			XTSSource source = result.getResult();
			InputStream bytes = source.getInputStream();
			byte[] body;
			if (bytes != null) {
				body = bytes.readAllBytes();
			} else {
				String charset = type.getParameter("charset");
				if (charset == null) header += "; charset=" + (charset = "UTF-8");
				body = read(source.getReader(), Charset.forName(charset));
			}
			Dispatcher.send(exchange, 200, header, body);
		} finally {
			result.release();
		}
	}

	/** A SOAP 1.1 envelope with a server fault. */
	private static byte[] fault(String message, Element detail) {
		Document document = DocumentHelper.createDocument();
		Element fault = document.addElement(new QName("Envelope", SOAP_ENV)).addElement(new QName("Body", SOAP_ENV))
			.addElement(new QName("Fault", SOAP_ENV));
		fault.addElement("faultcode").setText("SOAP-ENV:Server");
		fault.addElement("faultstring").setText(message == null ? "" : message);
		if (detail != null) fault.addElement("detail").add(detail);
		return document.asXML().getBytes(StandardCharsets.UTF_8);
	}

	private static Map<String, String[]> parameters(String query) {
		Map<String, List<String>> values = new LinkedHashMap<String, List<String>>();
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.length() == 0) continue;
				int equals = pair.indexOf('=');
				String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
				String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
				values.computeIfAbsent(name, key -> new ArrayList<String>()).add(value);
			}
		}
		Map<String, String[]> parameters = new HashMap<String, String[]>();
		for (Map.Entry<String, List<String>> value : values.entrySet()) {
			parameters.put(value.getKey(), value.getValue().toArray(new String[0]));
		}
		return parameters;
	}

	private static byte[] read(Reader reader, Charset charset) throws IOException {
		StringBuilder text = new StringBuilder();
		try (Reader in = reader) {
			char[] chars = new char[4096];
			for (int n = in.read(chars); n != -1; n = in.read(chars)) text.append(chars, 0, n);
		}
		return text.toString().getBytes(charset);
	}
}
