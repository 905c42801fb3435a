/*
 * Maps EventCorrelationPropertiesType for Castor. repeatCount and elapsedTime become elements in
 * the muws2 namespace, in that order. sequenceNumber becomes an attribute. The three handlers
 * translate between the bean's primitive-plus-flag storage and boxed values. getValue yields null
 * for an unset field and a boxed number otherwise. setValue stores the number or, when given null,
 * clears the flag. None of the three fields is marked required.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor descriptor for EventCorrelationPropertiesType.
 */
public class EventCorrelationPropertiesTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public EventCorrelationPropertiesTypeDescriptor() {
        super();
        nsURI = "http://docs.oasis-open.org/wsdm/muws2-2.xsd";
        xmlName = "EventCorrelationPropertiesType";
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        // Short.TYPE describes a primitive short field, while values pass through the handler
        // boxed as Short.
        desc = new XMLFieldDescriptorImpl(Short.TYPE, "_repeatCount", "repeatCount", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                EventCorrelationPropertiesType target = (EventCorrelationPropertiesType) object;
                // Returning null instead of the stored number keeps an unset field distinct from a
                // real zero: a new object holds 0 with the flag false, so this yields null rather
                // than Short 0.
                if (!target.hasRepeatCount()) {
                    return null;
                }
                return Short.valueOf(target.getRepeatCount());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    EventCorrelationPropertiesType target = (EventCorrelationPropertiesType) object;
                    // a null value clears the field
                    if (value == null) {
                        target.deleteRepeatCount();
                        return;
                    }
                    // The cast expects a Short; given Short 5 the bean stores 5 and hasRepeatCount
                    // becomes true, while a value of any other type throws ClassCastException,
                    // which the catch below rewraps.
                    target.setRepeatCount(((Short) value).shortValue());
                } catch (Exception ex) {
                    // Only the message text of the original exception survives the rewrap; its
                    // stack trace is not attached.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // elapsedTime uses the same null-means-unset scheme with a long value and comes after
        // repeatCount in the sequence.
        desc = new XMLFieldDescriptorImpl(Long.TYPE, "_elapsedTime", "elapsedTime", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                EventCorrelationPropertiesType target = (EventCorrelationPropertiesType) object;
                if (!target.hasElapsedTime()) {
                    return null;
                }
                // For example, after setElapsedTime(1500) this returns Long 1500, and after
                // deleteElapsedTime it returns null even though 1500 is still stored.
                return Long.valueOf(target.getElapsedTime());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    EventCorrelationPropertiesType target = (EventCorrelationPropertiesType) object;
                    // a null value clears the field
                    if (value == null) {
                        target.deleteElapsedTime();
                        return;
                    }
                    target.setElapsedTime(((Long) value).longValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // sequenceNumber is written as an attribute, and unlike the two elements it gets no
        // namespace URI or multivalued setting.
        desc = new XMLFieldDescriptorImpl(Long.TYPE, "_sequenceNumber", "sequenceNumber", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                EventCorrelationPropertiesType target = (EventCorrelationPropertiesType) object;
                if (!target.hasSequenceNumber()) {
                    return null;
                }
                return Long.valueOf(target.getSequenceNumber());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    EventCorrelationPropertiesType target = (EventCorrelationPropertiesType) object;
                    // a null value clears the field
                    if (value == null) {
                        target.deleteSequenceNumber();
                        return;
                    }
                    // Expects a Long; any other type fails the cast and surfaces as
                    // IllegalStateException.
                    target.setSequenceNumber(((Long) value).longValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No minimum occurrence is set, so a missing sequenceNumber attribute passes validation.
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return EventCorrelationPropertiesType.class;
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
