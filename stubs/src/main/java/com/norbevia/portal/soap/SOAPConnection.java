/*
 * Stand-in for the host platform's SOAP connection contract: sends a message to a target and
 * hands the response to the message's handlers.
 */
package com.norbevia.portal.soap;

import java.io.IOException;
import java.net.MalformedURLException;

import javax.xml.stream.XMLStreamException;

public interface SOAPConnection {

	void execute(SOAPMessage message, String target) throws MalformedURLException, SOAPFault, IOException, XMLStreamException;
}
