/*
 * Castor XML descriptor for DownState. It names the DownState element in the mows-2 namespace and
 * OperationalStateTypeDescriptor as its parent. It registers no field descriptors of its own, so
 * DownState carries only what the parent type describes.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

/**
 * Class DownStateDescriptor.
 * 
 */
public class DownStateDescriptor extends com.norbevia.admin.ws.wsdm.mows.v1_1.OperationalStateTypeDescriptor {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public DownStateDescriptor() {
        super();
        // A separate parent descriptor instance is created for each DownStateDescriptor, and its
        // fields are not flattened into this one.
        setExtendsWithoutFlatten(new com.norbevia.admin.ws.wsdm.mows.v1_1.OperationalStateTypeDescriptor());
        nsURI = "http://docs.oasis-open.org/wsdm/mows-2.xsd";
        xmlName = "DownState";
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return AccessMode
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    }

    /**
     * Method getExtends.
     * 
     * @return ClassDescriptor
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends(
    ) {
        return super.getExtends();
    }

    /**
     * Method getIdentity.
     * 
     * @return FieldDescriptor
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // identity is never assigned in this class, so this always returns the parent's identity.
        if (identity == null) {
            return super.getIdentity();
        }
        return identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return Class
     */
    public java.lang.Class getJavaClass(
    ) {
        return com.norbevia.admin.ws.wsdm.mows.v1_1.DownState.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return String
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // nsPrefix is never assigned, so this returns null.
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return String
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return TypeValidator
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor acts as its own TypeValidator.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return String
     */
    public java.lang.String getXMLName(
    ) {
        return xmlName;
    }

}
