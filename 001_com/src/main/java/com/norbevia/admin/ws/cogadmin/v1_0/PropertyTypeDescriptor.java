/*
 * Maps PropertyType to and from XML for Castor: the constructor registers two field descriptors,
 * the element text and a required name attribute. Each field gets an anonymous handler that reads
 * through PropertyType's getter when marshalling and writes through its setter when unmarshalling.
 * The accessors below give the element name, namespace and Java class the marshaller matches
 * against. getValidator returns this descriptor, so the field validators set in the constructor
 * are checked on validation.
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
 * Castor descriptor for PropertyType: the value as text and the name as an attribute.
 */
public class PropertyTypeDescriptor extends XMLClassDescriptorImpl {
	private String nsPrefix;
	private String nsURI = "http://developer.norbevia.com/admin/properties";
	private String xmlName = "PropertyType";
	private XMLFieldDescriptor identity;

	public PropertyTypeDescriptor() {
		super();
		setCompositorAsSequence();

		XMLFieldDescriptorImpl desc = null;
		XMLFieldHandler handler = null;
		FieldValidator fieldValidator = null;

		// -- _content
		desc = new XMLFieldDescriptorImpl(String.class, "_content", "PCDATA", NodeType.Text);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				PropertyType target = (PropertyType) object;
				return target.getContent();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					PropertyType target = (PropertyType) object;
					target.setContent((String) value);
				} catch (Exception ex) {
					// Any failure in the cast or the setter, such as a value that is not a String,
					// surfaces as an IllegalStateException that carries only the cause's text.
					throw new IllegalStateException(ex.toString());
				}
			}

			// Returns null because the field is a String that Castor builds from the element text,
			// so there is no child object to create first.
			public Object newInstance(Object parent) {
				return null;
			}
		};
		desc.setHandler(handler);
		addFieldDescriptor(desc);

		// -- validation code for: _content
		fieldValidator = new FieldValidator();
		// This validator sets no occurrence limits and the descriptor is not marked required, so
		// missing text passes validation.
		desc.setValidator(fieldValidator);

		// -- _name
		desc = new XMLFieldDescriptorImpl(String.class, "_name", "name", NodeType.Attribute);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				PropertyType target = (PropertyType) object;
				return target.getName();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					PropertyType target = (PropertyType) object;
					target.setName((String) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return null;
			}
		};
		desc.setHandler(handler);
		// Required here plus minOccurs 1 below: a PropertyType without a name attribute fails
		// validation.
		desc.setRequired(true);
		desc.setMultivalued(false);
		// This attribute descriptor gets no namespace, unlike the element fields in the sibling
		// descriptors.
		addFieldDescriptor(desc);

		// -- validation code for: _name
		fieldValidator = new FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);
	}

	public AccessMode getAccessMode() {
		// A null access mode and no parent descriptor mean PropertyType is mapped only through the
		// two fields registered above.
		return null;
	}

	public ClassDescriptor getExtends() {
		return null;
	}

	/**
	 * identity is never assigned, so this always returns null.
	 */
	public FieldDescriptor getIdentity() {
		return identity;
	}

	public Class getJavaClass() {
		return PropertyType.class;
	}

	public String getNameSpacePrefix() {
		// nsPrefix is never assigned anywhere in this class, so this returns null.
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
