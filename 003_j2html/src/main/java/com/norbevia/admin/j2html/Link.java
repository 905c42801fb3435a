/*
 * Renders label text as an anchor when an action is set and as a span otherwise. The element is
 * written even when there are no other attributes. Any class attribute is overwritten, with a link
 * style for anchors or an empty class for spans.
 */
package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.common.logging.J2HTMLLogger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class Link extends Label
{
	public Link()
	{
		super();
	}
	
	/**
	 * @param text
	 */
	public Link(String text)
	{
		super();
		setText(text);
	}
	
	public void writeMarkup(final XMLStreamWriter staxWriter) throws J2HTMLException, XMLStreamException
	{
		staxWriter.writeStartElement(getAction() != null ? "a" : "span");
			if(this.getValue()!=null) {
				this.setAttribute("pvalue", this.getValue());
			}
			
			if (getAction() != null)
			{
				setAttribute("class", "cogstyle-form-link");
				// The href is a script URL instead of a navigation target, so clicking does not
				// load a page.
				setAttribute("href", "javascript:noop()");
			}
			else
			{
				// Spans get an empty class, which replaces any class set earlier.
				setAttribute("class", "");
			}
			
			// tells the client which attribute holds the text
			String attr = getClientValueAttribute();
			if(attr!=null){
				this.setAttribute("textAttr", getClientValueAttribute() );
			}
			
			// Unlike Label.writeMarkup, this never writes an attached menu.
			super.writeAttributes(staxWriter);
			
			if (getText() != null)
			{
				staxWriter.writeCharacters(getText());
			}
			else if(J2HTMLLogger.getInstance().isWarnEnabled())
			{
				J2HTMLLogger.getInstance().warn( this.getClass().getName() + "writeMarkup(). 'text' not set");
			}
			
		staxWriter.writeEndElement();
	}
	
}
