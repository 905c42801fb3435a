/*
 * Tells Castor how TcpIpInfo maps to the TcpIpInfo element in the mows-2 namespace. It has two
 * optional child elements in sequence for the IPv4 and IPv6 addresses, and three required
 * attributes for direction, port and protocol. Each field descriptor pairs a validator with an
 * anonymous handler that calls the matching TcpIpInfo getter or setter. The enumerated attributes
 * are wrapped so their text converts to and from TcpIpDirectionType and TcpIpProtocolType. The
 * port handler uses the hasPort flag to tell an unset port from a set one.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor descriptor for TcpIpInfo.
 */
public class TcpIpInfoDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public TcpIpInfoDescriptor() {
        super();
        nsURI = "http://docs.oasis-open.org/wsdm/mows-2.xsd";
        xmlName = "TcpIpInfo";
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        // IPV4Address is an optional element: there is no setRequired call and the validator sets
        // no minimum, so an instance with a null address still validates.
        desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_IPV4Address", "IPV4Address", org.exolab.castor.xml.NodeType.Element);
        // The address is kept as its hexBinary text.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TcpIpInfo target = (TcpIpInfo) object;
                return target.getIPV4Address();
            }

            // A value that is not a String fails the cast and is rethrown as IllegalStateException
            // carrying only the original exception's text.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TcpIpInfo target = (TcpIpInfo) object;
                    target.setIPV4Address((java.lang.String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Returns an empty String as the starting value for the element text.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new java.lang.String();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/mows-2.xsd");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // Same shape as IPV4Address: an optional, single-valued element read through
        // getIPV6Address and written through setIPV6Address. Both addresses may be set at once,
        // since nothing here makes them exclusive.
        desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_IPV6Address", "IPV6Address", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TcpIpInfo target = (TcpIpInfo) object;
                return target.getIPV6Address();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TcpIpInfo target = (TcpIpInfo) object;
                    target.setIPV6Address((java.lang.String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new java.lang.String();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/mows-2.xsd");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // Direction is written as an attribute of the TcpIpInfo element rather than as a child, so
        // its place among the addFieldDescriptor calls does not affect the child sequence.
        desc = new XMLFieldDescriptorImpl(TcpIpDirectionType.class, "_direction", "Direction", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TcpIpInfo target = (TcpIpInfo) object;
                return target.getDirection();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TcpIpInfo target = (TcpIpInfo) object;
                    target.setDirection((TcpIpDirectionType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Returns null, because TcpIpDirectionType has only its private constructor and no
            // empty instance exists to hand out.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // The EnumFieldHandler wrapper converts between the attribute text and TcpIpDirectionType
        // around the plain handler. Immutable marks the value as replaced whole rather than
        // modified in place.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(TcpIpDirectionType.class, handler));
        desc.setImmutable(true);
        // Required with minOccurs 1, so validation fails when getDirection returns null.
        desc.setRequired(true);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);

        // Port maps the primitive long field, so the handler below boxes and unboxes the value and
        // uses hasPort to stand in for null.
        desc = new XMLFieldDescriptorImpl(Long.TYPE, "_port", "Port", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TcpIpInfo target = (TcpIpInfo) object;
                // An unset port is reported as null so the attribute counts as absent. Otherwise
                // whatever _port still holds would be written: 0 before any setPort, or the last
                // value after deletePort.
                if (!target.hasPort()) {
                    return null;
                }
                return Long.valueOf(target.getPort());
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TcpIpInfo target = (TcpIpInfo) object;
                    // a null value clears the field
                    if (value == null) {
                        target.deletePort();
                        return;
                    }
                    // For example, Long 8080 sets _port to 8080 and hasPort to true. A value that
                    // is not a Long, such as an Integer, fails the cast and is rethrown as
                    // IllegalStateException.
                    target.setPort(((Long) value).longValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        // Required with minOccurs 1; because getValue returns null when hasPort is false, a
        // TcpIpInfo without a port fails validation.
        desc.setRequired(true);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);

        // Protocol follows the same pattern as Direction: an immutable enumerated attribute
        // converted through an EnumFieldHandler for TcpIpProtocolType.
        desc = new XMLFieldDescriptorImpl(TcpIpProtocolType.class, "_protocol", "Protocol", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TcpIpInfo target = (TcpIpInfo) object;
                return target.getProtocol();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TcpIpInfo target = (TcpIpInfo) object;
                    target.setProtocol((TcpIpProtocolType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(TcpIpProtocolType.class, handler));
        desc.setImmutable(true);
        // Required with minOccurs 1, so a null protocol fails validation.
        desc.setRequired(true);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * No base descriptor: every field of TcpIpInfo is declared in this constructor.
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return TcpIpInfo.class;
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
