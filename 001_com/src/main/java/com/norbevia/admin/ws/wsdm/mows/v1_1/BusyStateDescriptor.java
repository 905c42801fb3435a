/*
 * Castor XML descriptor that maps BusyState to the BusyState element in the mows-2 namespace. The
 * constructor records OperationalStateTypeDescriptor as the parent and registers one required,
 * single UpState child element. An anonymous handler reads and writes that child through
 * BusyState's getter and setter. ClassDescriptorResolverImpl keeps one instance of this class,
 * keyed by BusyState's class name.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

/**
 * Class BusyStateDescriptor.
 * 
 */
public class BusyStateDescriptor extends com.norbevia.admin.ws.wsdm.mows.v1_1.OperationalStateTypeDescriptor {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String nsPrefix;
    /**
     * nsPrefix is never assigned here, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    /**
     * Never assigned here, so getIdentity always falls back to the parent descriptor's identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public BusyStateDescriptor() {
        super();
        // Records the parent descriptor as the one this extends, without copying its field
        // descriptors into this one.
        setExtendsWithoutFlatten(new com.norbevia.admin.ws.wsdm.mows.v1_1.OperationalStateTypeDescriptor());
        nsURI = "http://docs.oasis-open.org/wsdm/mows-2.xsd";
        xmlName = "BusyState";
        
        // Child elements are expected in the order their field descriptors are added.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc      = null;
        org.exolab.castor.xml.XMLFieldHandler         handler        = null;
        org.exolab.castor.xml.FieldValidator          fieldValidator = null;
        //-- initialize element descriptors
        
        //-- _upState
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsdm.mows.v1_1.UpState.class, "_upState", "UpState", org.exolab.castor.xml.NodeType.Element);
        // The marshaller uses getValue to read the child and the unmarshaller uses setValue to
        // store it.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BusyState target = (BusyState) object;
                return target.getUpState();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    // A wrong target or value type raises ClassCastException here, which is
                    // rethrown as IllegalStateException carrying only the message text, not the
                    // cause.
                    BusyState target = (BusyState) object;
                    target.setUpState( (com.norbevia.admin.ws.wsdm.mows.v1_1.UpState) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Gives the unmarshaller an empty UpState to fill. The parent argument is not used.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.norbevia.admin.ws.wsdm.mows.v1_1.UpState();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/mows-2.xsd");
        // Together with minOccurs 1 below, exactly one UpState element is expected under
        // BusyState.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _upState
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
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
        // No access mode is declared for this type.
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
        // Ties this descriptor to BusyState, the class whose instances the handler above casts to.
        return com.norbevia.admin.ws.wsdm.mows.v1_1.BusyState.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return String
     */
    public java.lang.String getNameSpacePrefix(
    ) {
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
        // The descriptor serves as its own TypeValidator.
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
