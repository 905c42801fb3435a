/*
 * Maps MessageContentType for Castor as a sequence: a Size element, then one of NotIncluded, Text,
 * Binary or Xml, then any number of further elements of any name. Size and the trailing wildcard
 * are stored directly on MessageContentType. The four alternatives live on a
 * MessageContentTypeChoice object that MessageContentType holds. Their getters return null while
 * no choice object exists, and their setters create one when it is missing. Every named child is
 * qualified with the mows-2 namespace, and marshalling reads each value back through the same
 * handlers, in the order the fields are added.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor descriptor for MessageContentType: Size, one of NotIncluded, Text, Binary or Xml,
 * then any further elements.
 */
public class MessageContentTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public MessageContentTypeDescriptor() {
        super();
        nsURI = "http://docs.oasis-open.org/wsdm/mows-2.xsd";
        xmlName = "MessageContentType";
        // The sequence compositor makes the order of the addFieldDescriptor calls below the
        // element order: Size, then the four alternatives, then the wildcard.
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        // Size is a nested element whose text and Unit attribute are mapped by
        // MessageContentSizeTypeDescriptor.
        desc = new XMLFieldDescriptorImpl(MessageContentSizeType.class, "_size", "Size", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                MessageContentType target = (MessageContentType) object;
                return target.getSize();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    MessageContentType target = (MessageContentType) object;
                    // Stores through setSize; a value that is not a MessageContentSizeType fails
                    // the cast and is rethrown as IllegalStateException.
                    target.setSize((MessageContentSizeType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh MessageContentSizeType is supplied for each Size element, filled by
                // Castor, then handed to setValue.
                return new MessageContentSizeType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/mows-2.xsd");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // NotIncluded carries no content; the presence of the element is the whole value.
        desc = new XMLFieldDescriptorImpl(MessageContentNotIncludedFlag.class, "_notIncluded", "NotIncluded", org.exolab.castor.xml.NodeType.Element);
        // NotIncluded, Text, Binary and Xml are the choice; each is read and written through
        // the MessageContentTypeChoice, which is created on first use.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                MessageContentType target = (MessageContentType) object;
                MessageContentTypeChoice choice = target.getMessageContentTypeChoice();
                // A null choice means none of the four alternatives has been set, so null is
                // returned instead of dereferencing it.
                return choice == null ? null : choice.getNotIncluded();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    MessageContentType target = (MessageContentType) object;
                    MessageContentTypeChoice choice = target.getMessageContentTypeChoice();
                    // Once created here, the choice object is found again through
                    // getMessageContentTypeChoice by the Text, Binary and Xml handlers, which do
                    // not replace it.
                    if (choice == null) {
                        choice = new MessageContentTypeChoice();
                        target.setMessageContentTypeChoice(choice);
                    }
                    // Only the NotIncluded slot is written; the other slots of the choice object
                    // are left as they were.
                    choice.setNotIncluded((MessageContentNotIncludedFlag) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // The flag's descriptor adds no fields, so this new instance is already complete
                // as created.
                return new MessageContentNotIncludedFlag();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/mows-2.xsd");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // Text is a child element with string content, unlike the text-node fields in the other
        // descriptors.
        desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_text", "Text", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                MessageContentType target = (MessageContentType) object;
                MessageContentTypeChoice choice = target.getMessageContentTypeChoice();
                // Same null guard as for NotIncluded: with no choice object there is no text.
                return choice == null ? null : choice.getText();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    MessageContentType target = (MessageContentType) object;
                    MessageContentTypeChoice choice = target.getMessageContentTypeChoice();
                    if (choice == null) {
                        choice = new MessageContentTypeChoice();
                        target.setMessageContentTypeChoice(choice);
                    }
                    // Only the Text slot is written; a non-String value fails the cast and is
                    // rethrown below.
                    choice.setText((java.lang.String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a new empty String as the starting instance for a Text element.
                return new java.lang.String();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/mows-2.xsd");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // Binary holds its content as a byte array.
        desc = new XMLFieldDescriptorImpl(byte[].class, "_binary", "Binary", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                MessageContentType target = (MessageContentType) object;
                MessageContentTypeChoice choice = target.getMessageContentTypeChoice();
                return choice == null ? null : choice.getBinary();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    MessageContentType target = (MessageContentType) object;
                    MessageContentTypeChoice choice = target.getMessageContentTypeChoice();
                    if (choice == null) {
                        choice = new MessageContentTypeChoice();
                        target.setMessageContentTypeChoice(choice);
                    }
                    // Only the Binary slot is written, with the array passed in.
                    choice.setBinary((byte[]) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // No array is created here; the value arrives through setValue.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/mows-2.xsd");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // Xml wraps arbitrary elements in an AnyXmlContentsType, whose descriptor collects them in
        // its wildcard list.
        desc = new XMLFieldDescriptorImpl(AnyXmlContentsType.class, "_xml", "Xml", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                MessageContentType target = (MessageContentType) object;
                MessageContentTypeChoice choice = target.getMessageContentTypeChoice();
                return choice == null ? null : choice.getXml();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    MessageContentType target = (MessageContentType) object;
                    MessageContentTypeChoice choice = target.getMessageContentTypeChoice();
                    if (choice == null) {
                        choice = new MessageContentTypeChoice();
                        target.setMessageContentTypeChoice(choice);
                    }
                    // Only the Xml slot of the shared choice object is written.
                    choice.setXml((AnyXmlContentsType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Castor fills this empty container with the Xml element's children before
                // setValue stores it.
                return new AnyXmlContentsType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/mows-2.xsd");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // The null XML name, together with setMatches("*") below, makes this the trailing
        // catch-all field for elements of any name.
        desc = new XMLFieldDescriptorImpl(java.lang.Object.class, "_anyObject", (java.lang.String) null, org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                MessageContentType target = (MessageContentType) object;
                return target.getAnyObject();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    MessageContentType target = (MessageContentType) object;
                    // Appends, so for example Size, Text, then two extra elements A and B leave A
                    // and B added in that order.
                    target.addAnyObject(value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // No instance is supplied for wildcard children.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMatches("*");
        // Multivalued, so every extra element is kept rather than only the last.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No occurrence bounds are set for the wildcard field.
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
        return MessageContentType.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor is its own type validator, using the field validators attached in the
        // constructor.
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }
}
