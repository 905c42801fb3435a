/*
 * Maps MessageContentSizeType for Castor as an element whose text is an int and whose required
 * Unit attribute is a MessageSizeUnitType. The content handler converts between the primitive int
 * on the object and the Integer that Castor works with. It uses hasContent and deleteContent so
 * that a size that was never set yields null instead of 0. The Unit handler is wrapped in an
 * EnumFieldHandler, which converts between the attribute text and MessageSizeUnitType.
 * MessageContentTypeDescriptor uses this type for its Size element.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor descriptor for MessageContentSizeType: the size is the content and Unit an
 * attribute.
 */
public class MessageContentSizeTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public MessageContentSizeTypeDescriptor() {
        super();
        nsURI = "http://docs.oasis-open.org/wsdm/mows-2.xsd";
        xmlName = "MessageContentSizeType";
        // No compositor is set: the two fields are a text node and an attribute, not child
        // elements in sequence.
        XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        // Integer.TYPE makes this a primitive int field; for example, the text 512 reaches
        // setValue as Integer 512 and is stored with setContent(512).
        desc = new XMLFieldDescriptorImpl(Integer.TYPE, "_content", "PCDATA", org.exolab.castor.xml.NodeType.Text);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                MessageContentSizeType target = (MessageContentSizeType) object;
                // hasContent separates "never set" from a real 0; returning null tells Castor
                // there is no text to write.
                if (!target.hasContent()) {
                    return null;
                }
                // Boxes the primitive, because the handler contract works with Objects.
                return Integer.valueOf(target.getContent());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    MessageContentSizeType target = (MessageContentSizeType) object;
                    // a null value clears the field
                    if (value == null) {
                        target.deleteContent();
                        return;
                    }
                    // Unboxing cast: a value that is not an Integer throws a ClassCastException,
                    // which is rethrown below as IllegalStateException.
                    target.setContent(((Integer) value).intValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // An int has no object to create, so no instance is supplied.
                return null;
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // The Unit attribute is typed as the MessageSizeUnitType class rather than String.
        desc = new XMLFieldDescriptorImpl(MessageSizeUnitType.class, "_unit", "Unit", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                MessageContentSizeType target = (MessageContentSizeType) object;
                return target.getUnit();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    MessageContentSizeType target = (MessageContentSizeType) object;
                    // The value is already a MessageSizeUnitType because the EnumFieldHandler
                    // installed below converts the attribute text before delegating here.
                    target.setUnit((MessageSizeUnitType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Castor talks to the EnumFieldHandler, which converts and then delegates to the handler
        // above; without this wrapper, raw attribute strings would reach the MessageSizeUnitType
        // cast in setValue.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(MessageSizeUnitType.class, handler));
        desc.setImmutable(true);
        // Marked required, and the minimum of 1 below means a Size element without a Unit
        // attribute fails validation.
        desc.setRequired(true);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // identity is never assigned, so this returns null.
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return MessageContentSizeType.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor is its own type validator, so the required Unit rule is enforced through
        // it.
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }
}
