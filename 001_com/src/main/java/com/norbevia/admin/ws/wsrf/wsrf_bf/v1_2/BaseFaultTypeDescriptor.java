/*
 * Describes to the Castor XML binding how a BaseFaultType object maps to and from the
 * BaseFaultType element content in the bf-2 namespace. The constructor registers one field
 * descriptor per property. Each has an anonymous XMLFieldHandler that reads through the fault's
 * getters and writes through its setters, or through its add methods for the two list properties,
 * so every unmarshalled element of a repeated kind is appended. The descriptors are registered in
 * this order: wildcard content, Timestamp, Originator, ErrorCode, Description, FaultCause.
 * ClassDescriptorResolverImpl creates one instance and supplies it to the marshaller and
 * unmarshaller that TypeFactory configures.
 */
package com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2;

import org.exolab.castor.xml.util.XMLClassDescriptorImpl;

/**
 * Class BaseFaultTypeDescriptor.
 * 
 */
public class BaseFaultTypeDescriptor 
extends XMLClassDescriptorImpl
{
    // -----------------------------------
    // members
    // -----------------------------------
    
    private java.lang.String nsPrefix;
    /**
     * nsURI and xmlName are set only in the constructor. nsPrefix above is never assigned, so
     * getNameSpacePrefix returns null.
     */
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    /**
     * Never assigned, so getIdentity always returns null and BaseFaultType has no identity field
     * for Castor.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;
    
    
    // -----------------------------------
    // constructors
    // -----------------------------------
    
    public BaseFaultTypeDescriptor() 
    {
        super();
        // The same namespace string appears in TypeFactory.TYPES_NAMESPACE and in each element
        // descriptor below, so keep all of them identical when changing it.
        this.nsURI = "http://docs.oasis-open.org/wsrf/bf-2";
        this.xmlName = "BaseFaultType";
        
        
        //-- set grouping compositor
        
        setCompositorAsSequence();
        // These three locals are reused for each field in turn, and each block reassigns them
        // before use.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        
        //-- initialize element descriptors
        
        //-- _anyObject
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Object.class, "_anyObject", null, org.exolab.castor.xml.NodeType.Element);
        // For the wildcard content, the XML name is null and the node type is Element, so this
        // descriptor names no element of its own and takes whatever the match pattern below
        // selects.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BaseFaultType target = (BaseFaultType) object;
                // getAnyObject() returns a new array copied from the list, so Castor writes one
                // element per entry and cannot alter the list through the result.
                return target.getAnyObject();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BaseFaultType target = (BaseFaultType) object;
                    // While unmarshalling, this is called once per matched element, so repeated
                    // elements accumulate in document order. The list is not cleared first, so
                    // reading into a fault that already holds entries appends to them.
                    target.addAnyObject( (java.lang.Object) value);
                } catch (Exception ex) {
                    // Any failure, such as a ClassCastException when the target is not a
                    // BaseFaultType, becomes an IllegalStateException that carries only the
                    // original's toString text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Arbitrary content has no single type, so this handler creates no instance.
                return null;
            }
        } );
        desc.setHandler(handler);
        // "*" lets this descriptor match an element of any name and place such content in the
        // anyObject list.
        desc.setMatches("*");
        // Multivalued tells Castor that getValue yields several values and that setValue receives
        // one value per element.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _anyObject
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No occurrence bounds are set on this validator, so its defaults apply.
        desc.setValidator(fieldValidator);
        //-- _timestamp
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.util.Date.class, "_timestamp", "Timestamp", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BaseFaultType target = (BaseFaultType) object;
                return target.getTimestamp();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BaseFaultType target = (BaseFaultType) object;
                    target.setTimestamp( (java.util.Date) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new java.util.Date();
            }
        } );
        // The inner handler deals in Date objects. DateFieldHandler wraps it to convert between
        // those objects and the date text in the XML.
        desc.setHandler(new org.exolab.castor.xml.handlers.DateFieldHandler(handler));
        // Immutable means Castor sets a freshly built value instead of filling an existing one,
        // which suits Date values parsed from text.
        desc.setImmutable(true);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsrf/bf-2");
        // Together with minOccurs 1 below, this makes Timestamp the only element of this type that
        // must be present. When validation is enabled, a fault without one is reported as invalid.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _timestamp
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
        //-- _originator
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType.class, "_originator", "Originator", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BaseFaultType target = (BaseFaultType) object;
                return target.getOriginator();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BaseFaultType target = (BaseFaultType) object;
                    target.setOriginator( (com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates the empty EndpointReferenceType that Castor fills from the Originator
                // element's children.
                return new com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsrf/bf-2");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _originator
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Originator, ErrorCode and FaultCause are not marked required and their validators set no
        // minimum, so each may be absent and then stays null on the fault.
        desc.setValidator(fieldValidator);
        //-- _errorCode
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.ErrorCode.class, "_errorCode", "ErrorCode", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BaseFaultType target = (BaseFaultType) object;
                return target.getErrorCode();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BaseFaultType target = (BaseFaultType) object;
                    target.setErrorCode( (com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.ErrorCode) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.ErrorCode();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsrf/bf-2");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _errorCode
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        //-- _descriptionList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.Description.class, "_descriptionList", "Description", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BaseFaultType target = (BaseFaultType) object;
                // As with the wildcard list, the getter returns a copied array, so marshalling
                // writes one Description element per list entry in list order.
                return target.getDescription();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BaseFaultType target = (BaseFaultType) object;
                    // Appends each Description as it is read, so document order is kept and
                    // nothing already in the list is removed.
                    target.addDescription( (com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.Description) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.Description();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsrf/bf-2");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        //-- validation code for: _descriptionList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Zero or more Description elements are allowed. An empty list writes none, and input
        // without any leaves the list empty.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _faultCause
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.FaultCause.class, "_faultCause", "FaultCause", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws IllegalStateException
            {
                BaseFaultType target = (BaseFaultType) object;
                return target.getFaultCause();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    BaseFaultType target = (BaseFaultType) object;
                    target.setFaultCause( (com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.FaultCause) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates the empty FaultCause that Castor fills while reading a FaultCause
                // element.
                return new com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.FaultCause();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsrf/bf-2");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        
        //-- validation code for: _faultCause
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
    }
    
    
    // -----------------------------------
    // methods
    // -----------------------------------
    
    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }
    
    /**
     * Method getExtends.
     * 
     * @return the descriptor of the class this class extends
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // Returning null means no parent descriptor, so Castor looks for no inherited XML fields;
        // the Exception superclass contributes none.
        return null;
    }
    
    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return identity;
    }
    
    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass()
    {
        // The handlers above cast their target to this class, so this descriptor only works with
        // BaseFaultType instances.
        return com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType.class;
    }
    
    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix()
    {
        return nsPrefix;
    }
    
    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI()
    {
        return nsURI;
    }
    
    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // XMLClassDescriptorImpl is itself a TypeValidator, so validating a whole fault uses the
        // field validators attached in the constructor.
        return this;
    }
    
    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName()
    {
        return xmlName;
    }
    
}
