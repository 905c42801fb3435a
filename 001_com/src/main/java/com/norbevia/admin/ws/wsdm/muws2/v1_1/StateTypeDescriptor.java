package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * StateType adds no fields, so no field descriptors are registered here. All content is described
 * by the CategoryTypeDescriptor it extends.
 */
public class StateTypeDescriptor extends CategoryTypeDescriptor {


    //- Class/Member Variables -//

    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;

    //-- element/attribute descriptors

    private org.exolab.castor.xml.XMLFieldDescriptor  identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public StateTypeDescriptor() {
        super();
        // Extends without flattening, so base fields stay in the base descriptor and are reached
        // through getExtends rather than copied here.
        setExtendsWithoutFlatten(new CategoryTypeDescriptor());
        // The name and namespace are set once here and never change afterwards.
        nsURI = "http://docs.oasis-open.org/wsdm/muws2-2.xsd";
        xmlName = "StateType";
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     *
     *
     * @return the access mode specified for this class.
     */
    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * Method getExtends
     *
     *
     * @return the extends of this class.
     */
    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        // Returns the CategoryTypeDescriptor registered in the constructor.
        return super.getExtends();
    }

    /**
     * Method getIdentity
     *
     *
     * @return the identity field, null if this class has no identity.
     */
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // identity is never set in this class, so the base descriptor's identity is always
        // returned.
        return identity == null ? super.getIdentity() : identity;
    }

    /**
     * Method getJavaClass
     *
     *
     * @return the java class represented by this descriptor.
     */
    @Override
    public java.lang.Class getJavaClass() {
        return com.norbevia.admin.ws.wsdm.muws2.v1_1.StateType.class;
    }

    /**
     * Method getNameSpacePrefix
     *
     *
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI
     *
     *
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    @Override
    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    /**
     * Method getValidator
     *
     *
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    @Override
    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    /**
     * Method getXMLName
     *
     *
     * @return the XML Name for the Class being described.
     */
    @Override
    public java.lang.String getXMLName() {
        return xmlName;
    }

}
