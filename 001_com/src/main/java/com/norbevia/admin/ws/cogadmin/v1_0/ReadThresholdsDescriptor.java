/*
 * Maps ReadThresholds to XML with one required child element, ResourceProperty, typed as a QName
 * in the schema but held on the Java side as a String. The constructor wires a handler that moves
 * the value through getResourceProperty and setResourceProperty. The accessor methods give the
 * root element name and namespace the marshaller matches. getValidator returns this descriptor, so
 * the minOccurs rule is applied.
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
 * Castor descriptor for ReadThresholds: the QName of the property whose thresholds are read.
 */
public class ReadThresholdsDescriptor extends XMLClassDescriptorImpl {
	private String nsPrefix;
	private String nsURI = "http://developer.norbevia.com/admin/properties";
	private String xmlName = "ReadThresholds";
	private XMLFieldDescriptor identity;

	public ReadThresholdsDescriptor() {
		super();
		setCompositorAsSequence();

		XMLFieldDescriptorImpl desc = null;
		XMLFieldHandler handler = null;
		FieldValidator fieldValidator = null;

		// -- _resourceProperty
		desc = new XMLFieldDescriptorImpl(String.class, "_resourceProperty", "ResourceProperty", NodeType.Element);
		// Marks the element text as a QName, while the handler still passes it as a plain String.
		desc.setSchemaType("QName");
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				ReadThresholds target = (ReadThresholds) object;
				return target.getResourceProperty();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					ReadThresholds target = (ReadThresholds) object;
					target.setResourceProperty((String) value);
				} catch (Exception ex) {
					// A value that is not a String fails the cast and is rethrown as
					// IllegalStateException with only the cause's text.
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return null;
			}
		};
		desc.setHandler(handler);
		// Qualifies the child element with the same namespace as the ReadThresholds root element.
		desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		// -- validation code for: _resourceProperty
		fieldValidator = new FieldValidator();
		// Together with setRequired above, a ReadThresholds without a ResourceProperty element
		// fails validation.
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);
	}

	public AccessMode getAccessMode() {
		return null;
	}

	/**
	 * No parent descriptor: this is the only field mapping for ReadThresholds.
	 */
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
		return ReadThresholds.class;
	}

	public String getNameSpacePrefix() {
		// nsPrefix is never assigned, so this returns null.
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
