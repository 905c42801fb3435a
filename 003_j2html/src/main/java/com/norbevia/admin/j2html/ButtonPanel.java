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
	 * One row, one cell per renderable component; the last such cell takes width 100% so the
	 * buttons pack to the left. With a single button, its cell is the last.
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
		int last = count - 1;
		while (last >= 0 && !getComponent(last).isRenderable()) {
			last--;
		}
		for (int i=0;i<count;i++) {
			Component component = getComponent(i);
			if (!component.isRenderable()) {
				continue;
			}
			staxWriter.writeStartElement("td");
			if (i == last) {
				staxWriter.writeAttribute("width", "100%");
				staxWriter.writeAttribute("style", "padding-left: 10px;");
			}
			// As in Container, each child gets this panel's context and its init() before it is written.
			component.setContext(this.getContext());
			component.init();
			component.writeMarkup(staxWriter);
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
