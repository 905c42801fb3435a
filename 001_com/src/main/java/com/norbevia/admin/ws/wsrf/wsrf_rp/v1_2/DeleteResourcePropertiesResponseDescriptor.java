/*
 * Describes to Castor the empty DeleteResourcePropertiesResponse element in the rp-2 namespace and
 * maps it to the DeleteResourcePropertiesResponse class. The constructor sets only the element
 * name and namespace and adds no field descriptors, so the mapping carries no attributes or
 * children. The getters report these fixed values to the marshaller and unmarshaller.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

/**
 * Castor descriptor for DeleteResourcePropertiesResponse, an empty element.
 */
public class DeleteResourcePropertiesResponseDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public DeleteResourcePropertiesResponseDescriptor()
    {
        super();
        this.nsURI = "http://docs.oasis-open.org/wsrf/rp-2";
        // No compositor is set, as there are no fields to order.
        this.xmlName = "DeleteResourcePropertiesResponse";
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
        return com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteResourcePropertiesResponse.class;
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
        // No fields are added, so there are no field rules for validation to apply here.
        return this;
    }

    public java.lang.String getXMLName()
    {
        return xmlName;
    }
}
