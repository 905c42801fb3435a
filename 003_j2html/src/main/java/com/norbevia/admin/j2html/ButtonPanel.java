package com.norbevia.admin.j2html;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class ButtonPanel extends Container {

	public ButtonPanel() {
	}
	
	public ButtonPanel(Button button) {
		add(button);
	}

	public ButtonPanel(Button buttons[]) {
		addAll(buttons);
	}

	/**
	 * One row, one cell per component; the last cell takes width 100% so the buttons pack to the
	 * left. With a single button, its cell is the last.
	 */
	public final void writeMarkup(XMLStreamWriter staxWriter) throws XMLStreamException, J2HTMLException {
		staxWriter.writeStartElement("table");
		staxWriter.writeAttribute("class", "dialogButtonBar");
		staxWriter.writeAttribute("width", "100%");
		staxWriter.writeAttribute("height", "100%");
		staxWriter.writeAttribute("cellspacing", "0");
		staxWriter.writeAttribute("cellpadding", "0");
		staxWriter.writeAttribute("border", "0");
		staxWriter.writeAttribute("style", "padding-left:10px");

		staxWriter.writeStartElement("tbody");
		staxWriter.writeStartElement("tr");
		int count = getComponentCount();
		for (int i=0;i<count;i++) {
			staxWriter.writeStartElement("td");
			if (i == count - 1) {
				staxWriter.writeAttribute("width", "100%");
				staxWriter.writeAttribute("style", "padding-left: 10px;");
			}
			// Children are written directly; a Button runs its own init() inside writeMarkup.
			getComponent(i).writeMarkup(staxWriter);
			staxWriter.writeEndElement();
		}
		staxWriter.writeEndElement();
		staxWriter.writeEndElement();

		staxWriter.writeEndElement();

	}

	public void add(Button button) {
		super.add(button);
	}
	
	public void add(Button buttons[]) {
		super.addAll(buttons);
	}

}
