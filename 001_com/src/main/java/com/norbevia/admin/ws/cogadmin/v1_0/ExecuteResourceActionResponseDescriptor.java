/*
 * Binds ExecuteResourceActionResponse to XML for Castor as a sequence of two single-valued
 * elements in the admin properties namespace: a Name string and a Details object. While
 * unmarshalling, setValue stores the Name text via setName, and stores via setDetails the Details
 * object that newInstance created and Castor filled. While marshalling, getName and getDetails
 * supply the values. Neither field is marked required, so a response without a Name passes the
 * field checks.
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
 * Castor descriptor for ExecuteResourceActionResponse: the action Name and its Details.
 */
public class ExecuteResourceActionResponseDescriptor extends XMLClassDescriptorImpl {
	private String nsPrefix;
	private String nsURI = "http://developer.norbevia.com/admin/properties";
	private String xmlName = "ExecuteResourceActionResponse";
	private XMLFieldDescriptor identity;

	public ExecuteResourceActionResponseDescriptor() {
		super();
		// Sequence compositor: Name comes before Details, matching the order in which the fields
		// are added below.
		setCompositorAsSequence();

		XMLFieldDescriptorImpl desc = null;
		XMLFieldHandler handler = null;
		FieldValidator fieldValidator = null;

		// -- _name
		desc = new XMLFieldDescriptorImpl(String.class, "_name", "Name", NodeType.Element);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				ExecuteResourceActionResponse target = (ExecuteResourceActionResponse) object;
				return target.getName();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					ExecuteResourceActionResponse target = (ExecuteResourceActionResponse) object;
					// A cast or setter failure becomes IllegalStateException with the original's
					// toString as its message.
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
		desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
		// There is no setRequired call here and no minOccurs on the validator, so Name is
		// optional.
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		// -- validation code for: _name
		fieldValidator = new FieldValidator();
		desc.setValidator(fieldValidator);

		// -- _details
		desc = new XMLFieldDescriptorImpl(Details.class, "_details", "Details", NodeType.Element);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				ExecuteResourceActionResponse target = (ExecuteResourceActionResponse) object;
				return target.getDetails();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					ExecuteResourceActionResponse target = (ExecuteResourceActionResponse) object;
					// Single-valued: the one Details element is stored via setDetails rather than
					// appended to a list.
					target.setDetails((Details) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				// Supplies the empty Details that Castor fills from the element, including its
				// nested Detail children, before setValue stores it.
				return new Details();
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		// -- validation code for: _details
		fieldValidator = new FieldValidator();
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
		return ExecuteResourceActionResponse.class;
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
