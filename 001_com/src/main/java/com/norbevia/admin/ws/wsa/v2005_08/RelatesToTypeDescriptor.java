/*
 * Maps RelatesToType for Castor as an element whose text content is a string and whose
 * RelationshipType attribute is another string. The constructor registers the text field first and
 * then the attribute field. Each field has a handler that reads and writes the matching property
 * on RelatesToType. Unmarshalling passes each parsed string to setValue, and marshalling reads
 * both values back through getValue. The namespace URI and XML name are fixed in the constructor,
 * and prefix, access mode, superclass and identity all come back null.
 */
package com.norbevia.admin.ws.wsa.v2005_08;

/**
 * Castor descriptor for RelatesToType: the related message id as text and the RelationshipType
 * attribute.
 */
public class RelatesToTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{
    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public RelatesToTypeDescriptor()
    {
        super();
        this.nsURI = "http://www.w3.org/2005/08/addressing";
        this.xmlName = "RelatesToType";
        // With the sequence compositor the fields are processed in the order they are added below.
        setCompositorAsSequence();

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        // -- _content
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_content", "PCDATA", org.exolab.castor.xml.NodeType.Text);
        // The descriptor just built uses the name "PCDATA" with NodeType.Text, which binds the
        // element's character data, not a child element, to _content. This handler moves that text
        // in and out as a String.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                RelatesToType target = (RelatesToType) object;
                return target.getContent();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    RelatesToType target = (RelatesToType) object;
                    // The cast expects Castor to deliver the text as a String; any other value
                    // fails here and is rethrown below.
                    target.setContent((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    // Only ex.toString() survives; the original exception is not chained as the
                    // cause.
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);

        // -- validation code for: _content
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No occurrence bounds are set, so this validator does not require the text to be present.
        desc.setValidator(fieldValidator);

        // -- _relationshipType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_relationshipType", "RelationshipType", org.exolab.castor.xml.NodeType.Attribute);
        // Handler for the RelationshipType attribute. It is read and written as a plain String
        // with no enumeration conversion, unlike the Unit attribute in
        // MessageContentSizeTypeDescriptor.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                RelatesToType target = (RelatesToType) object;
                return target.getRelationshipType();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    RelatesToType target = (RelatesToType) object;
                    target.setRelationshipType((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    // Any failure in the cast or setter becomes an IllegalStateException that
                    // carries only the original exception's text.
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // An attribute holds one value, so each setValue call replaces the stored string through
        // setRelationshipType.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _relationshipType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // There is no setRequired call and no minimum occurrence, so the attribute is not marked
        // required here.
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // No base-type descriptor, so the only fields are the text and the attribute added in the
        // constructor.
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
        return com.norbevia.admin.ws.wsa.v2005_08.RelatesToType.class;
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
