/*
 * Tells Castor that WriteThresholdsResponse maps to an element named WriteThresholdsResponse in
 * the properties namespace. The constructor adds no field descriptors, so the element's content
 * and attributes are not mapped.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;

/**
 * Castor descriptor for WriteThresholdsResponse, an empty element.
 */
public class WriteThresholdsResponseDescriptor extends XMLClassDescriptorImpl {
	private String nsPrefix;
	private String nsURI = "http://developer.norbevia.com/admin/properties";
	private String xmlName = "WriteThresholdsResponse";
	/**
	 * Never assigned, so getIdentity returns null.
	 */
	private XMLFieldDescriptor identity;

	public WriteThresholdsResponseDescriptor() {
		super();
	}

	public AccessMode getAccessMode() {
		return null;
	}

	public ClassDescriptor getExtends() {
		return null;
	}

	public FieldDescriptor getIdentity() {
		return identity;
	}

	public Class getJavaClass() {
		return WriteThresholdsResponse.class;
	}

	public String getNameSpacePrefix() {
		return nsPrefix;
	}

	public String getNameSpaceURI() {
		return nsURI;
	}

	public TypeValidator getValidator() {
		// Returning this lets the descriptor check instances through its own TypeValidator
		// methods.
		return this;
	}

	public String getXMLName() {
		return xmlName;
	}
}
