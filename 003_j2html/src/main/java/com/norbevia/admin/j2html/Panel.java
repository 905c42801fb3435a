package com.norbevia.admin.j2html;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Wraps the contained components in a div. The attributes must be written right after the start
 * tag, before any child content is written.
 */
public class Panel extends Container {
	
	/* (non-Javadoc)
	 * @see com.norbevia.admin.j2html.Container#writeMarkup(javax.xml.stream.XMLStreamWriter)
	 */

	public void writeMarkup(XMLStreamWriter staxWriter)
			throws XMLStreamException, J2HTMLException {
		
        // add the div html tag
        staxWriter.writeStartElement("div");
        
        // render the panel attributes
        this.writeAttributes(staxWriter);
        
        // call the super class method to render the contained components
        super.writeMarkup(staxWriter);
                
        // close the div html tag
        staxWriter.writeEndElement();
	}
}
