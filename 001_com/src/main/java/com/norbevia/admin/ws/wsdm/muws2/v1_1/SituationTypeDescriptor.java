/*
 * Maps SituationType to and from XML for Castor. The constructor registers one field descriptor
 * for each SituationType property, and each field's handler calls the matching getter or setter on
 * a SituationType target. SituationCategory and SituationTime are required, with minOccurs 1.
 * SuccessDisposition, Priority, Severity, Message and SubstitutableMsg are optional. The priority
 * and severity handlers translate between the has-flags and null, and the time handler is wrapped
 * for date conversion. Unlike the category descriptors, this one extends XMLClassDescriptorImpl
 * directly and has no base descriptor.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor descriptor for SituationType; its elements follow one another in schema order.
 */
public class SituationTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public SituationTypeDescriptor() {
        super();
        nsURI = "http://docs.oasis-open.org/wsdm/muws2-2.xsd";
        xmlName = "SituationType";
        // The content is a sequence, and the field descriptors below are added in the same order
        // as the elements they map.
        setCompositorAsSequence();
        // These three locals are reassigned for each field in turn. Each block must build a new
        // desc, handler and validator before calling addFieldDescriptor, or it would change
        // settings that belong to the previous field.
        XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        // The category element is declared with the base type SituationCategoryType.
        desc = new XMLFieldDescriptorImpl(SituationCategoryType.class, "_situationCategory", "SituationCategory", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                // Every handler in this constructor casts its target to SituationType, so these
                // field descriptors work only on that class.
                SituationType target = (SituationType) object;
                return target.getSituationCategory();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    SituationType target = (SituationType) object;
                    target.setSituationCategory((SituationCategoryType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Creates the base type, not a subclass such as StartCompleted, for Castor to fill
            // during unmarshalling.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new SituationCategoryType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
        // Together with minOccurs 1 below, this makes a SituationType with no category fail
        // validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);

        desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_successDisposition", "SuccessDisposition", org.exolab.castor.xml.NodeType.Element);
        // Successful or Unsuccessful.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                SituationType target = (SituationType) object;
                return target.getSuccessDisposition();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    SituationType target = (SituationType) object;
                    target.setSuccessDisposition((java.lang.String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new java.lang.String();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
        // Optional: there is no setRequired call, and the validator is left without a minimum.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // SituationTime is a required java.util.Date element.
        desc = new XMLFieldDescriptorImpl(java.util.Date.class, "_situationTime", "SituationTime", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                SituationType target = (SituationType) object;
                return target.getSituationTime();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    SituationType target = (SituationType) object;
                    target.setSituationTime((java.util.Date) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // No empty Date is prepared; the value arrives whole through setValue.
                return null;
            }
        };
        // The raw handler is wrapped in Castor's DateFieldHandler, which converts between the Date
        // and the element's date text around the getter and setter above.
        desc.setHandler(new org.exolab.castor.xml.handlers.DateFieldHandler(handler));
        // Marked immutable, so Castor sets a whole new Date rather than changing one in place.
        desc.setImmutable(true);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
        // Required with minOccurs 1, like SituationCategory, so a SituationType without a time
        // fails validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);

        // Short.TYPE marks a primitive short property, so the handler below boxes and unboxes
        // values and uses null for "absent".
        desc = new XMLFieldDescriptorImpl(Short.TYPE, "_priority", "Priority", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                SituationType target = (SituationType) object;
                // Returns null rather than a boxed 0 when priority is unset. On a new object
                // _priority is 0, but this returns null; after setPriority(5) it returns Short 5.
                if (!target.hasPriority()) {
                    return null;
                }
                return Short.valueOf(target.getPriority());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    SituationType target = (SituationType) object;
                    // a null value clears the field
                    if (value == null) {
                        target.deletePriority();
                        return;
                    }
                    // A non-null value must be a Short; any other type throws ClassCastException,
                    // which is rethrown as IllegalStateException.
                    target.setPriority(((Short) value).shortValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // A primitive has no object to create; the parsed Short arrives through setValue.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
        // Optional like SuccessDisposition: nothing calls setRequired, and the validator has no
        // minimum.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        desc = new XMLFieldDescriptorImpl(Short.TYPE, "_severity", "Severity", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                SituationType target = (SituationType) object;
                // Same rule as for priority: an unset severity yields null, not the 0 stored in
                // the field.
                if (!target.hasSeverity()) {
                    return null;
                }
                return Short.valueOf(target.getSeverity());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    SituationType target = (SituationType) object;
                    // a null value clears the field
                    if (value == null) {
                        // Clears only the flag; the old severity stays in the field until the next
                        // set.
                        target.deleteSeverity();
                        return;
                    }
                    // Non-Short values fail the cast and come out as IllegalStateException.
                    target.setSeverity(((Short) value).shortValue());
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

        // Message is an optional LangString element.
        desc = new XMLFieldDescriptorImpl(LangString.class, "_message", "Message", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                SituationType target = (SituationType) object;
                return target.getMessage();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    SituationType target = (SituationType) object;
                    target.setMessage((LangString) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Gives Castor a new LangString to fill while it reads the Message element.
                return new LangString();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // SubstitutableMsg is the last optional element in the sequence.
        desc = new XMLFieldDescriptorImpl(SubstitutableMsgType.class, "_substitutableMsg", "SubstitutableMsg", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                SituationType target = (SituationType) object;
                return target.getSubstitutableMsg();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    SituationType target = (SituationType) object;
                    target.setSubstitutableMsg((SubstitutableMsgType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies a new SubstitutableMsgType for Castor to populate on reading.
                return new SubstitutableMsgType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        // No base descriptor: SituationType is mapped on its own, with no parent type's fields.
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // identity is never assigned, so this returns null.
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return SituationType.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor serves as the validator for SituationType objects, using the field
        // validators set in the constructor.
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }
}
