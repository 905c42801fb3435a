/*
 * Gives Castor the XML mapping for InsertResourcePropertiesRequestFailedFaultType: element name,
 * rp-2 namespace and one nested element. Everything is built in the constructor. It attaches the
 * base fault descriptor as parent, sets a sequence compositor, and adds a required single
 * ResourcePropertyChangeFailure element. An anonymous handler reads and writes that element
 * through the fault's getter and setter. The remaining methods expose the stored name, namespace
 * and Java class, or fall back to the superclass.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultTypeDescriptor;

public class InsertResourcePropertiesRequestFailedFaultTypeDescriptor extends
		BaseFaultTypeDescriptor {
	private java.lang.String nsPrefix;
	private java.lang.String nsURI;
	private java.lang.String xmlName;
	private org.exolab.castor.xml.XMLFieldDescriptor identity;

	public InsertResourcePropertiesRequestFailedFaultTypeDescriptor() {
		super();
		// Without flattening, the base fault fields remain with the parent descriptor and only the
		// extra element is declared here.
		setExtendsWithoutFlatten(new BaseFaultTypeDescriptor());
		nsURI = "http://docs.oasis-open.org/wsrf/rp-2";
		xmlName = "InsertResourcePropertiesRequestFailedFaultType";
		setCompositorAsSequence();
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
		org.exolab.castor.xml.XMLFieldHandler handler1 = null;
		org.exolab.castor.xml.FieldValidator fieldValidator1 = null;

		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.ResourcePropertyChangeFailureType.class,
				"_resourcePropertyChangeFailure",
				"ResourcePropertyChangeFailure",
				org.exolab.castor.xml.NodeType.Element);
		// On marshal getValue reads the child through the getter; on unmarshal newInstance creates
		// an empty ResourcePropertyChangeFailureType, which setValue then assigns to the fault.
		handler1 = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object)
					throws java.lang.IllegalStateException {
				InsertResourcePropertiesRequestFailedFaultType target = (InsertResourcePropertiesRequestFailedFaultType) object;
				return target.getResourcePropertyChangeFailure();
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws java.lang.IllegalStateException,
					java.lang.IllegalArgumentException {
				try {
					InsertResourcePropertiesRequestFailedFaultType target = (InsertResourcePropertiesRequestFailedFaultType) object;
					target.setResourcePropertyChangeFailure((ResourcePropertyChangeFailureType) value);
				} catch (Exception ex) {
					// A wrong value type or any other failure in the cast or setter is rethrown as
					// IllegalStateException with the cause's text as message.
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return new com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.ResourcePropertyChangeFailureType();
			}
		};
		desc.setHandler(handler1);
		desc.setNameSpaceURI("http://docs.oasis-open.org/wsrf/rp-2");
		desc.setRequired(true);
		// Single-valued: a second ResourcePropertyChangeFailure element has no list to go into.
		desc.setMultivalued(false);
		addFieldDescriptor(desc);
		fieldValidator1 = new org.exolab.castor.xml.FieldValidator();
		{
			// A minimum of one plus the required flag means a fault lacking this element fails
			// validation.
			fieldValidator1.setMinOccurs(1);
		}
		desc.setValidator(fieldValidator1);
	}

	@Override
	public org.exolab.castor.mapping.AccessMode getAccessMode() {
		return null;
	}

	@Override
	public org.exolab.castor.mapping.ClassDescriptor getExtends() {
		return super.getExtends();
	}

	/**
	 * Nothing in this class sets identity, so the superclass identity is what callers get.
	 */
	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
		if (identity == null)
			return super.getIdentity();
		return identity;
	}

	public java.lang.Class getJavaClass() {
		return com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertResourcePropertiesRequestFailedFaultType.class;
	}

	public java.lang.String getNameSpacePrefix() {
		return nsPrefix;
	}

	public java.lang.String getNameSpaceURI() {
		return nsURI;
	}

	/**
	 * Returns the descriptor itself as validator.
	 */
	public org.exolab.castor.xml.TypeValidator getValidator() {
		return this;
	}

	public java.lang.String getXMLName() {
		return xmlName;
	}

}
