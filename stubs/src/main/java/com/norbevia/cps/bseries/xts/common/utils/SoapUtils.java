/*
 * Stand-in for the host platform's SOAP helpers: a SOAP 1.1 envelope around a body and header
 * elements given as XML text (in scope: the SOAP, encoding, schema and bus "cm" prefixes). A body
 * that starts with an XML declaration loses it.
 */
package com.norbevia.cps.bseries.xts.common.utils;

import java.io.Reader;
import java.io.StringReader;

public final class SoapUtils {

	private static final String ENVELOPE_START = "<SOAP-ENV:Envelope"
		+ " xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\""
		+ " xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\""
		+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
		+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
		+ " xmlns:cm=\"http://developer.norbevia.com/schemas/bibus/3/\"";

	private SoapUtils() {
	}

	public static String createSOAPEnvelopeString(String body, String[] headers) {
		return createSOAPEnvelopeString(body, headers, null);
	}

	public static Reader createSOAPEnvelopeReader(String body, String[] headers) {
		return new StringReader(createSOAPEnvelopeString(body, headers, null));
	}

	/**
	 * @param envelopeAttributes more attributes (e.g. namespace declarations) for the Envelope
	 * element, as XML text; null or "" for none
	 */
	public static Reader createSOAPEnvelopeReader(String body, String[] headers, String envelopeAttributes) {
		return new StringReader(createSOAPEnvelopeString(body, headers, envelopeAttributes));
	}

	private static String createSOAPEnvelopeString(String body, String[] headers, String envelopeAttributes) {
		StringBuilder envelope = new StringBuilder(256 + (body == null ? 0 : body.length()));
		envelope.append(ENVELOPE_START);
		if (envelopeAttributes != null && envelopeAttributes.trim().length() > 0) {
			envelope.append(' ').append(envelopeAttributes.trim());
		}
		envelope.append('>');
		if (headers != null && headers.length > 0) {
			envelope.append("<SOAP-ENV:Header>");
			for (String header : headers) {
				if (header != null) envelope.append(withoutDeclaration(header));
			}
			envelope.append("</SOAP-ENV:Header>");
		}
		envelope.append("<SOAP-ENV:Body>");
		if (body != null) envelope.append(withoutDeclaration(body));
		envelope.append("</SOAP-ENV:Body></SOAP-ENV:Envelope>");
		return envelope.toString();
	}

	private static String withoutDeclaration(String xml) {
		String text = xml.trim();
		if (text.startsWith("<?xml")) {
			int end = text.indexOf("?>");
			if (end > 0) return text.substring(end + 2);
		}
		return xml;
	}
}
