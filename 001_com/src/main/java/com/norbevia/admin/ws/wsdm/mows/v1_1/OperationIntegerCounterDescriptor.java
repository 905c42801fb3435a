/*
 * Describes OperationIntegerCounter to Castor. The count is written as the element's text, with
 * operationName and portType as attributes, and the IntegerCounterDescriptor is linked as its
 * base. Each field gets an anonymous XMLFieldHandler that casts the target object and calls its
 * getter or setter, plus a FieldValidator that sets whether the field must occur. Castor reads the
 * names, namespace and field list through the overridden getters below.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor descriptor for OperationIntegerCounter: the count is the content, operationName
 * and portType are attributes, on top of IntegerCounterDescriptor.
 */
public class OperationIntegerCounterDescriptor extends IntegerCounterDescriptor {
    /**
     * These private fields are separate from any fields of the same name in the base descriptor,
     * and the getters below read only these. nsPrefix and identity are never assigned here.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public OperationIntegerCounterDescriptor() {
        // The parent constructor runs first. This constructor then sets its own names and adds
        // three field descriptors.
        super();
        // The base descriptor is linked, not flattened into this one.
        setExtendsWithoutFlatten(new IntegerCounterDescriptor());
        nsURI = "http://docs.oasis-open.org/wsdm/mows-2.xsd";
        xmlName = "OperationIntegerCounter";
        XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        // Integer.TYPE is the primitive int. The node name "PCDATA" with NodeType.Text maps the
        // field to the element's character content, not to a child element.
        desc = new XMLFieldDescriptorImpl(Integer.TYPE, "_content", "PCDATA", org.exolab.castor.xml.NodeType.Text);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                OperationIntegerCounter target = (OperationIntegerCounter) object;
                // When no count has been set, the getter returns null instead of the int default,
                // so 0 is not written for an unset count.
                if (!target.hasContent()) {
                    return null;
                }
                return Integer.valueOf(target.getContent());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    OperationIntegerCounter target = (OperationIntegerCounter) object;
                    // a null value clears the field
                    if (value == null) {
                        target.deleteContent();
                        return;
                    }
                    // Any value that is not an Integer fails the cast. The catch below rethrows it
                    // as IllegalStateException built from ex.toString(), so the original exception
                    // is not kept as the cause.
                    target.setContent(((Integer) value).intValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns no instance; the int content is set from the parsed value, not built up
                // as an object.
                return null;
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_operationName", "operationName", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                OperationIntegerCounter target = (OperationIntegerCounter) object;
                return target.getOperationName();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    OperationIntegerCounter target = (OperationIntegerCounter) object;
                    target.setOperationName((java.lang.String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies an empty String when Castor asks for a new instance of this attribute's
                // type.
                return new java.lang.String();
            }
        };
        desc.setHandler(handler);
        // The required flag and minOccurs 1 make operationName mandatory during validation.
        desc.setRequired(true);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);

        desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_portType", "portType", org.exolab.castor.xml.NodeType.Attribute);
        // The schema type is QName, but the value is still read and written as a plain String.
        desc.setSchemaType("QName");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                OperationIntegerCounter target = (OperationIntegerCounter) object;
                return target.getPortType();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    OperationIntegerCounter target = (OperationIntegerCounter) object;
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
        // portType is optional: it is not marked required, and its validator sets no minimum.
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        // Delegates to the parent descriptor class's getExtends.
        return super.getExtends();
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // Because identity is never set, this always delegates to the parent class.
        return identity == null ? super.getIdentity() : identity;
    }

    public java.lang.Class getJavaClass() {
        return OperationIntegerCounter.class;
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
