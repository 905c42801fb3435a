/*
 * Castor XML class descriptor for ConfigureSituation, which ClassDescriptorResolverImpl
 * instantiates once and caches under ConfigureSituation's class name. The constructor records a
 * parent descriptor, the muws2 namespace and the element name, and adds no field descriptors of
 * its own. The getters then report those stored values to Castor.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Class ConfigureSituationDescriptor.
 */
public class ConfigureSituationDescriptor extends com.norbevia.admin.ws.wsdm.muws2.v1_1.SituationCategoryTypeDescriptor {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field nsPrefix
     */
    private java.lang.String nsPrefix;

    /**
     * Field nsURI
     */
    private java.lang.String nsURI;

    /**
     * Field xmlName
     */
    private java.lang.String xmlName;

    /**
     * Field identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public ConfigureSituationDescriptor() {
        super();
        // Each instance builds its own SituationCategoryTypeDescriptor as its parent rather than
        // sharing one; getExtends returns that parent through the superclass.
        setExtendsWithoutFlatten(new com.norbevia.admin.ws.wsdm.muws2.v1_1.SituationCategoryTypeDescriptor());
        nsURI = "http://docs.oasis-open.org/wsdm/muws2-2.xsd";
        xmlName = "ConfigureSituation";
        
    } //-- com.norbevia.admin.ws.wsdm.muws2.v1_1.ConfigureSituationDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getExtends
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        return super.getExtends();
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

    /**
     * Method getIdentity
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // identity is never assigned in this class, so this always delegates to the superclass's
        // identity.
        return identity == null ? super.getIdentity() : identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass
     */
    public java.lang.Class getJavaClass()
    {
        return com.norbevia.admin.ws.wsdm.muws2.v1_1.ConfigureSituation.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix
     */
    public java.lang.String getNameSpacePrefix()
    {
        // nsPrefix is never assigned here, so this returns null.
        return nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI
     */
    public java.lang.String getNameSpaceURI()
    {
        return nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // The descriptor itself serves as the TypeValidator for ConfigureSituation.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName
     */
    public java.lang.String getXMLName()
    {
        return xmlName;
    } //-- java.lang.String getXMLName() 

}
