/*
 * Tells Castor how to map AttributedUnsignedLongType to and from element text in the WS-Addressing
 * namespace. The single text field is declared as primitive long. Its handler boxes the value when
 * writing and unboxes it when reading, and uses hasContent and deleteContent so that an unset
 * number and a null value match each other. For example, after setContent(3000) getValue returns
 * Long 3000, which is written as the text 3000; reading that text back calls setContent(3000),
 * which sets the has-flag again.
 */
package com.norbevia.admin.ws.wsa.v2005_08;

/**
 * Castor descriptor for AttributedUnsignedLongType: the number as text.
 */
public class AttributedUnsignedLongTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{
    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public AttributedUnsignedLongTypeDescriptor()
    {
        super();
        this.nsURI = "http://www.w3.org/2005/08/addressing";
        this.xmlName = "AttributedUnsignedLongType";
        setCompositorAsSequence();

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        // -- _content
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Long.TYPE, "_content", "PCDATA", org.exolab.castor.xml.NodeType.Text);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                AttributedUnsignedLongType target = (AttributedUnsignedLongType) object;
                // An unset value yields null, so nothing is written for it.
                if (!target.hasContent()) return null;
                // Boxing is needed because the handler interface works with Objects. The long left
                // behind by deleteContent never reaches this line, because the has-flag check
                // returns first.
                return new java.lang.Long(target.getContent());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    AttributedUnsignedLongType target = (AttributedUnsignedLongType) object;
                    // a null value clears the field
                    if (value == null) {
                        target.deleteContent();
                        return;
                    }
                    // The cast expects a Long. Any other type throws ClassCastException, which the
                    // catch below turns into IllegalStateException with only the message text.
                    target.setContent(((java.lang.Long) value).longValue());
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Null means no object is created for this field, because the value is a number
                // read from text.
                return null;
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);

        // -- validation code for: _content
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // Null means there is no parent class descriptor, so the text field is the type's only
        // field.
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
        return com.norbevia.admin.ws.wsa.v2005_08.AttributedUnsignedLongType.class;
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
