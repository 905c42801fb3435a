/*
 * Renders text either inside a span that carries the component's attributes or, when there are no
 * attributes, as bare text. An attached menu is written after it. The value is sent to the client
 * in a pvalue attribute and is independent of the text.
 */
package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.common.logging.J2HTMLLogger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class Label extends ActionComponent implements IMenuComponent
{
	private String text = null;
	private String value = null; 
	private Menu menu = null;

	public Label()
	{
		super();
	}
	
	/**
	 * @param text - Text displayed on the label
	 */
	public Label(String text)
	{
		super();
		setText(text);
	}
	
	/**
	 * @param text - Text displayed on the label
	 */
	public void setText(String text)
	{
		this.text = text;
	}
	
	/**
	 * @return text
	 */
	public String getText()
	{
		return text;
	}
	
	/**
	 * @param title - Tooltip for the Label
	 */
	public void setToolTip(String title)
	{
		this.setAttribute("title", title);
	}
	
	
	/**
	 * @return title - Tooltip for the Label
	 */
	public String getToolTip()
	{
		return this.getAttribute("title");
	}	

	public void writeMarkup(final XMLStreamWriter staxWriter) throws XMLStreamException, J2HTMLException
	{
		// The attribute count is taken before pvalue is added, so a value alone does not produce a
		// span: with no attributes and value "7", only the text is written.
		if (getAttributeCount() > 0)
		{
			staxWriter.writeStartElement("span");
				if(this.getValue()!=null) {
					this.setAttribute("pvalue", this.getValue());
				}
				writeAttributes(staxWriter);
				if(text != null){
					staxWriter.writeCharacters(text);
				}
			staxWriter.writeEndElement();
		}
		else if(text != null){
			staxWriter.writeCharacters(text);
		}
		else if(J2HTMLLogger.getInstance().isWarnEnabled()){
			J2HTMLLogger.getInstance().warn( this.getClass().getName() + "writeMarkup(). 'text' not set");
		}
		
		// The menu is written after the label, not inside it, and gets this label's context and a
		// fresh init on every render.
		if (menu!=null) {
			menu.setContext(getContext());
			menu.init();
			menu.writeMarkup(staxWriter);
		}
	}

	/**
	 * @param menu
	 */
	public void setMenu(Menu menu)
	{
		this.menu = menu;
	}
	
	/**
	 * @return 	menu
	 */
	public Menu getMenu()
	{
		return this.menu;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
	public String getValue() {
		return this.value;
	}

	/**
	 * The text lives in the element content; Link writes this value into textAttr.
	 */
	public String getClientValueAttribute() {
		return "innerHTML";
	}
	
	
}
