/*
 * Castor mapping for CreateCompleted: a muws2 CreateCompleted element whose sequence contains
 * exactly one CreateSituation child. The constructor registers a single element field descriptor.
 * Its anonymous handler reads and writes the field through CreateCompleted's accessors and creates
 * an empty CreateSituation when a child must be built. A FieldValidator with minOccurs 1 makes
 * that child mandatory. ClassDescriptorResolverImpl holds one instance of this class for all
 * CreateCompleted lookups.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Class CreateCompletedDescriptor.
 */
public class CreateCompletedDescriptor extends com.norbevia.admin.ws.wsdm.muws2.v1_1.SituationCategoryTypeDescriptor {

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

    public CreateCompletedDescriptor() {
        super();
        setExtendsWithoutFlatten(new com.norbevia.admin.ws.wsdm.muws2.v1_1.SituationCategoryTypeDescriptor());
        nsURI = "http://docs.oasis-open.org/wsdm/muws2-2.xsd";
        xmlName = "CreateCompleted";
        // Children must appear in declared order; the sequence here consists only of
        // CreateSituation.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        
        //-- _createSituation
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsdm.muws2.v1_1.CreateSituation.class, "_createSituation", "CreateSituation", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                // This method has no try block, so an argument that is not a CreateCompleted
                // throws ClassCastException straight out of getValue.
                com.norbevia.admin.ws.wsdm.muws2.v1_1.CreateCompleted target = (com.norbevia.admin.ws.wsdm.muws2.v1_1.CreateCompleted) object;
                return target.getCreateSituation();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                // Wraps every failure, including a value of the wrong type, in an
                // IllegalStateException whose message is ex.toString(); the cause itself is
                // dropped.
                try {
                    com.norbevia.admin.ws.wsdm.muws2.v1_1.CreateCompleted target = (com.norbevia.admin.ws.wsdm.muws2.v1_1.CreateCompleted) object;
                    target.setCreateSituation( (com.norbevia.admin.ws.wsdm.muws2.v1_1.CreateSituation) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates the empty CreateSituation that Castor populates from the child element;
                // the parent argument plays no part.
                return new com.norbevia.admin.ws.wsdm.muws2.v1_1.CreateSituation();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
        // Required and single-valued; paired with the validator's minOccurs 1, a CreateCompleted
        // without a CreateSituation fails validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _createSituation
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            fieldValidator.setMinOccurs(1);
        }
        desc.setValidator(fieldValidator);
        
    } //-- com.norbevia.admin.ws.wsdm.muws2.v1_1.CreateCompletedDescriptor()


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
        // identity is never set in this class, so the inherited identity is always returned.
        return identity == null ? super.getIdentity() : identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass
     */
    public java.lang.Class getJavaClass()
    {
        return com.norbevia.admin.ws.wsdm.muws2.v1_1.CreateCompleted.class;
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
        // The descriptor itself is returned as the TypeValidator for CreateCompleted.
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
