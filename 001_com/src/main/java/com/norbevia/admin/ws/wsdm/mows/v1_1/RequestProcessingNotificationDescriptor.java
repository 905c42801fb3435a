/*
 * Describes RequestProcessingNotification to Castor. The fields map to three child elements in
 * sequence, Request, Reply and StateInformation, each in the mows-2 namespace, and to a
 * CurrentTime attribute. Each field has an anonymous XMLFieldHandler that casts the target object
 * and calls its getter or setter, and a FieldValidator that records whether it must occur.
 * StateInformation and CurrentTime are required; Request and Reply may be left out.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor descriptor for RequestProcessingNotification.
 */
public class RequestProcessingNotificationDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    /**
     * nsPrefix and identity are never assigned, so their getters return null.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public RequestProcessingNotificationDescriptor() {
        super();
        nsURI = "http://docs.oasis-open.org/wsdm/mows-2.xsd";
        xmlName = "RequestProcessingNotification";
        // A sequence compositor makes the three child elements follow the order in which they are
        // added below.
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        // Request sets no required flag and its validator sets no minimum, so the element is
        // optional.
        desc = new XMLFieldDescriptorImpl(MessageInformationType.class, "_request", "Request", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                RequestProcessingNotification target = (RequestProcessingNotification) object;
                return target.getRequest();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    RequestProcessingNotification target = (RequestProcessingNotification) object;
                    target.setRequest((MessageInformationType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Gives Castor a fresh MessageInformationType, which it fills in from the Request
                // element's content.
                return new MessageInformationType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/mows-2.xsd");
        // A single value, not a collection.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // Reply is optional like Request and uses the same message information type.
        desc = new XMLFieldDescriptorImpl(MessageInformationType.class, "_reply", "Reply", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                RequestProcessingNotification target = (RequestProcessingNotification) object;
                return target.getReply();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    RequestProcessingNotification target = (RequestProcessingNotification) object;
                    target.setReply((MessageInformationType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new MessageInformationType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/mows-2.xsd");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // StateInformation is the only required child element, enforced by setRequired(true) and
        // minOccurs 1.
        desc = new XMLFieldDescriptorImpl(RequestProcessingStateInformationType.class, "_stateInformation", "StateInformation", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                RequestProcessingNotification target = (RequestProcessingNotification) object;
                return target.getStateInformation();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    RequestProcessingNotification target = (RequestProcessingNotification) object;
                    target.setStateInformation((RequestProcessingStateInformationType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Gives Castor an empty state information object to fill in from the element.
                return new RequestProcessingStateInformationType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/mows-2.xsd");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);

        // CurrentTime is an XML attribute holding a java.util.Date.
        desc = new XMLFieldDescriptorImpl(java.util.Date.class, "_currentTime", "CurrentTime", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                RequestProcessingNotification target = (RequestProcessingNotification) object;
                return target.getCurrentTime();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    RequestProcessingNotification target = (RequestProcessingNotification) object;
                    target.setCurrentTime((java.util.Date) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns null because the date wrapper creates the Date from the attribute text.
                return null;
            }
        };
        // DateFieldHandler wraps the plain handler and converts between the attribute text and a
        // java.util.Date.
        desc.setHandler(new org.exolab.castor.xml.handlers.DateFieldHandler(handler));
        // Immutable tells Castor to set a newly parsed Date instead of changing an existing one.
        desc.setImmutable(true);
        desc.setRequired(true);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        // minOccurs 1 together with setRequired(true) makes a missing CurrentTime fail validation.
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        // Returns null: this notification type has no base descriptor.
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return RequestProcessingNotification.class;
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
