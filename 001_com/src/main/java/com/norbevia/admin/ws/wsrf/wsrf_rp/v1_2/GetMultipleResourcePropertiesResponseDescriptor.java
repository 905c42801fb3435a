/*
 * Tells Castor how a GetMultipleResourcePropertiesResponse object maps to its element in the rp-2
 * namespace, whose content is any number of child elements of any name. The one field has no fixed
 * XML name, matches every element and is multivalued, so each child is handed to the field handler
 * in turn during unmarshalling. Reading and writing the object's contents is left to
 * CogadminCastorFieldHandler rather than an inline handler.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

/**
 * Castor descriptor for GetMultipleResourcePropertiesResponse: any child elements, kept in order.
 */
public class GetMultipleResourcePropertiesResponseDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public GetMultipleResourcePropertiesResponseDescriptor()
    {
        super();
        this.nsURI = "http://docs.oasis-open.org/wsrf/rp-2";
        this.xmlName = "GetMultipleResourcePropertiesResponse";
        setCompositorAsSequence();

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        // -- _anyObject
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Object.class, "_anyObject", null, org.exolab.castor.xml.NodeType.Element);
        // CogadminCastorType values are written as their AnyNode
        handler = new com.norbevia.admin.common.castor.CogadminCastorFieldHandler();
        desc.setHandler(handler);
        // The wildcard, together with the null XML name above, binds every child element to this
        // one field whatever its name.
        desc.setMatches("*");
        // Multivalued, so more than one child element is accepted.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        // -- validation code for: _anyObject
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // The validator has no minOccurs, so a response with no children passes validation.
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
        return com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetMultipleResourcePropertiesResponse.class;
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
