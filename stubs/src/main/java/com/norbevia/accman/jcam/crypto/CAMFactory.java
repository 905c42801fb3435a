/*
 * Stand-in for the host platform's trust factory. initialize takes an initialization document
 * (<initializeDocument><serviceID>ID</serviceID></initializeDocument>) naming the service whose
 * requests the trusted sessions of this factory sign.
 */
package com.norbevia.accman.jcam.crypto;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class CAMFactory {

	private String serviceID;

	public void initialize(byte[] initializeDocument) throws CAMCryptoException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setExpandEntityReferences(false);
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(initializeDocument));
			NodeList ids = document.getElementsByTagName("serviceID");
			String id = ids.getLength() == 0 ? "" : ids.item(0).getTextContent().trim();
			if (id.length() == 0) throw new CAMCryptoException("the initialization document names no serviceID");
			serviceID = id;
		} catch (CAMCryptoException e) {
			throw e;
		} catch (Exception e) {
			throw new CAMCryptoException("cannot read the initialization document", e);
		}
	}

	public TrustedRequestSession createTrustedSession() throws CAMCryptoException {
		if (serviceID == null) throw new CAMCryptoException("the trust factory is not initialized");
		return new TrustedRequestSession(serviceID);
	}
}
