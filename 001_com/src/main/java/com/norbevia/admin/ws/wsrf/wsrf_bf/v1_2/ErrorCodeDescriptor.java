/*
 * Maps ErrorCode to and from XML for Castor: its character content becomes the element's text, and
 * its dialect value becomes a dialect attribute with no namespace set. The constructor adds both
 * field descriptors, each with a handler that casts the target and calls the ErrorCode getter or
 * setter. The text is optional, while the dialect is required. The remaining methods report the
 * class, element name and namespace that Castor needs to find this mapping.
 */
package com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2;

/**
 * Castor descriptor for ErrorCode: the code as text and its dialect attribute.
 */
public class ErrorCodeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public ErrorCodeDescriptor()
    {
        super();
        this.nsURI = "http://docs.oasis-open.org/wsrf/bf-2";
        this.xmlName = "ErrorCode";
        setCompositorAsSequence();

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        // -- _content
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_content", "PCDATA", org.exolab.castor.xml.NodeType.Text);
        // A Text node type binds the element's character data to the content field, so ErrorCode
        // has no child element for it.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                ErrorCode target = (ErrorCode) object;
                return target.getContent();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    ErrorCode target = (ErrorCode) object;
                    target.setContent((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    // Any failure while casting or setting is rethrown as IllegalStateException
                    // carrying only the cause's text, without the cause itself.
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // No setRequired call here, so an ErrorCode with no text still passes validation.
        addFieldDescriptor(desc);

        // -- validation code for: _content
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // -- _dialect
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_dialect", "dialect", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                ErrorCode target = (ErrorCode) object;
                return target.getDialect();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    ErrorCode target = (ErrorCode) object;
                    target.setDialect((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    // Same rule as for the content: the failure reaches the caller as
                    // IllegalStateException with the cause's text only.
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // Required, together with the minimum of one below, means validation rejects an ErrorCode
        // whose dialect is null.
        desc.setRequired(true);
        // Single-valued: one dialect attribute per ErrorCode.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _dialect
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // Null means no base descriptor, so content and dialect are the whole mapping.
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
        return com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.ErrorCode.class;
    }

    public java.lang.String getNameSpacePrefix()
    {
        // nsPrefix is never assigned, so this returns null.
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
