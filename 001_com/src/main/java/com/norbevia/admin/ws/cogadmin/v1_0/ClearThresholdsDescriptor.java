/*
 * Maps a ClearThresholds request to a single, required ResourceProperty child element whose text
 * is a QName. The handler passes that text through getResourceProperty and setResourceProperty as
 * a plain String. Because the descriptor validates itself, a request without ResourceProperty
 * fails validation.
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
 * Castor descriptor for ClearThresholds: the QName of the property whose thresholds are cleared.
 */
public class ClearThresholdsDescriptor extends XMLClassDescriptorImpl {
	/**
	 * Never assigned, so getNameSpacePrefix returns null.
	 */
	private String nsPrefix;
	private String nsURI = "http://developer.norbevia.com/admin/properties";
	private String xmlName = "ClearThresholds";
	private XMLFieldDescriptor identity;

	public ClearThresholdsDescriptor() {
		super();
		setCompositorAsSequence();

		XMLFieldDescriptorImpl desc = null;
		XMLFieldHandler handler = null;
		FieldValidator fieldValidator = null;

		// -- _resourceProperty
		desc = new XMLFieldDescriptorImpl(String.class, "_resourceProperty", "ResourceProperty", NodeType.Element);
		// The element is typed as an XML Schema QName, while the Java field stays a String, so a
		// prefixed name such as prefix:local is held as that text.
		desc.setSchemaType("QName");
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				ClearThresholds target = (ClearThresholds) object;
				return target.getResourceProperty();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					ClearThresholds target = (ClearThresholds) object;
					target.setResourceProperty((String) value);
				} catch (Exception ex) {
					// A value that is not a String fails the cast and is rethrown as an
					// IllegalStateException with only the cause's text.
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				// No object is made for ResourceProperty, because its text arrives as a String in
				// setValue.
				return null;
			}
		};
		desc.setHandler(handler);
		// ResourceProperty uses the same namespace as the ClearThresholds element.
		desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
		// Together with minOccurs 1 below, this makes a missing ResourceProperty element a
		// validation failure.
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		// -- validation code for: _resourceProperty
		fieldValidator = new FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);
	}

	public AccessMode getAccessMode() {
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
		return ClearThresholds.class;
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
