package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

/**
 * Castor descriptor for UpdateResourcePropertiesRequestFailedFaultType. It inherits the base
 * fault's fields and adds one required child element.
 */
public class UpdateResourcePropertiesRequestFailedFaultTypeDescriptor extends com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultTypeDescriptor
{

   private java.lang.String nsPrefix;
   private java.lang.String nsURI;
   private java.lang.String xmlName;
   private org.exolab.castor.xml.XMLFieldDescriptor identity;
   
   public UpdateResourcePropertiesRequestFailedFaultTypeDescriptor() {
       super();
       // The base fault descriptor is linked without flattening, so the parent still describes the
       // inherited fields and only the new element is declared here.
       setExtendsWithoutFlatten(new com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultTypeDescriptor());
       nsURI = "http://docs.oasis-open.org/wsrf/rp-2";
       xmlName = "UpdateResourcePropertiesRequestFailedFaultType";
       setCompositorAsSequence();
       org.exolab.castor.xml.util.XMLFieldDescriptorImpl  err_elementDef0 = null;
       org.exolab.castor.xml.FieldValidator      err_fieldValidator = null;
       org.exolab.castor.xml.XMLFieldHandler     err_handler = null;
       //-- initialize element and attribute descriptors

       //-- _resourcePropertyChangeFailure
       err_elementDef0= new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.ResourcePropertyChangeFailureType.class, "_resourcePropertyChangeFailure", "ResourcePropertyChangeFailure", org.exolab.castor.xml.NodeType.Element);
       err_handler = new org.exolab.castor.xml.XMLFieldHandler() {
           public java.lang.Object getValue( java.lang.Object object ) 
               throws java.lang.IllegalStateException
           {
               UpdateResourcePropertiesRequestFailedFaultType target = (UpdateResourcePropertiesRequestFailedFaultType) object;
               return target.getResourcePropertyChangeFailure();
           }
           public void setValue( java.lang.Object object, java.lang.Object value) 
               throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
           {
               try {
                   UpdateResourcePropertiesRequestFailedFaultType target = (UpdateResourcePropertiesRequestFailedFaultType) object;
                   target.setResourcePropertyChangeFailure( (com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.ResourcePropertyChangeFailureType) value);
               } catch (java.lang.Exception ex) {
                   // Any failure while setting, including a ClassCastException from a value of the
                   // wrong type, is rethrown as IllegalStateException carrying only the message
                   // text.
                   throw new java.lang.IllegalStateException(ex.toString());
               }
           }
           // Creates the empty child object that unmarshalling then fills in.
           public java.lang.Object newInstance( java.lang.Object parent ) {
               return new com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.ResourcePropertyChangeFailureType();
           }
       };
       err_elementDef0.setHandler(err_handler);
       err_elementDef0.setNameSpaceURI("http://docs.oasis-open.org/wsrf/rp-2");
       // Required together with minOccurs 1 means validation rejects an instance whose
       // change-failure element is null.
       err_elementDef0.setRequired(true);
       err_elementDef0.setMultivalued(false);
       addFieldDescriptor(err_elementDef0);
       
                err_fieldValidator = new org.exolab.castor.xml.FieldValidator();
            { //-- local scope
                err_fieldValidator.setMinOccurs(1);
                err_elementDef0.setValidator(err_fieldValidator);
            }        
   } //-- com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateResourcePropertiesRequestFailedFaultTypeDescriptor()

    
    //----------------/
    //- Public Methods
    //----------------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        // Null means no access mode is declared for this class.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getExtends.
     * 
     * @return the extends
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends(
    ) {
        return super.getExtends();
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // No identity is set here, so this always defers to the parent descriptor.
        if (identity == null)
            return super.getIdentity();
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateResourcePropertiesRequestFailedFaultType.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // nsPrefix is never assigned in this class, so this returns null.
        return nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor serves as its own validator.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        return xmlName;
    } //-- java.lang.String getXMLName() 

}
