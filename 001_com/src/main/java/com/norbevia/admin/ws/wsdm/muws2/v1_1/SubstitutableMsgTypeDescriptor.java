/*
 * Maps SubstitutableMsgType to and from XML for Castor through three field descriptors built in
 * the constructor: the required MsgId and MsgIdType attributes and any number of Value elements.
 * Each handler casts the target and calls the matching getter or setter, turning failures into
 * IllegalStateException. For Value, the handler converts between the AnySimpleType objects the
 * class holds and the plain strings Castor reads and writes. No base descriptor is linked, so
 * these three fields are the whole mapping.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor descriptor for SubstitutableMsgType: MsgId and MsgIdType attributes and the Value
 * elements that fill the message's substitution points.
 */
public class SubstitutableMsgTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public SubstitutableMsgTypeDescriptor() {
        super();
        nsURI = "http://docs.oasis-open.org/wsdm/muws2-2.xsd";
        xmlName = "SubstitutableMsgType";
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        // MsgId is an attribute with no namespace set on its descriptor, unlike the Value elements
        // below.
        desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_msgId", "MsgId", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                SubstitutableMsgType target = (SubstitutableMsgType) object;
                return target.getMsgId();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    SubstitutableMsgType target = (SubstitutableMsgType) object;
                    target.setMsgId((java.lang.String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates an empty String when Castor asks for a new instance of the attribute's
                // value.
                return new java.lang.String();
            }
        };
        desc.setHandler(handler);
        desc.setRequired(true);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Required with a minimum of one means validation rejects an instance whose MsgId is null.
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);

        desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_msgIdType", "MsgIdType", org.exolab.castor.xml.NodeType.Attribute);
        // Schema type anyURI tells Castor to treat the MsgIdType text as a URI rather than as a
        // free string.
        desc.setSchemaType("anyURI");
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                SubstitutableMsgType target = (SubstitutableMsgType) object;
                return target.getMsgIdType();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    SubstitutableMsgType target = (SubstitutableMsgType) object;
                    target.setMsgIdType((java.lang.String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new java.lang.String();
            }
        };
        desc.setHandler(handler);
        desc.setRequired(true);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        // As with MsgId, the minimum of one means validation rejects an instance with no
        // MsgIdType.
        desc.setValidator(fieldValidator);

        desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_valueList", "Value", org.exolab.castor.xml.NodeType.Element);
        // Each Value is plain text; the handler wraps it in an AnySimpleType and back.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                SubstitutableMsgType target = (SubstitutableMsgType) object;
                // Builds a string array the same length as the held values and keeps nulls in
                // place; for example, values with contents "x" and "y" followed by a null entry
                // become {"x", "y", null}.
                AnySimpleType[] values = target.getValue();
                java.lang.String[] texts = new java.lang.String[values.length];
                for (int i = 0; i < values.length; i++) {
                    texts[i] = values[i] == null ? null : values[i].getContent();
                }
                return texts;
            }
        
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    SubstitutableMsgType target = (SubstitutableMsgType) object;
                    // Each call appends one value, so Castor adds one AnySimpleType per Value
                    // element in document order and never clears earlier entries.
                    target.addValue(new AnySimpleType((java.lang.String) value));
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
        // Multivalued, with no minimum on the validator below, so zero Value elements are
        // accepted.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        // Null means there is no base type descriptor, so SubstitutableMsgType's mapping is only
        // the three fields added above.
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // identity is never assigned, so this always returns null.
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return SubstitutableMsgType.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor acts as its own type validator and applies the field validators set in
        // the constructor.
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }
}
