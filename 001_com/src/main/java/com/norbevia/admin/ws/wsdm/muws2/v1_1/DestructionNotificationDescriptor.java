/*
 * Maps DestructionNotification to the DestructionNotification element in the muws2 namespace. Its
 * sequence holds one optional ResourceId child carried as text. The handler moves that text
 * through getResourceId and setResourceId. The accessors report the fixed names and return the
 * descriptor itself as the validator.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor descriptor for DestructionNotification.
 */
public class DestructionNotificationDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public DestructionNotificationDescriptor() {
        super();
        nsURI = "http://docs.oasis-open.org/wsdm/muws2-2.xsd";
        xmlName = "DestructionNotification";
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_resourceId", "ResourceId", org.exolab.castor.xml.NodeType.Element);
        // Declares the XML schema type anyURI for the text. On the Java side the value is still
        // stored as a String.
        desc.setSchemaType("anyURI");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                DestructionNotification target = (DestructionNotification) object;
                return target.getResourceId();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    DestructionNotification target = (DestructionNotification) object;
                    target.setResourceId((java.lang.String) value);
                } catch (Exception ex) {
                    // A value that is not a String fails the cast and is rethrown as
                    // IllegalStateException carrying only the original exception's text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns an empty String as the starting value for the child element.
                return new java.lang.String();
            }
        };
        desc.setHandler(handler);
        // ResourceId belongs to the muws1 namespace, while the enclosing element is in muws2.
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws1-2.xsd");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // The field is not required and no minimum is set, so a notification without a ResourceId
        // is accepted and getResourceId returns null.
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // Nothing in this class assigns identity, so this returns null.
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return DestructionNotification.class;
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
