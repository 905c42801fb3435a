/*
 * Renders a menu as JSON instead of HTML. writeMarkup gets the menu from the subclass, gives it
 * this component's context, initializes it and writes its JSON text inside an element named after
 * the mime type. Because getMimeType is fixed to json, none of the parent's div, cogparam or
 * script output is produced.
 */
package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.control.IContext;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public abstract class ControlledMenuComponent extends ControlledComponent
{
	private static final String MIME_TYPE_JSON = "json";
	
	public ControlledMenuComponent(IContext context) throws J2HTMLException 
	{
		super(context);
	}


	public int getDepth()  
	{
		return 0;
	}

	public int getNumRow() 
	{
		return 0;
	}

	public String getMimeType()
	{
		return MIME_TYPE_JSON;
	}

	public abstract Menu getMenu() throws J2HTMLException;
	
	public void writeMarkup(XMLStreamWriter staxWriter) throws XMLStreamException, J2HTMLException
	{
		Menu menu = getMenu();
		menu.setContext(getContext());
		menu.init();
		// The element is named "json", so the output has the form <json>{...}</json>.
		staxWriter.writeStartElement(getMimeType());
			staxWriter.writeCharacters(menu.toJson().toString());
		staxWriter.writeEndElement();
	}
}
