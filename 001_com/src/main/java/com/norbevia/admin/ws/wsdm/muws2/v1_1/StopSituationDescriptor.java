package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * StopSituation adds no fields, so no field descriptors are registered here. All content is
 * described by the SituationCategoryTypeDescriptor it extends.
 */
public class StopSituationDescriptor extends SituationCategoryTypeDescriptor {


    //- Class/Member Variables -//

    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;

    //-- element/attribute descriptors
    private org.exolab.castor.xml.XMLFieldDescriptor identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public StopSituationDescriptor() {
        super();
        // Without flattening, the base fields stay in the base descriptor and are reached through
        // getExtends.
        setExtendsWithoutFlatten(new SituationCategoryTypeDescriptor());
        nsURI = "http://docs.oasis-open.org/wsdm/muws2-2.xsd";
        // The name and namespace are set once here and never change afterwards.
        xmlName = "StopSituation";

    }//-- com.norbevia.admin.ws.wsdm.muws2.v1_1.StopSituationDescriptor()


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
    }//-- org.exolab.castor.mapping.AccessMode getAccessMode()

    /**
     * Method getExtends
     *
     *
     * @return the extends of this class.
     */

    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return super.getExtends();
    }//-- org.exolab.castor.mapping.ClassDescriptor getExtends()

    /**
     * Method getIdentity
     *
     *
     * @return the identity field, null if this class has no
     * identity.
     */

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // identity is never set in this class, so the base descriptor's identity is always
        // returned.
        return identity == null ? super.getIdentity() : identity;
    }//-- org.exolab.castor.mapping.FieldDescriptor getIdentity()

    /**
     * Method getJavaClass
     *
     *
     * @return the java class represented by this descriptor.
     */

    @Override
    public java.lang.Class getJavaClass() {
        return com.norbevia.admin.ws.wsdm.muws2.v1_1.StopSituation.class;
    }//-- java.lang.Class getJavaClass()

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
    }//-- java.lang.String getNameSpaceURI()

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
