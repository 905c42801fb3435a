/*
 * A SAX handler that captures the text of a ResourceIdentifier element. startElement opens a
 * buffer when it meets that element, characters appends text while the buffer is open, and the
 * next end tag of any element stores the text and closes the buffer. getResourceIdentifier should
 * be called after parsing, since its first call builds the identifier from the stored text and
 * caches it.
 */
package com.norbevia.admin.xts;

import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The CogadminHandler collects the ResourceIdentifier text of a
 * request and creates a resource identifier from it.
 * 
 */
public class CogadminHandler extends DefaultHandler {
	private StringBuffer m_sbBuffer;

	private String m_sResourceID;

	private IResourceID resourceID;

	/**
	 * After the first call, the cached identifier is returned even if later parsing changes
	 * m_sResourceID.
	 */
	public IResourceID getResourceIdentifier() throws BaseFaultType {
		if (resourceID == null)
			resourceID = ResourceIdFactory.getResourceID(m_sResourceID);
		return resourceID;
	}

	public void characters(char ch[], int start, int length)
			throws SAXException {
		if (m_sbBuffer != null) {
			m_sbBuffer.append(ch, start, length);
		}
	}

	public void startElement(String uri, String local, String qname,
			Attributes attributes) throws SAXException {
		// Without a namespace URI the qualified name is matched, otherwise the local name is used.
		// So "x:ResourceIdentifier" matches only when it has a namespace.
		String tag = "".equals(uri) ? qname : local;

		// HANDLE RESOURCE ID
		if (tag.equals("ResourceIdentifier")) {
			m_sbBuffer = new StringBuffer();
		}
	}

	public void endElement(String uri, String local, String qname)
			throws SAXException {

		// Any end tag closes the buffer, so text after a nested child's end tag is not collected.
		if (m_sbBuffer != null) {
			m_sResourceID = m_sbBuffer.toString();
			m_sbBuffer = null;
		}
	}
}
