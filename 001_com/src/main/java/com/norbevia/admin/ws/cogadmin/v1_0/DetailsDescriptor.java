/*
 * Lets Castor bind a Details object to a sequence of Detail child elements in the admin properties
 * namespace. While unmarshalling, the handler's newInstance supplies a fresh Detail for each
 * child; Castor fills it, and setValue then appends it through addDetail. While marshalling,
 * getDetail provides the list to write.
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
 * Castor descriptor for Details: a sequence of Detail elements.
 */
public class DetailsDescriptor extends XMLClassDescriptorImpl {
	private String nsPrefix;
	private String nsURI = "http://developer.norbevia.com/admin/properties";
	private String xmlName = "Details";
	private XMLFieldDescriptor identity;

	public DetailsDescriptor() {
		super();
		setCompositorAsSequence();

		XMLFieldDescriptorImpl desc = null;
		XMLFieldHandler handler = null;
		FieldValidator fieldValidator = null;

		// -- _detailList
		desc = new XMLFieldDescriptorImpl(Detail.class, "_detailList", "Detail", NodeType.Element);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				Details target = (Details) object;
				return target.getDetail();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					Details target = (Details) object;
					// One call per Detail element, appended in document order. Failures are
					// rethrown as IllegalStateException carrying the original's toString.
					target.addDetail((Detail) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				// Detail is a complex type, so an empty instance is handed to Castor to populate
				// from the child element's content.
				return new Detail();
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
		desc.setMultivalued(true);
		addFieldDescriptor(desc);

		// -- validation code for: _detailList
		fieldValidator = new FieldValidator();
		// Zero lower bound: an empty Details element is valid.
		fieldValidator.setMinOccurs(0);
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
		return Details.class;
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
