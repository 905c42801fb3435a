/*
 * Holds one named resource property: its name (which serves as its ID), value, source, handler
 * name, CM object name, and flags for localizable and complex values. setID takes either a plain
 * name or a dom4j Element; for an Element it keeps the element and gets the name from
 * ResourcePropertiesRetriever. clone builds a new instance and copy transfers every field except
 * the element.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.ResourcePropertiesRetriever;
import com.norbevia.admin.resource.v1_0.intf.IResourceProperty;

import java.io.Serializable;
import java.util.HashMap;

import org.dom4j.Element;

public class PropertyType extends Constants implements Serializable, IResourceProperty {

	private static final long		serialVersionUID	= 1L;
	protected Element				element				= null;
	private String					m_sPropSource		= "";
	private String					m_sHandlerName;
	private boolean					m_localizable		= false;
	private boolean					m_bIsComplexValue	= false;

	public PropertyType() {
		// The no-argument form leaves the name null and the source "Metadata".
		this(null);
	}

	public PropertyType(String name) {
		this(name, "Metadata");
	}

	public PropertyType(String name, String source) {
		m_sName = name;
		m_sPropSource = source;
	}

	/**
	 * Field initializers run before any constructor body, whatever their place in the class, so a
	 * name passed to a constructor replaces this empty default.
	 */
	private String	m_sName			= "";
	private Object	m_value			= null;
	private String	m_sCMObjectName	= "";

	public void initialize() {

	}

	public Object getID() {
		return m_sName;
	}

	public void setID(Object id) {
		// Any id that is neither an Element nor a String fails the String cast with a
		// ClassCastException; a null id sets the name to null.
		if (id instanceof Element) {
			element = (Element) id;
			m_sName = ResourcePropertiesRetriever.getName(element);
		}
		else
			m_sName = (String) id;
	}

	public String getPropSource() {
		return m_sPropSource;
	}

	public void setPropSource(String source) {
		m_sPropSource = source;
	}

	public Object getValue() {
		return m_value;
	}

	public void setValue(Object value) {
		m_value = value;
	}

	public String getCMObjectName() {
		return m_sCMObjectName;
	}

	public void setCMObjectName(String name) {
		m_sCMObjectName = name;
	}

	public String getHandlerName() {
		return m_sHandlerName;
	}

	public void setHandlerName(String handlerName) {
		m_sHandlerName = handlerName;
	}

	public boolean getLocalizable() {
		return m_localizable;
	}

	public void setLocalizable(boolean localizable) {
		m_localizable = localizable;
	}

	public boolean isComplexValue() {
		return m_bIsComplexValue;
	}

	public void setComplexValue(boolean complexValue) {
		m_bIsComplexValue = complexValue;
	}

	public HashMap getAttributes() {
		return null;
	}

	public Object clone() {
		PropertyType resObj = new PropertyType(m_sName);

		this.copy(resObj);
		return resObj;
	}

	protected Object copy(Object aObj) {

		// Any other object is returned unchanged.
		if (aObj instanceof PropertyType) {
			PropertyType propertyType = (PropertyType) aObj;

			// The ID is passed as the name string, so the target's element is not set by copying.
			propertyType.setID(m_sName);

			propertyType.setCMObjectName(m_sCMObjectName);
			propertyType.setComplexValue(m_bIsComplexValue);
			propertyType.setHandlerName(m_sHandlerName);
			propertyType.setLocalizable(m_localizable);
			propertyType.setPropSource(m_sPropSource);
			propertyType.setValue(m_value);
		}
		return aObj;
	}

}
