/*
 * Castor XML descriptor that maps OperationDurationMetric to the OperationDurationMetric element
 * in the mows-2 namespace. It extends DurationMetricDescriptor and also registers a new
 * DurationMetricDescriptor as its parent without flattening. The constructor adds three fields:
 * the element's text content parsed as a Duration, a required operationName attribute with a name
 * validator, and an optional portType attribute typed as QName. Each handler casts the target to
 * OperationDurationMetric, and setter failures are rethrown as IllegalStateException carrying the
 * cause's text.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

public class OperationDurationMetricDescriptor extends
        com.norbevia.admin.ws.wsdm.mows.v1_1.DurationMetricDescriptor {
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;

    /**
     * Never assigned in this class, so getIdentity always falls back to the inherited identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public OperationDurationMetricDescriptor() {
        super();
        super.setExtendsWithoutFlatten(new com.norbevia.admin.ws.wsdm.mows.v1_1.DurationMetricDescriptor());
        this.nsURI = "http://docs.oasis-open.org/wsdm/mows-2.xsd";
        this.xmlName = "OperationDurationMetric";
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        // A text node named PCDATA: the metric value is the element's character content, not a
        // child element.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                org.exolab.castor.types.Duration.class,
                "_content",
                "PCDATA",
                org.exolab.castor.xml.NodeType.Text);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(final java.lang.Object object)
                    throws java.lang.IllegalStateException {
                final OperationDurationMetric target = (OperationDurationMetric) object;
                return target.getContent();
            }

            @Override
            public void setValue(final java.lang.Object object,
                    final java.lang.Object value)
                    throws java.lang.IllegalStateException,
                    java.lang.IllegalArgumentException {
                try {
                    final OperationDurationMetric target = (OperationDurationMetric) object;
                    // The raw text arrives as a String and is parsed here, so text such as PT5S
                    // becomes a five-second Duration; malformed text or a non-String value throws,
                    // and the catch rethrows it as IllegalStateException.
                    target.setContent(org.exolab.castor.types.Duration.parseDuration((java.lang.String) value));
                } catch (final java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            @Override
            public java.lang.Object newInstance(final java.lang.Object parent) {
                // Supplies an empty Duration when the framework asks for a new instance of this
                // field.
                return new org.exolab.castor.types.Duration();
            }
        };
        desc.setHandler(handler);
        super.addFieldDescriptor(desc);

        // -- validation code for: _content
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Attaches a DurationValidator with default settings to the content field's validator.
        final org.exolab.castor.xml.validators.DurationValidator typeValidator = new org.exolab.castor.xml.validators.DurationValidator();
        fieldValidator.setValidator(typeValidator);
        desc.setValidator(fieldValidator);
        // -- _operationName
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                java.lang.String.class,
                "_operationName",
                "operationName",
                org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(final java.lang.Object object)
                    throws java.lang.IllegalStateException {
                final OperationDurationMetric target = (OperationDurationMetric) object;
                return target.getOperationName();
            }

            @Override
            public void setValue(final java.lang.Object object,
                    final java.lang.Object value)
                    throws java.lang.IllegalStateException,
                    java.lang.IllegalArgumentException {
                try {
                    final OperationDurationMetric target = (OperationDurationMetric) object;
                    target.setOperationName((java.lang.String) value);
                } catch (final java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            @Override
            public java.lang.Object newInstance(final java.lang.Object parent) {
                // Supplies an empty String as the new instance for this attribute.
                return new java.lang.String();
            }
        };
        desc.setHandler(handler);
        // Together with setMinOccurs(1) below, a missing operationName attribute fails validation.
        desc.setRequired(true);
        super.addFieldDescriptor(desc);

        // -- validation code for: _operationName
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        // Attaches a NameValidator to the operationName value.
        final org.exolab.castor.xml.validators.NameValidator typeValidator1 = new org.exolab.castor.xml.validators.NameValidator((short) 0);
        fieldValidator.setValidator(typeValidator1);
        desc.setValidator(fieldValidator);
        // -- _portType
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                java.lang.String.class,
                "_portType",
                "portType",
                org.exolab.castor.xml.NodeType.Attribute);
        // Declares the schema type as QName, while the Java side keeps the value as a plain
        // String.
        desc.setSchemaType("QName");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(final java.lang.Object object)
                    throws java.lang.IllegalStateException {
                final OperationDurationMetric target = (OperationDurationMetric) object;
                return target.getPortType();
            }

            @Override
            public void setValue(final java.lang.Object object,
                    final java.lang.Object value)
                    throws java.lang.IllegalStateException,
                    java.lang.IllegalArgumentException {
                try {
                    final OperationDurationMetric target = (OperationDurationMetric) object;
                    target.setPortType((java.lang.String) value);
                } catch (final java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            @Override
            public java.lang.Object newInstance(final java.lang.Object parent) {
                return new java.lang.String();
            }
        };
        desc.setHandler(handler);
        super.addFieldDescriptor(desc);

        // -- validation code for: _portType
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // This validator sets no minimum occurrence, so the portType attribute may be absent.
        desc.setValidator(fieldValidator);
    }

    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        // Delegates to the inherited getExtends rather than returning the parent descriptor
        // directly.
        return super.getExtends();
    }

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        if (identity == null) {
            // Since identity is never set here, this branch is the one taken.
            return super.getIdentity();
        }
        return identity;
    }

    @Override
    public java.lang.Class getJavaClass() {
        return com.norbevia.admin.ws.wsdm.mows.v1_1.OperationDurationMetric.class;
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
        // The descriptor itself serves as the TypeValidator for OperationDurationMetric instances.
        return this;
    }

    @Override
    public java.lang.String getXMLName() {
        return xmlName;
    }

}
