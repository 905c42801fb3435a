/*
 * Tells Castor how CancelInteractiveActivitiesResponse maps to XML: its element name, its
 * namespace, and one field that takes any child element. The constructor builds that field once,
 * and the getters below answer Castor's lookups from the fixed fields.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor descriptor for CancelInteractiveActivitiesResponse: any child elements, kept in order.
 */
public class CancelInteractiveActivitiesResponseDescriptor extends XMLClassDescriptorImpl {
	/**
	 * Never assigned, so getNameSpacePrefix returns null.
	 */
	private String nsPrefix;
	private String nsURI = "http://developer.norbevia.com/admin/properties";
	private String xmlName = "CancelInteractiveActivitiesResponse";
	private XMLFieldDescriptor identity;

	public CancelInteractiveActivitiesResponseDescriptor() {
		super();
		// With a sequence compositor, Castor keeps the fields in their declared order.
		setCompositorAsSequence();

		XMLFieldDescriptorImpl desc = null;
		XMLFieldHandler handler = null;
		FieldValidator fieldValidator = null;

		// -- _anyObject
		desc = new XMLFieldDescriptorImpl(Object.class, "_anyObject", null, NodeType.Element);
		// CogadminCastorType values are written as their AnyNode
		handler = new com.norbevia.admin.common.castor.CogadminCastorFieldHandler();
		desc.setHandler(handler);
		// "*" matches a child of any name, and multivalued makes each match add one entry instead
		// of replacing the last.
		desc.setMatches("*");
		desc.setMultivalued(true);
		addFieldDescriptor(desc);

		// -- validation code for: _anyObject
		fieldValidator = new FieldValidator();
		desc.setValidator(fieldValidator);
	}

	public AccessMode getAccessMode() {
		return null;
	}

	public ClassDescriptor getExtends() {
		return null;
	}

	public FieldDescriptor getIdentity() {
		// Never assigned, so the type has no identity field.
		return identity;
	}

	public Class getJavaClass() {
		return CancelInteractiveActivitiesResponse.class;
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
