/*
 * Writes an empty div that is hidden and absolutely positioned, carries this component's
 * attributes, and has fixed scroll, white background and outset border styles. writeMarkup is
 * final and writes no child content.
 */
package com.norbevia.admin.j2html;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class Dialog extends Component
{
	public Dialog()
	{
		super();
	}

	public final void writeMarkup(XMLStreamWriter staxWriter) throws XMLStreamException, J2HTMLException
	{
		staxWriter.writeStartElement("div");
			// Styles are set before writeAttributes so they are emitted on the div. Setting them
			// again on each render only repeats the same values.
			setStyle("overflow", "auto");
			setStyle("background-color", "#ffffff");
			setStyle("border", "#e3e9f3 3px outset");
			setStyle("display", "none");
			setStyle("position", "absolute");
			
			writeAttributes(staxWriter);
		staxWriter.writeEndElement();
		
	}
}
