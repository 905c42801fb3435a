/*
 * Describes the RequestSituation element to Castor. It links SituationCategoryTypeDescriptor as
 * its base without copying that descriptor's fields, and sets its own name and namespace. It
 * registers no fields of its own, so all content mapping comes from the base chain.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Castor descriptor mapping RequestSituation to the RequestSituation element. It adds no fields.
 */
public class RequestSituationDescriptor extends SituationCategoryTypeDescriptor {
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public RequestSituationDescriptor() {
        super();
        // The base descriptor is linked, not flattened into this one.
        setExtendsWithoutFlatten(new SituationCategoryTypeDescriptor());
        nsURI = "http://docs.oasis-open.org/wsdm/muws2-2.xsd";
        xmlName = "RequestSituation";
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return super.getExtends();
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // identity is private and never assigned here, so the base descriptor's identity is always
        // returned.
        return identity == null ? super.getIdentity() : identity;
    }

    public java.lang.Class getJavaClass() {
        return RequestSituation.class;
    }

    public java.lang.String getNameSpacePrefix() {
        // Returns null, because the constructor sets no prefix.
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
