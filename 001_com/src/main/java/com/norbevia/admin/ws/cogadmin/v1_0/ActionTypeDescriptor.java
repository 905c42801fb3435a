/*
 * Maps an ActionType to a required Name child element and an optional disabled attribute. Name
 * passes straight through the String getter and setter. Disabled is a primitive boolean whose
 * presence hasDisabled tracks separately, so its handler turns the unset state into null on output
 * and turns null back into deleteDisabled on input. The descriptor serves as its own validator
 * through the per-field validators.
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
 * Castor descriptor for ActionType: the Name element and the optional disabled attribute.
 */
public class ActionTypeDescriptor extends XMLClassDescriptorImpl {
	/**
	 * Never assigned, so getNameSpacePrefix returns null.
	 */
	private String nsPrefix;
	private String nsURI = "http://developer.norbevia.com/admin/properties";
	private String xmlName = "ActionType";
	private XMLFieldDescriptor identity;

	public ActionTypeDescriptor() {
		super();
		setCompositorAsSequence();

		XMLFieldDescriptorImpl desc = null;
		XMLFieldHandler handler = null;
		FieldValidator fieldValidator = null;

		// -- _name
		desc = new XMLFieldDescriptorImpl(String.class, "_name", "Name", NodeType.Element);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				ActionType target = (ActionType) object;
				return target.getName();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					ActionType target = (ActionType) object;
					// A value that is not a String fails the cast and is rethrown as an
					// IllegalStateException carrying only the cause's text.
					target.setName((String) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				// No object is made for Name, because its text arrives as a String in setValue.
				return null;
			}
		};
		desc.setHandler(handler);
		// The Name child is qualified with the same namespace as the ActionType element.
		desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
		// Together with minOccurs 1 below, this makes an ActionType without a Name element fail
		// validation.
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		// -- validation code for: _name
		fieldValidator = new FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);

		// -- _disabled
		desc = new XMLFieldDescriptorImpl(Boolean.TYPE, "_disabled", "disabled", NodeType.Attribute);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				ActionType target = (ActionType) object;
				// An unset flag yields null, so nothing is written for it.
				if (!target.hasDisabled()) return null;
				// Maps the primitive to the shared Boolean constants instead of boxing a new
				// object.
				return (target.getDisabled() ? Boolean.TRUE : Boolean.FALSE);
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					ActionType target = (ActionType) object;
					// a null value clears the field
					if (value == null) {
						target.deleteDisabled();
						// Returning here also keeps the null away from booleanValue below, which
						// would throw a NullPointerException.
						return;
					}
					// For disabled="true", Castor passes Boolean.TRUE and the flag is set to true;
					// any other type fails the cast and surfaces as an IllegalStateException.
					target.setDisabled(((Boolean) value).booleanValue());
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

		// -- validation code for: _disabled
		fieldValidator = new FieldValidator();
		// No bounds and no required flag are set, so the disabled attribute may be left out.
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
		return ActionType.class;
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
