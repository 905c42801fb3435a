/*
 * Renders a command button as a one-row table: a text cell and, when an image is set, a second
 * cell holding that image's markup. writeMarkup calls init() itself first, so the action
 * attributes prepared by ActionComponent are in place before anything is written.
 */
package com.norbevia.admin.j2html;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class Button extends ActionComponent {

	private String text;
	private Image image;
	
	public Button(String text) {
		this.text = text;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public void init() throws J2HTMLException {
		super.init();
	}

	public final void writeMarkup(XMLStreamWriter staxWriter) throws XMLStreamException, J2HTMLException {
		init();
		staxWriter.writeStartElement("table");
		
		// Attributes stored on the component go out first, followed by the fixed class, spacing,
		// mouse-over/out/down class swaps and inline padding and width.
		writeAttributes(staxWriter);
		
		staxWriter.writeAttribute("class", "commandButton");
		staxWriter.writeAttribute("cellspacing", "0");
		staxWriter.writeAttribute("cellpadding", "0");
		staxWriter.writeAttribute("onmouseover", "this.className = 'commandButtonOver'");
		staxWriter.writeAttribute("onmouseout", "this.className = 'commandButton'");
		staxWriter.writeAttribute("onmousedown", "this.className = 'commandButtonDown'");
		staxWriter.writeAttribute("style", "padding:2px 10px 3px;width:55px");
		
		staxWriter.writeStartElement("tbody");
		staxWriter.writeStartElement("tr");
		staxWriter.writeStartElement("td");
		staxWriter.writeAttribute("class", "formText");
		staxWriter.writeAttribute("width", "55");
		staxWriter.writeAttribute("align", "center");
		staxWriter.writeAttribute("valign", "middle");
		staxWriter.writeAttribute("nowrap", "");
		staxWriter.writeStartElement("span");
		staxWriter.writeAttribute("style", "font-size: 120%;");
		staxWriter.writeCharacters(getText());
		staxWriter.writeEndElement();
		staxWriter.writeEndElement();
		if (image != null) {
			staxWriter.writeStartElement("td");
			// The context is set before init() and writeMarkup so the image resolves the same
			// context, and so the same id prefix, as this button.
			image.setContext(getContext());
			image.init();
			image.writeMarkup(staxWriter);
			staxWriter.writeEndElement();
		}
		
		// Closes tr, tbody and table, in that order.
		staxWriter.writeEndElement();
		staxWriter.writeEndElement();
		staxWriter.writeEndElement();
	}

	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
}
