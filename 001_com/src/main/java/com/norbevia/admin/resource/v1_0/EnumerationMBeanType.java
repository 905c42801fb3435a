/*
 * Stores enumeration values, tagging each with a "sort" attribute that gives its position in the
 * enumeration read from the XML element passed to setID. setID must run first, so values set
 * earlier or not listed get no sort attribute. A JMX AttributeList is rebuilt so that each value
 * becomes its own StringMBeanType with this ID and its sort attribute.
 */
package com.norbevia.admin.resource.v1_0;

import java.util.HashMap;
import java.util.Iterator;

import javax.management.Attribute;
import javax.management.AttributeList;

import org.dom4j.Element;

public class EnumerationMBeanType extends StringMBeanType {
	private static final long serialVersionUID = 1L;

	/**
	 * Lookups use equals, so only String values match. The map is never cleared, so a later setID
	 * adds to it and a repeated value keeps its last position.
	 */
	private HashMap enumMap = new HashMap();

	Element captionEnum = null;
	public EnumerationMBeanType() {
	}

	public void setValue(Object value) {
		if (value != null) {
			if (value instanceof AttributeList) {
				AttributeList valueList = (AttributeList)value;
				AttributeList newList = new AttributeList();
				for (int ii=0; ii<valueList.size(); ii++) {
					Attribute attr = (Attribute)valueList.get(ii);
					String name = attr.getName();
					Object val = attr.getValue();
					StringMBeanType type = new StringMBeanType();
					type.setID((String)getID());
					type.setValue(val);
					setSortAttr(type, val);
					Attribute newAttr = new Attribute(name, type);
					newList.add(newAttr);
				}
				super.setValue(newList);
			}
			else {
				setSortAttr(this, value);
				super.setValue(value);
			}
		}
	}

	public void setID(Object id) {
		super.setID(id);
		if (id instanceof org.dom4j.Element) {
			captionEnum = (org.dom4j.Element)id;
			if (captionEnum != null) {
				org.dom4j.Element enumerationNode = captionEnum.element("Enumeration");
				if (enumerationNode != null) {
					int idx = 0;
					Iterator iter = enumerationNode.nodeIterator();
					// Only element children take a position, so entries valued "low" then "high"
					// give "0" and "1" even with whitespace nodes between them.
					while (iter.hasNext()) {
						Object node = iter.next();
						if (node instanceof org.dom4j.Element) {
							org.dom4j.Element enumNode = (org.dom4j.Element)node;
							// map each enumeration value to its position, used as the sort order
							enumMap.put(enumNode.attribute("value").getValue(), String.valueOf(idx++));
						}
					}
				}
			}
		}
	}

	private void setSortAttr(StringMBeanType type, Object key) {
		Object sortAttr = enumMap.get(key);
		if (sortAttr != null) {
			type.setAttributeValueMap("sort", sortAttr);
		}
	}
    
    public Object clone() {
        EnumerationMBeanType resObj = new EnumerationMBeanType();

        copy(resObj);

        return resObj;
    }
}
