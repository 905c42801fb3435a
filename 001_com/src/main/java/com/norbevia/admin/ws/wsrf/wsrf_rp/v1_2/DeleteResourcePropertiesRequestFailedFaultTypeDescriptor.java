/*
 * Tells the Castor XML binding how a DeleteResourcePropertiesRequestFailedFaultType object maps to
 * the element of that name in the rp-2 namespace. The constructor does all the setup. It chains to
 * the base fault descriptor, fixes the name and namespace, and registers one required child
 * element. That element's handler moves a ResourcePropertyChangeFailureType in and out of the
 * fault object. The getters afterwards only return what the constructor stored or defer to the
 * superclass.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultTypeDescriptor;

public class DeleteResourcePropertiesRequestFailedFaultTypeDescriptor extends
		BaseFaultTypeDescriptor {
	private java.lang.String nsPrefix;
	private java.lang.String nsURI;
	private java.lang.String xmlName;
	private org.exolab.castor.xml.XMLFieldDescriptor identity;

	public DeleteResourcePropertiesRequestFailedFaultTypeDescriptor() {
		super();
		// The parent is linked without flattening, so the inherited base fault fields stay
		// described by that descriptor and are not copied into this one.
		setExtendsWithoutFlatten(new BaseFaultTypeDescriptor());
		nsURI = "http://docs.oasis-open.org/wsrf/rp-2";
		xmlName = "DeleteResourcePropertiesRequestFailedFaultType";
		// Child content is expected in the order the fields are declared.
		setCompositorAsSequence();
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
		org.exolab.castor.xml.XMLFieldHandler handler1 = null;
		org.exolab.castor.xml.FieldValidator fieldValidator1 = null;

		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.ResourcePropertyChangeFailureType.class,
				"_resourcePropertyChangeFailure",
				"ResourcePropertyChangeFailure",
				org.exolab.castor.xml.NodeType.Element);
		// Castor reaches the field only through this handler: getValue reads it via the getter
		// when marshalling, and newInstance supplies an empty child for the unmarshaller to fill
		// before setValue stores it.
		handler1 = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object)
					throws java.lang.IllegalStateException {
				DeleteResourcePropertiesRequestFailedFaultType target = (DeleteResourcePropertiesRequestFailedFaultType) object;
				return target.getResourcePropertyChangeFailure();
			}

			@Override
			public void setValue(java.lang.Object object, java.lang.Object value)
					throws java.lang.IllegalStateException,
					java.lang.IllegalArgumentException {
				try {
					DeleteResourcePropertiesRequestFailedFaultType target = (DeleteResourcePropertiesRequestFailedFaultType) object;
					target.setResourcePropertyChangeFailure((ResourcePropertyChangeFailureType) value);
				} catch (Exception ex) {
					// Any failure, such as a value that is not a
					// ResourcePropertyChangeFailureType, surfaces as IllegalStateException
					// carrying the cause's text.
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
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
			// Together with setRequired(true), a minimum of one occurrence makes validation reject
			// a fault whose ResourcePropertyChangeFailure is absent.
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
	 * identity is never assigned in this class, so this always returns the superclass identity.
	 */
	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
		if (identity == null)
			return super.getIdentity();
		return identity;
	}

	public java.lang.Class getJavaClass() {
		return com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteResourcePropertiesRequestFailedFaultType.class;
	}

	public java.lang.String getNameSpacePrefix() {
		return nsPrefix;
	}

	public java.lang.String getNameSpaceURI() {
		return nsURI;
	}

	public org.exolab.castor.xml.TypeValidator getValidator() {
		// The descriptor itself serves as the type validator for instances.
		return this;
	}

	public java.lang.String getXMLName() {
		return xmlName;
	}

}
