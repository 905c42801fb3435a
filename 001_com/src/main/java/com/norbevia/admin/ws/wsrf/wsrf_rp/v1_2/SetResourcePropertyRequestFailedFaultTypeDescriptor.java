/*
 * Describes SetResourcePropertyRequestFailedFaultType to the Castor XML framework as the rp-2
 * element of that name, building on the base fault descriptor. The constructor first runs the base
 * descriptor's setup, links a separate base descriptor as the parent, and then adds the required
 * ResourcePropertyChangeFailure child. getExtends and getIdentity defer to the superclass rather
 * than answering locally.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

/**
 * Castor descriptor for SetResourcePropertyRequestFailedFaultType. It inherits the base fault's
 * fields and adds one required child element.
 */
public class SetResourcePropertyRequestFailedFaultTypeDescriptor extends com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultTypeDescriptor
{
    /**
     * Never set in this class, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public SetResourcePropertyRequestFailedFaultTypeDescriptor()
    {
        super();
        // The base fault descriptor is linked without flattening; only the new element is
        // declared here.
        setExtendsWithoutFlatten(new com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultTypeDescriptor());
        this.nsURI = "http://docs.oasis-open.org/wsrf/rp-2";
        this.xmlName = "SetResourcePropertyRequestFailedFaultType";
        // Sequence compositor for the fields this descriptor adds.
        setCompositorAsSequence();

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        // -- _resourcePropertyChangeFailure
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.ResourcePropertyChangeFailureType.class, "_resourcePropertyChangeFailure", "ResourcePropertyChangeFailure", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                SetResourcePropertyRequestFailedFaultType target = (SetResourcePropertyRequestFailedFaultType) object;
                return target.getResourcePropertyChangeFailure();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    SetResourcePropertyRequestFailedFaultType target = (SetResourcePropertyRequestFailedFaultType) object;
                    // A value of another type fails the cast and becomes IllegalStateException;
                    // null passes through and clears the stored failure.
                    target.setResourcePropertyChangeFailure((com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.ResourcePropertyChangeFailureType) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // An empty ResourcePropertyChangeFailureType for Castor to fill, using the mapping
                // in ResourcePropertyChangeFailureTypeDescriptor.
                return new com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.ResourcePropertyChangeFailureType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsrf/rp-2");
        // Required, with the minimum of one below, so a fault without a
        // ResourcePropertyChangeFailure fails validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _resourcePropertyChangeFailure
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // Unlike the sibling descriptors, this returns the superclass's answer instead of null,
        // reporting whatever parent the superclass holds.
        return super.getExtends();
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // identity is never assigned here, so the parent descriptor's identity is returned.
        if (identity == null)
            return super.getIdentity();
        return identity;
    }

    public java.lang.Class getJavaClass()
    {
        // Castor pairs this descriptor with the fault class, whose constructor passes its own
        // message key to BaseFaultType.
        return com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.SetResourcePropertyRequestFailedFaultType.class;
    }

    public java.lang.String getNameSpacePrefix()
    {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI()
    {
        // The rp-2 namespace from this class's constructor, not any namespace held by the base
        // fault descriptor.
        return nsURI;
    }

    /**
     * The descriptor validates instances itself, using the field validators set above.
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        return this;
    }

    public java.lang.String getXMLName()
    {
        // The element name set in the constructor.
        return xmlName;
    }
}
