package com.norbevia.admin.common.castor;

import com.norbevia.admin.resource.v1_0.Constants;
import com.norbevia.admin.resource.v1_0.intf.IResourceProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.exolab.castor.types.AnyNode;

/**
 * Named value with optional attributes that renders itself as a Castor AnyNode or a dom4j Element.
 * Serializing an instance also serializes its value and attributes, so they must be Serializable
 * too.
 */
public class CogadminCastorType extends Constants implements Serializable {
	private static final long serialVersionUID = 1L;

	private String m_sName;
	private Object m_Value = null;
	/**
	 * Attributes created in setValue(IResourceProperty) keep these defaults, so they share the
	 * element's namespace.
	 */
	private String m_sNS_URI = "http://developer.norbevia.com/admin/properties";
	private String m_sNS_Prefix = "resource-prop";
	private ArrayList m_lAttributes = new ArrayList();

	public CogadminCastorType(String name) {
		m_sName = name;
	}

	public String getName() {
		return m_sName;
	}

	public void setName(String name) {
		this.m_sName = name;
	}

	public void setValue(Object value) {
		// Resource properties are unwrapped here. Their value goes back through this method, so a
		// nested property is unwrapped as well and adds its own attributes.
		if (value instanceof IResourceProperty) {
			setValue((IResourceProperty) value);
		} else {
			m_Value = value;
		}
	}

	public Object getValue() {
		return m_Value;
	}

	public String getNSURI() {
		return m_sNS_URI;
	}

	public void setNSURI(String ns_uri) {
		m_sNS_URI = ns_uri;
	}

	public String getNSPrefix() {
		return m_sNS_Prefix;
	}

	public void setNSPrefix(String prefix) {
		m_sNS_Prefix = prefix;
	}

	/**
	 * Adds an attribute; null is ignored.
	 * 
	 * @param attr the attribute to add
	 */
	public void addAttribute(CogadminCastorType attr) {
		if (attr != null) {
			// Attributes are appended in call order. A repeated name is kept twice, not replaced.
			m_lAttributes.add(attr);
		}
	}

	/**
	 * Set the value of an element or attribute by passing in a IResourceProperty object
	 * @param prop IResourceProperty The IResourceProperty object containing the value
	 * and any additional attributes
	 */
	public void setValue(IResourceProperty prop) {
		// Set the value of the element
		this.setValue(prop.getValue());
		
		// Add the attributes
		HashMap attrsMap = prop.getAttributes();
		if (attrsMap != null) {
			Iterator it = attrsMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry pair = (Map.Entry)it.next();
				String attrName = pair.getKey().toString();
				Object attrValue = pair.getValue();
				
				// Each map entry becomes a child type whose name is the key's toString().
				CogadminCastorType cct = new CogadminCastorType(attrName);
				cct.setValue(attrValue);
				this.addAttribute(cct);
			}
		}
	}

	public AnyNode createAnyNode() {
		AnyNode an = null;

		// A null or empty name produces no node, and the method returns null.
		if (m_sName != null && m_sName.length() > 0) {
			an = new AnyNode(AnyNode.ELEMENT, m_sName, m_sNS_Prefix, m_sNS_URI,
					null);

			// Make namespace declaration.
			AnyNode ns = new AnyNode(AnyNode.NAMESPACE, null, m_sNS_Prefix, m_sNS_URI, null);
			an.addNamespace(ns);

			// Take care of attributes
			for (int i = 0; i < m_lAttributes.size(); i++) {
				CogadminCastorType attrObj = (CogadminCastorType) m_lAttributes.get(i);
				String attrName = attrObj.getName();
				// Attributes without a name are skipped. A null attribute value is passed on as a
				// null string.
				if (attrName != null && attrName.length() > 0) {
					Object attrObjValue = attrObj.getValue();
					String sValue = attrObjValue != null ? attrObjValue.toString() : null;
					AnyNode attr = new AnyNode(AnyNode.ATTRIBUTE, attrName,
							attrObj.getNSPrefix(), attrObj.getNSURI(), sValue);
					an.addAnyNode(attr);
				}
			}

			// Take care of values and/or children
			if (m_Value != null) {
				// A List value becomes one unprefixed "value" element per entry. For example, [a,
				// b] gives <value>a</value><value>b</value> under this element.
				if (m_Value instanceof List) {
					// Add text for each entry in list
					List values = (List)m_Value;
					for (Object entry : values) {
						// Each one of these needs to be element "value" and
						// each value needs to be added as a text child.
						AnyNode element = new AnyNode(AnyNode.ELEMENT, "value", null, null, null);
						AnyNode text = new AnyNode(AnyNode.TEXT, null, null, null, entry.toString());
						element.addChild(text);
						an.addAnyNode(element);
					}
				}
				else {
					// Simply add value as a text node
					AnyNode text = new AnyNode(AnyNode.TEXT, null, null, null, m_Value.toString());
					an.addAnyNode(text);
				}
			}
		}
		return an;
	}

	public Element createDom4jElement() {
		Element elem = null;

		if (m_sName != null && m_sName.length() > 0) {
			// For example, the name "state" with the default prefix gives "resource-prop:state".
			// Unlike createAnyNode, a List value is not expanded here; its toString() becomes the
			// text.
			elem = DocumentHelper.createElement(new StringBuffer(m_sNS_Prefix)
					.append(':').append(m_sName).toString());
			elem.addNamespace(m_sNS_Prefix, m_sNS_URI);

			// Take care of attributes
			for (int i = 0; i < m_lAttributes.size(); i++) {
				CogadminCastorType attrObj = (CogadminCastorType) m_lAttributes.get(i);
				String attrName = attrObj.getName();
				if (attrName != null && attrName.length() > 0) {
					Object attrObjValue = attrObj.getValue();
					String sValue = attrObjValue != null ? attrObjValue.toString() : null;
					QName attrQName = new QName(attrName, new Namespace(attrObj.getNSPrefix(),
							attrObj.getNSURI()));
					elem.addAttribute(attrQName, sValue);
				}
			}

			// Take care of element value
			String sValue = m_Value != null ? m_Value.toString() : null;
			if (sValue != null) {
				elem.addText(sValue);
			}
		}

		return elem;
	}
}
