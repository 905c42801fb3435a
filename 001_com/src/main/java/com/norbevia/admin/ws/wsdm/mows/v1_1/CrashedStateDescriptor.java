/*
 * Castor XML descriptor that maps CrashedState to the CrashedState element in the mows-2
 * namespace. The constructor names OperationalStateTypeDescriptor as its parent and adds one
 * required, non-repeating DownState child element. An anonymous handler moves that child in and
 * out of a CrashedState through its accessors. ClassDescriptorResolverImpl caches an instance of
 * this class under CrashedState's class name.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

/**
 * Class CrashedStateDescriptor.
 * 
 */
public class CrashedStateDescriptor extends com.norbevia.admin.ws.wsdm.mows.v1_1.OperationalStateTypeDescriptor {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String nsPrefix;
    /**
     * Set in the constructor and returned by getNameSpaceURI. nsPrefix above is never set, so the
     * prefix getter returns null.
     */
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    /**
     * Left null, so getIdentity defers to the parent descriptor.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public CrashedStateDescriptor() {
        super();
        // The parent descriptor is referenced as the base type, and its fields are not merged into
        // this descriptor.
        setExtendsWithoutFlatten(new com.norbevia.admin.ws.wsdm.mows.v1_1.OperationalStateTypeDescriptor());
        nsURI = "http://docs.oasis-open.org/wsdm/mows-2.xsd";
        xmlName = "CrashedState";
        
        // Declares that child elements follow the order in which their descriptors are added.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc      = null;
        org.exolab.castor.xml.XMLFieldHandler         handler        = null;
        org.exolab.castor.xml.FieldValidator          fieldValidator = null;
        //-- initialize element descriptors
        
        //-- _downState
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsdm.mows.v1_1.DownState.class, "_downState", "DownState", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                // Marshalling reads the DownState child through this getter, and an object of
                // another class fails the cast.
                CrashedState target = (CrashedState) object;
                return target.getDownState();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                // Any failure, including a value that is not a DownState, surfaces as
                // IllegalStateException built from the exception's text only.
                try {
                    CrashedState target = (CrashedState) object;
                    target.setDownState( (com.norbevia.admin.ws.wsdm.mows.v1_1.DownState) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Supplies a blank DownState for the unmarshaller to populate. The parent object is
            // ignored.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.norbevia.admin.ws.wsdm.mows.v1_1.DownState();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/mows-2.xsd");
        // Required, single-valued and minOccurs 1 together mean exactly one DownState element is
        // expected inside CrashedState.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _downState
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
        // Declares no access mode for this type.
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
        return com.norbevia.admin.ws.wsdm.mows.v1_1.CrashedState.class;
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
        // Returning this makes the descriptor serve as its own TypeValidator.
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
