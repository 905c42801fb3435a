/*
 * Describes the content-free Self element to Castor. Unlike the category descriptors, it extends
 * XMLClassDescriptorImpl directly, links no base descriptor and registers no fields, so only its
 * element name and namespace take part in mapping.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Castor descriptor for the empty Self element.
 */
public class SelfDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public SelfDescriptor() {
        super();
        nsURI = "http://docs.oasis-open.org/wsdm/muws2-2.xsd";
        xmlName = "Self";
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        // No base descriptor, which matches the direct XMLClassDescriptorImpl superclass.
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // Always null, since identity is never assigned.
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return Self.class;
    }

    public java.lang.String getNameSpacePrefix() {
        // Null as well; the constructor sets only the URI and the name.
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
