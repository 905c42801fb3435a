/*
 * Tells Castor how an ActionContext maps to XML. The constructor registers one field descriptor
 * for each of the two attributes, id and then type, and each has a handler that reads or writes
 * the matching ActionContext property. The getters below give the element name, namespace and Java
 * class. Because getValidator returns the descriptor itself, the FieldValidator attached to each
 * field is what checks an instance.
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
 * Castor descriptor for ActionContext: the id and type attributes of a Context element.
 */
public class ActionContextDescriptor extends XMLClassDescriptorImpl {
	/**
	 * Never assigned, so getNameSpacePrefix returns null and no prefix is fixed for the element.
	 */
	private String nsPrefix;
	private String nsURI = "http://developer.norbevia.com/admin/properties";
	private String xmlName = "ActionContext";
	private XMLFieldDescriptor identity;

	public ActionContextDescriptor() {
		super();
		setCompositorAsSequence();

		// These locals are reused for every field, so each descriptor must get its handler and
		// validator before desc is reassigned; otherwise they would land on the next field.
		XMLFieldDescriptorImpl desc = null;
		XMLFieldHandler handler = null;
		FieldValidator fieldValidator = null;

		// -- _id
		desc = new XMLFieldDescriptorImpl(String.class, "_id", "id", NodeType.Attribute);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				ActionContext target = (ActionContext) object;
				return target.getId();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					ActionContext target = (ActionContext) object;
					// A value that is not a String fails the cast, and the catch rethrows it as an
					// IllegalStateException that carries only the original exception's text.
					target.setId((String) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				// No object is created for an attribute, because its value arrives as a String in
				// setValue.
				return null;
			}
		};
		desc.setHandler(handler);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		// -- validation code for: _id
		fieldValidator = new FieldValidator();
		// The validator is set after addFieldDescriptor and still takes effect, because the
		// registered descriptor is this same object; with no bounds and no required flag, id may
		// be absent.
		desc.setValidator(fieldValidator);

		// -- _type
		desc = new XMLFieldDescriptorImpl(String.class, "_type", "type", NodeType.Attribute);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				ActionContext target = (ActionContext) object;
				return target.getType();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					ActionContext target = (ActionContext) object;
					target.setType((String) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return null;
			}
		};
		desc.setHandler(handler);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		// -- validation code for: _type
		fieldValidator = new FieldValidator();
		desc.setValidator(fieldValidator);
	}

	public AccessMode getAccessMode() {
		return null;
	}

	public ClassDescriptor getExtends() {
		// There is no parent descriptor, so these two attributes are the only fields mapped.
		return null;
	}

	/**
	 * identity is never assigned, so this always returns null.
	 */
	public FieldDescriptor getIdentity() {
		return identity;
	}

	public Class getJavaClass() {
		return ActionContext.class;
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
