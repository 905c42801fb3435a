/*
 * Renders a checkbox input element, optionally followed by a label element. The checked and
 * disabled flags are kept both in fields and as attributes, so writing the input needs only the
 * stored attributes. The label's for attribute joins the context's unique ID with the id
 * attribute, which matches the prefixed id that Component writes on the input.
 */
package com.norbevia.admin.j2html;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class CheckBox extends ActionComponent {

	private boolean checked = false;
	private boolean disabled = false;
	private String label;
	
	public CheckBox() {
		// setAttribute drops a null name, so this box gets only the type attribute and the value
		// "true".
		this(null, Boolean.TRUE);
	}
	
	/**
	 * This constructor sets the type attribute but no name or value attributes.
	 */
	public CheckBox(String label) {
		setAttribute("type", "checkbox");
		setLabel(label);
	}
	
	public CheckBox(String name, Object value) {
		setAttribute("type", "checkbox");
		setName(name);
		setValue(value);
	}

	/**
	 * A null Boolean leaves the current state unchanged.
	 */
	public void setChecked(Boolean checked) {
		if(checked != null) setChecked(checked.booleanValue());
	}
	
	public void setChecked(boolean checked) {
		this.checked = checked;
		if (checked) {
			// Only the attribute's presence matters, so an empty value marks the box checked.
			setAttribute("checked", "");
		} else {
			removeAttribute("checked");
		}
	}
	

	public void setDisabled(Boolean disabled) {
		if(disabled != null) setDisabled(disabled.booleanValue());
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
		if (disabled) {
			setAttribute("disabled", "");
		} else {
			removeAttribute("disabled");
		}
	}

	public void setValue(Object value) {
		// value must be non-null, since its toString() is stored.
		setAttribute("value", value.toString());
	}
	
	public void setName(String name) {
		setAttribute("name", name);
	}
	
	public boolean isChecked() {
		return checked;
	}

	/**
	 * This writes disabled as "true" and leaves the disabled field untouched.
	 */
	public void setEnabled(boolean enabled) {
		if (enabled) {
			removeAttribute("disabled");
		} else {
			setAttribute("disabled", "true");
		}
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
		// A label also sets middle vertical alignment, so the box lines up with the label text.
		this.setStyle("vertical-align", "middle");
	}
	
	public final void writeMarkup(XMLStreamWriter staxWriter) throws XMLStreamException, J2HTMLException {
		if(getLabel() != null){
			writeCheckBox(staxWriter);
			
			staxWriter.writeStartElement("label");
			// When the box is hidden with display none, the label becomes invisible but still
			// takes its space.
			if(!isVisible()){
				staxWriter.writeAttribute("style", "visibility:hidden");
			}
			if(getContext().getUniqueID()!=null)
				staxWriter.writeAttribute("for", getContext().getUniqueID()+getAttribute("id"));
			staxWriter.writeCharacters(getLabel());
			staxWriter.writeEndElement();
		}else{
			writeCheckBox(staxWriter);
		}
	}
	
	private void writeCheckBox(XMLStreamWriter staxWriter) throws XMLStreamException {
		staxWriter.writeStartElement("input");
		writeAttributes(staxWriter);
		staxWriter.writeEndElement();
	}

	
	
}
