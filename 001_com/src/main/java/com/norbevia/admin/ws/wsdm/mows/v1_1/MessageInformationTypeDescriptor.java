/*
 * Tells the Castor XML framework how to map MessageInformationType to and from the
 * MessageInformationType element type in the mows-2 namespace. The constructor registers three
 * field descriptors in sequence order: TransportInformation as an optional element, Message as a
 * required element, and a wildcard that sends any other element into the extra object list. Each
 * field gets an anonymous handler that casts the target to MessageInformationType and calls its
 * getter or setter. Setter failures, including a bad cast, are rethrown as IllegalStateException
 * carrying only the cause's toString. The other methods report the Java class, namespace and XML
 * name, and offer the descriptor itself as the type validator.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

public class MessageInformationTypeDescriptor extends
        org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    /**
     * Never assigned in this class, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;

    /**
     * Never assigned in this class, so getIdentity returns null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public MessageInformationTypeDescriptor() {
        super();
        this.nsURI = "http://docs.oasis-open.org/wsdm/mows-2.xsd";
        this.xmlName = "MessageInformationType";

        // Sequence compositor: child elements are expected in the order the field descriptors are
        // added below, that is TransportInformation, then Message, then any extra elements.
        this.setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        // Binds the TransportInformation child element to the _transportInformation field, typed
        // as AnyXmlContentsType.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                com.norbevia.admin.ws.wsdm.mows.v1_1.AnyXmlContentsType.class,
                "_transportInformation",
                "TransportInformation",
                org.exolab.castor.xml.NodeType.Element);

        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(final java.lang.Object object)
                    throws java.lang.IllegalStateException {
                final MessageInformationType target = (MessageInformationType) object;
                return target.getTransportInformation();
            }

            @Override
            public void setValue(final java.lang.Object object,
                    final java.lang.Object value)
                    throws java.lang.IllegalStateException,
                    java.lang.IllegalArgumentException {
                try {
                    final MessageInformationType target = (MessageInformationType) object;
                    // A value of another type throws ClassCastException, which the catch turns
                    // into IllegalStateException.
                    target.setTransportInformation((com.norbevia.admin.ws.wsdm.mows.v1_1.AnyXmlContentsType) value);
                } catch (final java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            @Override
            public java.lang.Object newInstance(final java.lang.Object parent) {
                // Gives Castor an empty AnyXmlContentsType to fill while unmarshalling this
                // element.
                return new com.norbevia.admin.ws.wsdm.mows.v1_1.AnyXmlContentsType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/mows-2.xsd");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _transportInformation
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This validator sets no minimum occurrence, so TransportInformation may be missing.
        desc.setValidator(fieldValidator);
        // -- _message
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                com.norbevia.admin.ws.wsdm.mows.v1_1.MessageContentType.class,
                "_message",
                "Message",
                org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(final java.lang.Object object)
                    throws java.lang.IllegalStateException {
                final MessageInformationType target = (MessageInformationType) object;
                return target.getMessage();
            }

            @Override
            public void setValue(final java.lang.Object object,
                    final java.lang.Object value)
                    throws java.lang.IllegalStateException,
                    java.lang.IllegalArgumentException {
                try {
                    final MessageInformationType target = (MessageInformationType) object;
                    // The same cast-and-wrap pattern: any failure surfaces as
                    // IllegalStateException with the cause's text.
                    target.setMessage((com.norbevia.admin.ws.wsdm.mows.v1_1.MessageContentType) value);
                } catch (final java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            @Override
            public java.lang.Object newInstance(final java.lang.Object parent) {
                return new com.norbevia.admin.ws.wsdm.mows.v1_1.MessageContentType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/mows-2.xsd");
        // Together with setMinOccurs(1) below, a MessageInformationType without a Message element
        // fails validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _message
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
        // -- _anyObject
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                java.lang.Object.class,
                "_anyObject",
                (java.lang.String) null,
                org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(final java.lang.Object object)
                    throws java.lang.IllegalStateException {
                final MessageInformationType target = (MessageInformationType) object;
                // Returns the copied array of all extra objects, not a single value, because the
                // field is multivalued.
                return target.getAnyObject();
            }

            @Override
            public void setValue(final java.lang.Object object,
                    final java.lang.Object value)
                    throws java.lang.IllegalStateException,
                    java.lang.IllegalArgumentException {
                try {
                    final MessageInformationType target = (MessageInformationType) object;
                    // Called once per matched element and appends rather than replaces, so the
                    // extra objects keep their document order.
                    target.addAnyObject(value);
                } catch (final java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            @Override
            public java.lang.Object newInstance(final java.lang.Object parent) {
                // Returns null, since no single type can be prebuilt for a wildcard field.
                return null;
            }
        };
        desc.setHandler(handler);
        // The pattern "*" matches an element of any name, which is why this field's XML name is
        // null.
        desc.setMatches("*");
        // Multivalued, so each matching element is handed to setValue on its own.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        // -- validation code for: _anyObject
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
    }

    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        // No parent descriptor: this type maps as a standalone element type.
        return null;
    }

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    @Override
    public java.lang.Class getJavaClass() {
        return com.norbevia.admin.ws.wsdm.mows.v1_1.MessageInformationType.class;
    }

    @Override
    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    @Override
    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    @Override
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor itself serves as the TypeValidator for instances of this class.
        return this;
    }

    @Override
    public java.lang.String getXMLName() {
        return xmlName;
    }

}
