/*
 * Stand-in for the dispatcher's bus envelope: a SOAP envelope that also declares the bus prefix
 * and whose header holds a biBusHeader.
 */
package com.norbevia.pogo.pdk;

import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;

public class BIBusEnvelope extends SOAPEnvelope {

	public static final Namespace NS_BUS = new Namespace("bus", "http://developer.norbevia.com/schemas/bibus/3/");

	private static final QName BIBUS_HEADER = new QName("biBusHeader", NS_BUS);

	public BIBusEnvelope() {
		super();
		getDocument().getRootElement().add(NS_BUS);
	}

	/** Puts a copy of the header in the envelope; null puts an empty biBusHeader. */
	public void setBIBusHeader(Element biBusHeader) {
		getHeader().clearContent();
		if (biBusHeader == null) {
			getHeader().addElement(BIBUS_HEADER);
		} else {
			getHeader().add(biBusHeader.createCopy());
		}
	}
}
