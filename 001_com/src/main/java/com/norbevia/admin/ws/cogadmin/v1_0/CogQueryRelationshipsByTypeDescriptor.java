/*
 * Maps CogQueryRelationshipsByType to and from XML for Castor as an ordered sequence of two
 * element fields in the admin properties namespace. The first is a single required RequestedType
 * string, and the second is zero or more ResourceProperty strings typed as QName. While
 * unmarshalling, the handlers push parsed text into the target: setRequestedType once, and
 * addResourceProperty once per element. While marshalling, getValue reads the same values back.
 * The descriptor validates itself using the FieldValidators configured in the constructor.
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
 * Castor descriptor for CogQueryRelationshipsByType: the requested relationship type, then the
 * property QNames to report for each participant.
 */
public class CogQueryRelationshipsByTypeDescriptor extends XMLClassDescriptorImpl {
	private String nsPrefix;
	private String nsURI = "http://developer.norbevia.com/admin/properties";
	private String xmlName = "CogQueryRelationshipsByType";
	private XMLFieldDescriptor identity;

	public CogQueryRelationshipsByTypeDescriptor() {
		super();
		// Because of the sequence compositor, RequestedType must come before the ResourceProperty
		// elements. The order of the addFieldDescriptor calls below sets that order.
		setCompositorAsSequence();

		XMLFieldDescriptorImpl desc = null;
		XMLFieldHandler handler = null;
		FieldValidator fieldValidator = null;

		// -- _requestedType
		// Kept as written: callers use the type name as is.
		desc = new XMLFieldDescriptorImpl(String.class, "_requestedType", "RequestedType", NodeType.Element);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				CogQueryRelationshipsByType target = (CogQueryRelationshipsByType) object;
				return target.getRequestedType();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					CogQueryRelationshipsByType target = (CogQueryRelationshipsByType) object;
					// A value that is not a String fails the cast and surfaces as
					// IllegalStateException, with the original exception's toString as the
					// message.
					target.setRequestedType((String) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				// Simple string field, so no holder object is created.
				return null;
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
		// Together with minOccurs 1 below, this makes an instance with no RequestedType fail
		// validation.
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		// -- validation code for: _requestedType
		fieldValidator = new FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);

		// -- _resourcePropertyList
		desc = new XMLFieldDescriptorImpl(String.class, "_resourcePropertyList", "ResourceProperty", NodeType.Element);
		// Marks the values as schema QNames while the Java field type stays String.
		desc.setSchemaType("QName");
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				CogQueryRelationshipsByType target = (CogQueryRelationshipsByType) object;
				return target.getResourceProperty();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					CogQueryRelationshipsByType target = (CogQueryRelationshipsByType) object;
					// Invoked once per ResourceProperty element, so three such elements give three
					// addResourceProperty calls in document order.
					target.addResourceProperty((String) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return null;
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
		desc.setMultivalued(true);
		addFieldDescriptor(desc);

		// -- validation code for: _resourcePropertyList
		fieldValidator = new FieldValidator();
		// Zero lower bound: a request with no ResourceProperty elements is valid.
		fieldValidator.setMinOccurs(0);
		desc.setValidator(fieldValidator);
	}

	public AccessMode getAccessMode() {
		return null;
	}

	public ClassDescriptor getExtends() {
		// No parent descriptor, so only the two fields registered in the constructor are mapped.
		return null;
	}

	/**
	 * identity is never assigned, so this always returns null.
	 */
	public FieldDescriptor getIdentity() {
		return identity;
	}

	public Class getJavaClass() {
		return CogQueryRelationshipsByType.class;
	}

	public String getNameSpacePrefix() {
		return nsPrefix;
	}

	public String getNameSpaceURI() {
		return nsURI;
	}

	/**
	 * The descriptor validates instances itself, using the field validators set above.
	 */
	public TypeValidator getValidator() {
		return this;
	}

	public String getXMLName() {
		return xmlName;
	}
}
