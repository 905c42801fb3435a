/*
 * Stand-in for the host platform's fragment: the markup a fragment producer returns, with its
 * preferred title, script libraries, style sheets and transient updates. Its XML form is
 *   <fragment><preferredTitle/><library type href/>*<css type href/>*
 *     <markup><markupXml>any</markupXml> | <markupString>text</markupString></markup>*
 *     <transientUpdate name value channel scope/>*</fragment>
 * (element names are matched by local name).
 */
package com.norbevia.portal.schemas.fragments;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import com.norbevia.portal.schemas.AnyType;
import com.norbevia.portal.xml.stream.StaxUtils;

public class Fragment {

	/** A value the client keeps for the page or the application and sends back with later requests. */
	public class TransientUpdate {

		private String name;
		private String value;
		private String channel;
		private String scope;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getChannel() {
			return channel;
		}

		public void setChannel(String channel) {
			this.channel = channel;
		}

		public String getScope() {
			return scope;
		}

		public void setScope(String scope) {
			this.scope = scope;
		}
	}

	private String preferredTitle;
	private final List<Library> libraries = new ArrayList<Library>();
	private final List<Css> styles = new ArrayList<Css>();
	private final List<Markup> markups = new ArrayList<Markup>();
	private final List<TransientUpdate> transientUpdates = new ArrayList<TransientUpdate>();

	public String getPreferredTitle() {
		return preferredTitle;
	}

	public void setPreferredTitle(String preferredTitle) {
		this.preferredTitle = preferredTitle;
	}

	public int getLibraryCount() {
		return libraries.size();
	}

	public Library getLibrary(int index) {
		return libraries.get(index);
	}

	public void setLibrary(int index, Library library) {
		libraries.set(index, library);
	}

	public void addLibrary(Library library) {
		libraries.add(library);
	}

	public int getCssCount() {
		return styles.size();
	}

	public Css getCss(int index) {
		return styles.get(index);
	}

	public void setCss(int index, Css css) {
		styles.set(index, css);
	}

	public void addCss(Css css) {
		styles.add(css);
	}

	public int getMarkupCount() {
		return markups.size();
	}

	/** The markup at the index; throws IndexOutOfBoundsException when there is none. */
	public Markup getMarkup(int index) {
		return markups.get(index);
	}

	/** Replaces the markup at the index; throws IndexOutOfBoundsException when there is none. */
	public void setMarkup(int index, Markup markup) {
		markups.set(index, markup);
	}

	public void addMarkup(Markup markup) {
		markups.add(markup);
	}

	public void addTransientUpdate(TransientUpdate transientUpdate) {
		transientUpdates.add(transientUpdate);
	}

	/**
	 * Adds what the fragment element the reader is on holds; the reader is left on its end tag.
	 */
	public void read(XMLStreamReader reader) throws XMLStreamException {
		if (reader.getEventType() != XMLStreamConstants.START_ELEMENT) {
			reader.nextTag();
		}
		while (reader.nextTag() == XMLStreamConstants.START_ELEMENT) {
			String name = reader.getLocalName();
			if (name.equals("preferredTitle")) {
				preferredTitle = reader.getElementText();
			} else if (name.equals("library")) {
				Library library = new Library();
				library.setType(reader.getAttributeValue(null, "type"));
				library.setHref(reader.getAttributeValue(null, "href"));
				addLibrary(library);
				skipElement(reader);
			} else if (name.equals("css")) {
				Css css = new Css();
				css.setType(reader.getAttributeValue(null, "type"));
				css.setHref(reader.getAttributeValue(null, "href"));
				addCss(css);
				skipElement(reader);
			} else if (name.equals("markup")) {
				addMarkup(readMarkup(reader));
			} else if (name.equals("transientUpdate")) {
				TransientUpdate update = new TransientUpdate();
				update.setName(reader.getAttributeValue(null, "name"));
				update.setValue(reader.getAttributeValue(null, "value"));
				update.setChannel(reader.getAttributeValue(null, "channel"));
				update.setScope(reader.getAttributeValue(null, "scope"));
				addTransientUpdate(update);
				skipElement(reader);
			} else {
				skipElement(reader);
			}
		}
	}

	private static Markup readMarkup(XMLStreamReader reader) throws XMLStreamException {
		Markup markup = new Markup();
		while (reader.nextTag() == XMLStreamConstants.START_ELEMENT) {
			if (reader.getLocalName().equals("markupString")) {
				markup.setMarkupString(reader.getElementText());
			} else if (reader.getLocalName().equals("markupXml")) {
				AnyType any = new AnyType();
				XMLStreamWriter writer = any.getXMLStreamWriter();
				int event;
				while ((event = reader.next()) != XMLStreamConstants.END_ELEMENT) {
					if (event == XMLStreamConstants.START_ELEMENT) {
						StaxUtils.copyCurrentElement(reader, writer);
					} else if (event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA) {
						writer.writeCharacters(reader.getText());
					}
				}
				markup.setMarkupXml(any);
			} else {
				skipElement(reader);
			}
		}
		return markup;
	}

	private static void skipElement(XMLStreamReader reader) throws XMLStreamException {
		int depth = 1;
		while (depth > 0) {
			int event = reader.next();
			if (event == XMLStreamConstants.START_ELEMENT) {
				depth++;
			} else if (event == XMLStreamConstants.END_ELEMENT) {
				depth--;
			}
		}
	}

	/** Writes the fragment element. */
	public void write(XMLStreamWriter writer) throws XMLStreamException {
		writer.writeStartElement("fragment");
		if (preferredTitle != null) {
			writer.writeStartElement("preferredTitle");
			writer.writeCharacters(preferredTitle);
			writer.writeEndElement();
		}
		for (Library library : libraries) {
			writer.writeEmptyElement("library");
			writeAttribute(writer, "type", library.getType());
			writeAttribute(writer, "href", library.getHref());
		}
		for (Css css : styles) {
			writer.writeEmptyElement("css");
			writeAttribute(writer, "type", css.getType());
			writeAttribute(writer, "href", css.getHref());
		}
		for (Markup markup : markups) {
			writer.writeStartElement("markup");
			if (markup.getMarkupXml() != null) {
				writer.writeStartElement("markupXml");
				markup.getMarkupXml().write(writer);
				writer.writeEndElement();
			} else if (markup.getMarkupString() != null) {
				writer.writeStartElement("markupString");
				writer.writeCharacters(markup.getMarkupString());
				writer.writeEndElement();
			}
			writer.writeEndElement();
		}
		for (TransientUpdate update : transientUpdates) {
			writer.writeEmptyElement("transientUpdate");
			writeAttribute(writer, "name", update.getName());
			writeAttribute(writer, "value", update.getValue());
			writeAttribute(writer, "channel", update.getChannel());
			writeAttribute(writer, "scope", update.getScope());
		}
		writer.writeEndElement();
	}

	private static void writeAttribute(XMLStreamWriter writer, String name, String value) throws XMLStreamException {
		if (value != null) {
			writer.writeAttribute(name, value);
		}
	}
}
