/*
 * Describes to Castor how a Detail maps to XML: any number of Message child elements, each a
 * string appended through addMessage, plus a single time attribute set through setTime. Messages
 * are qualified with the admin properties namespace, while the attribute has no namespace URI set.
 * For example, <Detail time="t"><Message>a</Message><Message>b</Message></Detail> leads to
 * addMessage("a"), addMessage("b") and setTime("t"), with the two messages kept in order.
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
 * Castor descriptor for Detail: its Message elements and the time attribute.
 */
public class DetailDescriptor extends XMLClassDescriptorImpl {
	private String nsPrefix;
	private String nsURI = "http://developer.norbevia.com/admin/properties";
	private String xmlName = "Detail";
	private XMLFieldDescriptor identity;

	public DetailDescriptor() {
		super();
		// The sequence compositor orders child elements only; the time attribute is not part of
		// the element sequence.
		setCompositorAsSequence();

		XMLFieldDescriptorImpl desc = null;
		XMLFieldHandler handler = null;
		FieldValidator fieldValidator = null;

		// -- _messageList
		desc = new XMLFieldDescriptorImpl(String.class, "_messageList", "Message", NodeType.Element);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				Detail target = (Detail) object;
				return target.getMessage();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					Detail target = (Detail) object;
					// Runs once per Message element. A cast or add failure becomes
					// IllegalStateException carrying only the original's toString.
					target.addMessage((String) value);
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

		// -- validation code for: _messageList
		fieldValidator = new FieldValidator();
		// Zero lower bound: a Detail with no messages is valid.
		fieldValidator.setMinOccurs(0);
		desc.setValidator(fieldValidator);

		// -- _time
		desc = new XMLFieldDescriptorImpl(String.class, "_time", "time", NodeType.Attribute);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				Detail target = (Detail) object;
				return target.getTime();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					Detail target = (Detail) object;
					target.setTime((String) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return null;
			}
		};
		desc.setHandler(handler);
		// No setRequired call is made, so the attribute is optional to this descriptor.
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		// -- validation code for: _time
		fieldValidator = new FieldValidator();
		// No occurrence bounds are set on this validator.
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
		return Detail.class;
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
