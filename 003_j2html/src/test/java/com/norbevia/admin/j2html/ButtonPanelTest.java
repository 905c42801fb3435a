/*
 * Checks that ButtonPanel leaves a non-renderable button out of its markup. It also checks that
 * the cell of the remaining button is the one given width 100%.
 */
package com.norbevia.admin.j2html;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.junit.Test;

public class ButtonPanelTest {

	@Test
	public void hiddenButtonIsLeftOutAndTheLastShownCellTakesTheWidth() throws Exception {
		Button hidden = new Button("Cancel");
		// Hidden is the second button, so the only cell written is the OK button's.
		hidden.setRenderable(false);
		ButtonPanel panel = new ButtonPanel(new Button[] { new Button("OK"), hidden });
		StringWriter out = new StringWriter();
		XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
		panel.writeMarkup(writer);
		writer.flush();
		String markup = out.toString();
		assertEquals(markup, -1, markup.indexOf("Cancel"));
		// The shown button's cell, the panel's first, is the one that takes the width.
		assertEquals(markup, markup.indexOf("<td"), markup.indexOf("<td width=\"100%\""));
	}
}
