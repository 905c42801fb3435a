/*
 * Maps SupportedGroupActions to a SupportedGroupActions element in the properties namespace,
 * holding zero or more Action children. The constructor builds a single multivalued field, and its
 * handler links Castor to the bound class. When XML is read, newInstance creates an empty
 * ActionType for every Action child, and setValue adds it with addAction in document order. When
 * XML is written, getValue returns all actions as an array, each becoming one Action element. The
 * remaining getters report the class, element name and namespace.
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
 * Castor descriptor for SupportedGroupActions: a sequence of repeated Action elements in the properties
 * namespace.
 */
public class SupportedGroupActionsDescriptor extends XMLClassDescriptorImpl {
	/**
	 * Not set anywhere, so no prefix is reported for the namespace.
	 */
	private String nsPrefix;
	private String nsURI = "http://developer.norbevia.com/admin/properties";
	private String xmlName = "SupportedGroupActions";
	private XMLFieldDescriptor identity;

	public SupportedGroupActionsDescriptor() {
		super();
		// The sequence compositor ties child order to declaration order, and here only Action is
		// declared.
		setCompositorAsSequence();

		XMLFieldDescriptorImpl desc = null;
		XMLFieldHandler handler = null;
		FieldValidator fieldValidator = null;

		// -- _actionList
		desc = new XMLFieldDescriptorImpl(ActionType.class, "_actionList", "Action", NodeType.Element);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				SupportedGroupActions target = (SupportedGroupActions) object;
				return target.getAction();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					SupportedGroupActions target = (SupportedGroupActions) object;
					// The cast fails on a value that is not an ActionType; the catch below turns
					// that into IllegalStateException.
					target.addAction((ActionType) value);
				} catch (Exception ex) {
					// Only ex.toString() survives; the original exception is not attached as a
					// cause.
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return new ActionType();
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
		// Multivalued, so each Action child is a separate setValue call rather than a replacement
		// of one value.
		desc.setMultivalued(true);
		addFieldDescriptor(desc);

		// -- validation code for: _actionList
		fieldValidator = new FieldValidator();
		// A minimum of zero means an element without any Action child is still valid.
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
		return SupportedGroupActions.class;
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
