/*
 * Maps InvalidModificationFaultType to and from the InvalidModificationFaultType element in the
 * rp-2 namespace for Castor. The constructor links the base fault descriptor as parent and fixes a
 * sequence compositor. It then registers one required, single-valued ResourcePropertyChangeFailure
 * element, whose handler bridges Castor and the fault's getter and setter. The other methods only
 * return the name, namespace and class set up here, or defer to the superclass.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultTypeDescriptor;

public class InvalidModificationFaultTypeDescriptor extends
		BaseFaultTypeDescriptor {
	private java.lang.String nsPrefix;
	private java.lang.String nsURI;
	private java.lang.String xmlName;
	private org.exolab.castor.xml.XMLFieldDescriptor identity;

	public InvalidModificationFaultTypeDescriptor() {
		super();
		// The parent is kept separate rather than flattened in, so base fault fields are described
		// there and this descriptor adds only its own element.
		setExtendsWithoutFlatten(new BaseFaultTypeDescriptor());
		nsURI = "http://docs.oasis-open.org/wsrf/rp-2";
		xmlName = "InvalidModificationFaultType";
		setCompositorAsSequence();
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
		org.exolab.castor.xml.XMLFieldHandler handler1 = null;
		org.exolab.castor.xml.FieldValidator fieldValidator1 = null;

		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.ResourcePropertyChangeFailureType.class,
				"_resourcePropertyChangeFailure",
				"ResourcePropertyChangeFailure",
				org.exolab.castor.xml.NodeType.Element);
		// getValue serves marshalling through the getter; for unmarshalling, newInstance builds an
		// empty ResourcePropertyChangeFailureType and setValue stores the filled object on the
		// fault.
		handler1 = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object)
					throws java.lang.IllegalStateException {
				InvalidModificationFaultType target = (InvalidModificationFaultType) object;
				return target.getResourcePropertyChangeFailure();
			}

			public void setValue(java.lang.Object object, java.lang.Object value)
					throws java.lang.IllegalStateException,
					java.lang.IllegalArgumentException {
				try {
					InvalidModificationFaultType target = (InvalidModificationFaultType) object;
					target.setResourcePropertyChangeFailure((ResourcePropertyChangeFailureType) value);
				} catch (Exception ex) {
					// Any exception from the casts or the setter reaches the caller as
					// IllegalStateException holding the cause's text.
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
		desc.setMultivalued(false);
		addFieldDescriptor(desc);
		fieldValidator1 = new org.exolab.castor.xml.FieldValidator();
		{
			// With the required flag, at least one occurrence is demanded, so validation fails
			// when the element is missing.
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
	 * identity is never assigned here, so the superclass identity is always returned.
	 */
	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
		if (identity == null)
			return super.getIdentity();
		return identity;
	}

	public java.lang.Class getJavaClass() {
		return com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InvalidModificationFaultType.class;
	}

	public java.lang.String getNameSpacePrefix() {
		return nsPrefix;
	}

	public java.lang.String getNameSpaceURI() {
		return nsURI;
	}

	public org.exolab.castor.xml.TypeValidator getValidator() {
		return this;
	}

	public java.lang.String getXMLName() {
		return xmlName;
	}

}
