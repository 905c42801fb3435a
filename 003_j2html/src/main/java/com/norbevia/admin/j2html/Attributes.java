package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.common.logging.J2HTMLLogger;
import com.ibm.json.java.JSONObject;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Keeps plain attributes and style declarations apart; the "style" attribute is rebuilt from the
 * declarations whenever updateStyle is set, before any read or write.
 */
public class Attributes implements IJsonObject {

	private Hashtable attributes = new Hashtable();
	private Hashtable styleAttributes = new Hashtable();
	boolean updateStyle = false;
	
	/**
	 * All common attributes are added through this method.  A "style" attribute given as
	 * <code>&lt;name&gt;:&lt;value&gt;;&lt;name&gt;:&lt;value&gt;</code> is split and
	 * stored through setStyle().
	 * 
	 * @param name - the attribute name
	 * @param value - the attribute value
	 */
	public void setAttribute(String name, String value) {
		if (name != null) {
			if (value != null) {
				// E.g. "width:10px;height:5px" gives width=10px and height=5px, merged into
				// existing declarations. Every piece needs exactly one colon, so an empty piece or
				// a value containing a colon throws.
				if("style".equals(name)){
					//parse style attribute
					String[] styles = value.split(";");
					for (int i=0;i<styles.length;i++) {
						String[] style = styles[i].split(":");
						if(style.length != 2){
							throw new IllegalArgumentException("Style attribute name=" + style[0] + " cannot be null");
						}
						setStyle(style[0].trim(), (style.length>1) ? style[1].trim() : null);
					}
				}else{
					attributes.put(name, value);
				}
			} else {
				// A null value removes the attribute instead of storing it.
				removeAttribute(name);
				if (J2HTMLLogger.getInstance().isDebugEnabled())
					J2HTMLLogger.getInstance().debug(this.getClass().getName() + " setAttribute(name,value) for name="+name+") value = null. Removing...");
			}
		} else
			throw new IllegalArgumentException("Attribute name cannot be null. name="+name);
	}

	/**
	 * We need to setAttribute to handle JavaScript values that are stored in a map,
	 * so that they get formatteed and quoted correctly.
	 * @param name
	 * @param value
	 */
	void setAttribute(String name, JSONObject value) {
		//This method is package level visibility so we don't catch the obvious errors.
		//If it becomes public, then we should move this checking logic in there.//
		if(value != null){
			// The JSON text is stored as a plain string, so a "style" name still goes through
			// declaration parsing.
			setAttribute(name, value.toString());
		}else{
			removeAttribute(name);
			J2HTMLLogger.getInstance().debug(this.getClass().getName() + " setAttribute(name,value) for name="+name+") value = null. Removing...");
		}
	}
	
	String removeAttribute(String name) {
		if (name != null){
			String value = (String)attributes.remove(name);
			//clear all the style attributes if the "style" tag is removed
			if("style".equals(name)){
				styleAttributes.clear();
				updateStyle = true;
			}
			return value;
		}else
			throw new IllegalArgumentException("Attribute name cannot be null");
	}

	/**
	 * Sets the style attribute and stroes it on this class.  The style is written out when
	 * #writeAttributes(XMLStreamWriter) is invoked.
	 * 
	 * @see #writeAttributes(XMLStreamWriter)
	 */
	void setStyle(String name, String value) {
		if (name != null) {
			if (value != null) {
				styleAttributes.put(name, value);
			} else {
				removeStyle(name);
				J2HTMLLogger.getInstance().debug(this.getClass().getName() + " setStyle(name,value) for name="+name+") value = null. Removing...");
			}
			// Set for removals too, so the next read rebuilds the style string.
			updateStyle = true;
		} else
			throw new IllegalArgumentException("Style attribute name cannot be null. name="+name);
	}
	
	
	
	String removeStyle(String name) {
		if (name != null) {
			updateStyle = true;
			return (String)styleAttributes.remove(name);
		} else
			throw new IllegalArgumentException("Style Attribute name cannot be null");
	}

	void writeAttributes(XMLStreamWriter writer) throws XMLStreamException {
		writeAttributes(writer, false);
	}


	void writeAttributes(XMLStreamWriter writer, boolean clear) throws XMLStreamException {
		// Rebuild first so the written style matches the current declarations.
		if (updateStyle) {
			updateStyle();
		}
		Iterator iter = attributes.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			String name = entry.getKey().toString();
			String value = onWriteAttribute(name, entry.getValue());
			writer.writeAttribute(name, value);
		}
		// With clear set, both maps are emptied after writing.
		if (clear) {
			clearAttributes();
		}
	}

	/**
	 * Hook for subclasses to change a value at write time; the stored value stays as it was.
	 */
	protected String onWriteAttribute(String name, Object object) {
		return object.toString();
	}

	private void updateStyle() {
		// Each declaration ends with ';', in Hashtable order, not insertion order: width=10px and
		// height=5px may give "height:5px;width:10px;".
		updateStyle = false;
		StringBuffer style = new StringBuffer();
		Iterator iter = styleAttributes.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			String styleName = entry.getKey().toString(); 
			style
				.append(styleName)
				.append(':')
				.append(entry.getValue())
				.append(';');
		}

		// With no declarations left, the style attribute is removed, not written empty.
		if (styleAttributes.size() > 0) {
			attributes.put("style", style.toString());
		} else {
			attributes.remove("style");
		}
	}

	/**
	 * Reads the stored declaration directly, so no rebuild is needed.
	 */
	String getStyleAttribute(String name){
		return (String)styleAttributes.get(name);
	}
	
	public String getAttribute(String name) {
		if (updateStyle) updateStyle();
		return (String)attributes.get(name);
	}

	Iterator getAttributeNames() {
		if (updateStyle) updateStyle();
		return attributes.keySet().iterator();
	}

	int getAttributeCount() {
		if (updateStyle) updateStyle();
		return attributes.size();
	}

	void clearAttributes() {
		styleAttributes.clear();
		attributes.clear();
	}


	public void setWidth(String width) {
		setStyle("width", width);
	}
	
	public void setTextAlign(String align) {
		setStyle("text-align", align);
	}

	public void setBackgroundColor(String color) {
		setStyle("background-color", color);
	}

	/**
	 * E.g. ("a.gif", "left") gives "url(a.gif) left no-repeat"; it goes straight to setStyle, so a
	 * colon in the path is not split.
	 */
	public void setBackground(String path, String position) {
		setStyle("background", new StringBuffer("url(")
				.append(path)
				.append(") ")
				.append(position)
				.append(" no-repeat")
				.toString());
	}

	public void setHeight(String height) {
		setStyle("height", height);
	}
	
	public void setBorder(String border) {
		setStyle("border", border);
	}
	
	public void setBorderLeft(String border){
		setStyle("border-left", border);
	}
	
	public void setBorderRight(String border){
		setStyle("border-right", border);
	}
	
	public void setPadding(String padding) {
		setStyle("padding", padding);
	}

	public void setPaddingLeft(String padding) {
		setStyle("padding-left", padding);
	}

	public void setPaddingRight(String padding) {
		setStyle("padding-right", padding);
	}
	
	public void setVerticalAlign(String verticalAlign) {
		setStyle("vertical-align", verticalAlign);
	}
	
	public void setVisible(boolean visible) {
		// Showing sets display:block, replacing any other display value the component had.
		setStyle("display", visible ? "block" : "none");
	}
	
	public boolean isVisible() {
		// Only an explicit display:none counts as hidden; no display declaration means visible.
		String display = getStyleAttribute("display");
		return !"none".equals(display);
	}
	
	public void hide(boolean collapse) {
		setStyle("display", collapse ? "none" : "none");
	}
	
	public void hide() {
		hide(false);
	}
	
	public void setToolTip(String title) {
		// A null title leaves any existing title in place rather than removing it.
		if(title != null){
			setAttribute("title", title);
		}
	}
	
	public String getToolTip() {
		return getAttribute("title");
	}

	/**
	 * Call this method as the first call when initializing the component if it must support tabbing (keyboard navigation)
	 * Passing in a flag set to false will set the tab-index = -1, which means it is not tabable.
	 * @param tabable
	 */
	public void supportTabbing(boolean tabable){
		// "0" puts the element in the keyboard tab order; "-1" removes it from the tab order.
		setAttribute("tabindex", tabable? "0" : "-1");
	}
	
	@Override
	public JSONObject toJson() throws J2HTMLException {
		JSONObject jsonObj = new JSONObject();
		
		if(updateStyle){
			updateStyle();
		}
		Enumeration keys = attributes.keys();
		while(keys.hasMoreElements()){
			String name = (String)keys.nextElement();
			// Values pass through onWriteAttribute so the JSON matches the markup, e.g. the
			// prefixed id.
			String value = onWriteAttribute(name, getAttribute(name));
			jsonObj.put(name, value);
		}
		return jsonObj;
	}
	
}
