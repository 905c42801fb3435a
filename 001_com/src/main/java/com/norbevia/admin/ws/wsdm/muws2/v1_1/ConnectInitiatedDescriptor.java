/*
 * Castor descriptor binding ConnectInitiated to the muws2 ConnectInitiated element, whose content
 * is a sequence with one mandatory ConnectSituation child. The constructor links a freshly built
 * SituationCategoryTypeDescriptor as parent, then registers one element field. That field's
 * handler goes through ConnectInitiated's accessors and creates an empty ConnectSituation on
 * demand, and a FieldValidator requires the child to occur at least once. One shared instance is
 * cached by ClassDescriptorResolverImpl under ConnectInitiated's class name.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Class ConnectInitiatedDescriptor.
 */
public class ConnectInitiatedDescriptor extends com.norbevia.admin.ws.wsdm.muws2.v1_1.SituationCategoryTypeDescriptor {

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

    public ConnectInitiatedDescriptor() {
        super();
        setExtendsWithoutFlatten(new com.norbevia.admin.ws.wsdm.muws2.v1_1.SituationCategoryTypeDescriptor());
        nsURI = "http://docs.oasis-open.org/wsdm/muws2-2.xsd";
        xmlName = "ConnectInitiated";
        // Declares the content model as an ordered sequence; its only member is the
        // ConnectSituation element added below.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        
        //-- _connectSituation
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsdm.muws2.v1_1.ConnectSituation.class, "_connectSituation", "ConnectSituation", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                // Unguarded cast: passing anything other than a ConnectInitiated throws
                // ClassCastException out of getValue.
                com.norbevia.admin.ws.wsdm.muws2.v1_1.ConnectInitiated target = (com.norbevia.admin.ws.wsdm.muws2.v1_1.ConnectInitiated) object;
                return target.getConnectSituation();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                // A wrong value type or a failing setter surfaces as IllegalStateException built
                // from ex.toString(), so the original exception object is not attached.
                try {
                    com.norbevia.admin.ws.wsdm.muws2.v1_1.ConnectInitiated target = (com.norbevia.admin.ws.wsdm.muws2.v1_1.ConnectInitiated) object;
                    target.setConnectSituation( (com.norbevia.admin.ws.wsdm.muws2.v1_1.ConnectSituation) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Castor obtains the new child object here while reading XML; parent is ignored
                // and a blank ConnectSituation is always returned.
                return new com.norbevia.admin.ws.wsdm.muws2.v1_1.ConnectSituation();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
        // Marked required and single-valued; the validator's minOccurs of 1 gives the same rule to
        // validation, so an instance missing ConnectSituation is rejected.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _connectSituation
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldValidator.setMinOccurs(1);
        }
        desc.setValidator(fieldValidator);
        
    } //-- com.norbevia.admin.ws.wsdm.muws2.v1_1.ConnectInitiatedDescriptor()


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
        // Never assigned here, identity stays null and the inherited identity is always used.
        return identity == null ? super.getIdentity() : identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass
     */
    public java.lang.Class getJavaClass()
    {
        return com.norbevia.admin.ws.wsdm.muws2.v1_1.ConnectInitiated.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix
     */
    public java.lang.String getNameSpacePrefix()
    {
        // Always null, since nsPrefix is never set in this class.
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
        // Returns the descriptor itself as the TypeValidator for ConnectInitiated.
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
