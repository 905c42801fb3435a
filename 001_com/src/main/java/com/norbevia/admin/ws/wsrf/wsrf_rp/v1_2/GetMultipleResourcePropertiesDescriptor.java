/*
 * Tells Castor how a GetMultipleResourceProperties object maps to its element in the rp-2
 * namespace: a sequence of ResourceProperty child elements, each holding a QName as text. The
 * single field descriptor is multivalued, so the unmarshaller calls setValue once per child
 * element. The handler appends each value with addResourceProperty. When marshalling, getValue
 * hands back getResourceProperty's result, and Castor writes one element per entry.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

/**
 * Castor descriptor for GetMultipleResourceProperties: one or more ResourceProperty QNames.
 */
public class GetMultipleResourcePropertiesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public GetMultipleResourcePropertiesDescriptor()
    {
        super();
        this.nsURI = "http://docs.oasis-open.org/wsrf/rp-2";
        this.xmlName = "GetMultipleResourceProperties";
        setCompositorAsSequence();

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        // -- _resourcePropertyList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_resourcePropertyList", "ResourceProperty", org.exolab.castor.xml.NodeType.Element);
        desc.setSchemaType("QName");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                GetMultipleResourceProperties target = (GetMultipleResourceProperties) object;
                // The whole set of names is returned at once, not one entry.
                return target.getResourceProperty();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    GetMultipleResourceProperties target = (GetMultipleResourceProperties) object;
                    // This adds rather than sets. For input with three ResourceProperty elements,
                    // setValue runs three times, and the object ends with three entries in
                    // document order.
                    target.addResourceProperty((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    // A non-String value or a failure inside addResourceProperty is rethrown as
                    // IllegalStateException with only the original's toString text.
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Null, since each entry is plain text and no child object is created.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsrf/rp-2");
        // No setRequired call is made here; the minOccurs of 1 below is what enforces at least one
        // entry.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        // -- validation code for: _resourcePropertyList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // An object with no ResourceProperty entries fails validation. No maxOccurs is set here.
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        return null;
    }

    /**
     * identity is never assigned, so this always returns null.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return identity;
    }

    public java.lang.Class getJavaClass()
    {
        return com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetMultipleResourceProperties.class;
    }

    public java.lang.String getNameSpacePrefix()
    {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI()
    {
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
        return xmlName;
    }
}
