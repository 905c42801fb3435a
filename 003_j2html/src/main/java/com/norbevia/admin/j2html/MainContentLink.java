/*
 * Writes an empty anchor with id maincontent and tabIndex -1, which lets script focus it while tab
 * navigation skips it. The component's own attributes are not written.
 */
package com.norbevia.admin.j2html;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * 
 * This is a component which creates a link to "maincontent"
 * 
 */
public class MainContentLink extends Component
{

	public MainContentLink()
	{
		super();
	}

	public void writeMarkup(final XMLStreamWriter staxWriter) throws XMLStreamException, J2HTMLException
	{
		staxWriter.writeStartElement("a");
			staxWriter.writeAttribute("id", "maincontent");
			staxWriter.writeAttribute("tabIndex", "-1");
		staxWriter.writeEndElement();
	}

}
