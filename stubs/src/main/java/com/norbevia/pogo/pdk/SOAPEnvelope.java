/*
 * Stand-in for the dispatcher's SOAP 1.1 envelope as a dom4j document, with the names used to
 * write SOAP-encoded content (xsi:type, SOAP-ENC:arrayType, xsd:string). The envelope declares the
 * SOAP-ENV, SOAP-ENC, xsi and xsd prefixes.
 */
package com.norbevia.pogo.pdk;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;

public class SOAPEnvelope {

	public static final Namespace NS_SOAP_ENV = new Namespace("SOAP-ENV", "http://schemas.xmlsoap.org/soap/envelope/");
	public static final Namespace NS_SOAP_ENC = new Namespace("SOAP-ENC", "http://schemas.xmlsoap.org/soap/encoding/");
	public static final Namespace NS_XSI = new Namespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
	public static final Namespace NS_XSD = new Namespace("xsd", "http://www.w3.org/2001/XMLSchema");

	public static final QName XSI_TYPE = new QName("type", NS_XSI);
	public static final QName SOAP_ENC_ARRAYTYPE = new QName("arrayType", NS_SOAP_ENC);
	public static final String XSD_STRING = NS_XSD.getPrefix() + ":string";

	private static final QName ENVELOPE = new QName("Envelope", NS_SOAP_ENV);
	private static final QName HEADER = new QName("Header", NS_SOAP_ENV);
	private static final QName BODY = new QName("Body", NS_SOAP_ENV);
	private static final QName FAULT = new QName("Fault", NS_SOAP_ENV);

	private final Document document;
	private final Element header;
	private final Element body;

	/** An empty envelope. */
	public SOAPEnvelope() {
		document = DocumentHelper.createDocument();
		Element envelope = document.addElement(ENVELOPE);
		envelope.add(NS_SOAP_ENC);
		envelope.add(NS_XSI);
		envelope.add(NS_XSD);
		header = envelope.addElement(HEADER);
		body = envelope.addElement(BODY);
	}

	/** The envelope of a SOAP document (e.g. a response). */
	public SOAPEnvelope(Document document) {
		this.document = document;
		Element envelope = document.getRootElement();
		if (!ENVELOPE.equals(envelope.getQName())) {
			throw new IllegalArgumentException("not a SOAP envelope: " + envelope.getQualifiedName());
		}
		header = envelope.element(HEADER);
		body = envelope.element(BODY);
	}

	public Document getDocument() {
		return document;
	}

	/** The Header element, or null when the envelope has none. */
	public Element getHeader() {
		return header;
	}

	public Element getBody() {
		return body;
	}

	/** The Fault element of the body, or null. */
	public Element getFault() {
		return body == null ? null : body.element(FAULT);
	}
}
