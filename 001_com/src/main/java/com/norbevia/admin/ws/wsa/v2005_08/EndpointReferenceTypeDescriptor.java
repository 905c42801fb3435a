/*
 * Tells Castor how EndpointReferenceType maps to XML in the WS-Addressing namespace, as a sequence
 * of four fields: a required Address element, optional ReferenceParameters and Metadata elements,
 * and a wildcard list of further elements. Each field gets a handler and a FieldValidator. The
 * handler reads through the type's getter and writes through its setter, or through addAnyObject
 * for the list. The addFieldDescriptor calls set the order of the sequence, so moving them changes
 * the element order that is expected. Objects created by newInstance are then filled according to
 * their own descriptors.
 */
package com.norbevia.admin.ws.wsa.v2005_08;

/**
 * Castor descriptor for EndpointReferenceType: Address, the optional ReferenceParameters and
 * Metadata, then any further elements.
 */
public class EndpointReferenceTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{
    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public EndpointReferenceTypeDescriptor()
    {
        super();
        this.nsURI = "http://www.w3.org/2005/08/addressing";
        this.xmlName = "EndpointReferenceType";
        setCompositorAsSequence();

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        // -- _address
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsa.v2005_08.AttributedURIType.class, "_address", "Address", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                EndpointReferenceType target = (EndpointReferenceType) object;
                return target.getAddress();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    EndpointReferenceType target = (EndpointReferenceType) object;
                    // A value of the wrong type makes the cast throw, and the catch below rewraps
                    // it as IllegalStateException with only the message text.
                    target.setAddress((com.norbevia.admin.ws.wsa.v2005_08.AttributedURIType) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Gives the unmarshaller an empty AttributedURIType, which it then fills from the
                // Address element's text.
                return new com.norbevia.admin.ws.wsa.v2005_08.AttributedURIType();
            }
        };
        desc.setHandler(handler);
        // The child element is matched in the WS-Addressing namespace, the same URI as the type
        // itself.
        desc.setNameSpaceURI("http://www.w3.org/2005/08/addressing");
        // Address is the only required field here. Together with the minOccurs of 1 set below,
        // validation rejects an endpoint reference that has no Address.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _address
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);

        // -- _referenceParameters
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsa.v2005_08.ReferenceParametersType.class, "_referenceParameters", "ReferenceParameters", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                EndpointReferenceType target = (EndpointReferenceType) object;
                return target.getReferenceParameters();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    EndpointReferenceType target = (EndpointReferenceType) object;
                    target.setReferenceParameters((com.norbevia.admin.ws.wsa.v2005_08.ReferenceParametersType) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // An empty ReferenceParametersType is created only when the element appears. When
                // the element is absent, the field stays null.
                return new com.norbevia.admin.ws.wsa.v2005_08.ReferenceParametersType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.w3.org/2005/08/addressing");
        // There is no setRequired call and no minimum is set on the validator, so
        // ReferenceParameters may be absent. It may also occur at most once.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _referenceParameters
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // -- _metadata
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsa.v2005_08.MetadataType.class, "_metadata", "Metadata", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                EndpointReferenceType target = (EndpointReferenceType) object;
                return target.getMetadata();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    EndpointReferenceType target = (EndpointReferenceType) object;
                    target.setMetadata((com.norbevia.admin.ws.wsa.v2005_08.MetadataType) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.norbevia.admin.ws.wsa.v2005_08.MetadataType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.w3.org/2005/08/addressing");
        // Metadata is optional and single-valued, configured in the same way as
        // ReferenceParameters.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _metadata
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // -- _anyObject
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Object.class, "_anyObject", null, org.exolab.castor.xml.NodeType.Element);
        // This wildcard field has no XML name and no namespace. The setMatches call below lets it
        // take elements of any name.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                EndpointReferenceType target = (EndpointReferenceType) object;
                // Returns a fresh array copy of the list for the marshaller to write element by
                // element. Changes made to that array do not reach the object.
                return target.getAnyObject();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    EndpointReferenceType target = (EndpointReferenceType) object;
                    // Called once for each matched element, so each element is appended and
                    // document order is kept.
                    target.addAnyObject(value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Null, because there is no single class to create for an element of any name.
                return null;
            }
        };
        desc.setHandler(handler);
        // The value "*" matches any element name, which makes this the catch-all field at the end
        // of the sequence.
        desc.setMatches("*");
        // Multivalued, so repeated elements are collected instead of each one replacing the last.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        // -- validation code for: _anyObject
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // Null means there is no parent descriptor, so the four fields above are the type's only
        // fields.
        return null;
    }

    /**
     * identity is never assigned, so this always returns null.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return identity;
    }

    public java.lang.Class getJavaClass()
    {
        return com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType.class;
    }

    public java.lang.String getNameSpacePrefix()
    {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI()
    {
        return nsURI;
    }

    /**
     * The descriptor validates instances itself, using the field validators set above.
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        return this;
    }

    public java.lang.String getXMLName()
    {
        return xmlName;
    }
}
