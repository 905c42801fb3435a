/*
 * Describes OperationOperationalStatusType to Castor. The status is a required child element in
 * the muws2 namespace, operationName is a required attribute and portType is an optional
 * attribute. Each field's anonymous XMLFieldHandler casts the target object and calls its getter
 * or setter. The status handler is wrapped so that Castor converts between the element's text and
 * the status value.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor descriptor for OperationOperationalStatusType (the OperationOperationalStatus
 * element).
 */
public class OperationOperationalStatusTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    /**
     * nsPrefix and identity are never assigned, so their getters return null.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public OperationOperationalStatusTypeDescriptor() {
        super();
        nsURI = "http://docs.oasis-open.org/wsdm/mows-2.xsd";
        xmlName = "OperationOperationalStatusType";
        // A sequence compositor makes child elements follow their declared order. Only one element
        // field is declared here.
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        // The Java field _operationalStatus maps to the child element OperationalStatus.
        desc = new XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsdm.muws2.v1_1.OperationalStatusType.class, "_operationalStatus", "OperationalStatus", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                OperationOperationalStatusType target = (OperationOperationalStatusType) object;
                return target.getOperationalStatus();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    OperationOperationalStatusType target = (OperationOperationalStatusType) object;
                    target.setOperationalStatus((com.norbevia.admin.ws.wsdm.muws2.v1_1.OperationalStatusType) value);
                } catch (Exception ex) {
                    // A cast failure or a setter exception is rethrown as IllegalStateException,
                    // keeping only the message text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns null because the enum wrapper produces the value from the element text
                // instead.
                return null;
            }
        };
        // EnumFieldHandler wraps the plain handler and converts between the element text and an
        // OperationalStatusType value.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(com.norbevia.admin.ws.wsdm.muws2.v1_1.OperationalStatusType.class, handler));
        // Immutable tells Castor to build a new value and set it, rather than fill in an existing
        // instance.
        desc.setImmutable(true);
        // The element lives in the muws2 namespace, not in the mows-2 namespace of the enclosing
        // type.
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // minOccurs 1 matches setRequired(true): a document without OperationalStatus fails
        // validation.
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);

        // operationName is an attribute, required as well, with minOccurs 1.
        desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_operationName", "operationName", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                OperationOperationalStatusType target = (OperationOperationalStatusType) object;
                return target.getOperationName();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    OperationOperationalStatusType target = (OperationOperationalStatusType) object;
                    target.setOperationName((java.lang.String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // An empty String is what Castor gets when it asks for a new instance of this
                // attribute's type.
                return new java.lang.String();
            }
        };
        desc.setHandler(handler);
        desc.setRequired(true);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);

        desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_portType", "portType", org.exolab.castor.xml.NodeType.Attribute);
        // portType is declared as a QName but is carried as a String in the bean.
        desc.setSchemaType("QName");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                OperationOperationalStatusType target = (OperationOperationalStatusType) object;
                return target.getPortType();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    OperationOperationalStatusType target = (OperationOperationalStatusType) object;
                    target.setPortType((java.lang.String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new java.lang.String();
            }
        };
        desc.setHandler(handler);
        // It is not marked required, and its validator sets no minimum, so portType may be absent.
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        // Returns null: this type has no base descriptor.
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return OperationOperationalStatusType.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }
}
