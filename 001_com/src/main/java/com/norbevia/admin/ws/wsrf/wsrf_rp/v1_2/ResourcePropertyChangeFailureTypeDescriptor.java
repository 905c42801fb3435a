/*
 * Maps ResourcePropertyChangeFailureType for the Castor XML framework as the rp-2 element of that
 * name, with a CurrentValue child, then a RequestedValue child, then a boolean Restored attribute.
 * The constructor builds three field descriptors in that order. Each has a handler that reads and
 * writes one property of the target object and wraps any setter failure in IllegalStateException.
 * The remaining methods hand Castor the fixed class, XML name, namespace and this descriptor as
 * validator.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

/**
 * Castor descriptor for ResourcePropertyChangeFailureType: the optional CurrentValue and
 * RequestedValue elements and the Restored attribute.
 */
public class ResourcePropertyChangeFailureTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{
    /**
     * Never assigned, so getNameSpacePrefix always returns null.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public ResourcePropertyChangeFailureTypeDescriptor()
    {
        super();
        this.nsURI = "http://docs.oasis-open.org/wsrf/rp-2";
        this.xmlName = "ResourcePropertyChangeFailureType";
        // Fields are added in sequence order, so CurrentValue must come before RequestedValue
        // among the child elements.
        setCompositorAsSequence();

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        // -- _currentValue
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.CurrentValue.class, "_currentValue", "CurrentValue", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                ResourcePropertyChangeFailureType target = (ResourcePropertyChangeFailureType) object;
                return target.getCurrentValue();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    ResourcePropertyChangeFailureType target = (ResourcePropertyChangeFailureType) object;
                    // A value of any type other than CurrentValue fails the cast and is reported
                    // as IllegalStateException with the cast error's text.
                    target.setCurrentValue((com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.CurrentValue) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Gives Castor a fresh, empty CurrentValue to read the child element into.
                return new com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.CurrentValue();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsrf/rp-2");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _currentValue
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // The validator keeps its default bounds, unlike fields elsewhere that call
        // setMinOccurs(1), so a missing CurrentValue passes validation.
        desc.setValidator(fieldValidator);

        // -- _requestedValue
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.RequestedValue.class, "_requestedValue", "RequestedValue", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                ResourcePropertyChangeFailureType target = (ResourcePropertyChangeFailureType) object;
                return target.getRequestedValue();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    ResourcePropertyChangeFailureType target = (ResourcePropertyChangeFailureType) object;
                    // The cast lets a null value through, so a null passes straight to
                    // setRequestedValue.
                    target.setRequestedValue((com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.RequestedValue) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Creates the empty RequestedValue that the parsed child content is read into.
                return new com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.RequestedValue();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsrf/rp-2");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _requestedValue
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // -- _restored
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Boolean.TYPE, "_restored", "Restored", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                ResourcePropertyChangeFailureType target = (ResourcePropertyChangeFailureType) object;
                // An unset flag yields null, so nothing is written for it.
                if (!target.hasRestored()) return null;
                // The primitive flag is boxed to the shared Boolean constants, e.g. a stored true
                // is returned as Boolean.TRUE.
                return (target.getRestored() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    ResourcePropertyChangeFailureType target = (ResourcePropertyChangeFailureType) object;
                    // a null value clears the field
                    if (value == null) {
                        target.deleteRestored();
                        return;
                    }
                    // Unboxing here means a non-Boolean value raises ClassCastException, which the
                    // catch below turns into IllegalStateException.
                    target.setRestored(((java.lang.Boolean) value).booleanValue());
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // No instance is needed for a primitive attribute value, so none is created.
                return null;
            }
        };
        desc.setHandler(handler);
        // No namespace URI is set on this descriptor, unlike the two elements above, so the
        // Restored attribute is not tied to the rp-2 namespace.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _restored
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // Null for every call; no access mode is declared for this class.
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // No parent descriptor: the type extends no other mapped type.
        return null;
    }

    /**
     * identity is never assigned, so this always returns null.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return identity;
    }

    public java.lang.Class getJavaClass()
    {
        // Castor uses this to pair the descriptor with ResourcePropertyChangeFailureType objects.
        return com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.ResourcePropertyChangeFailureType.class;
    }

    public java.lang.String getNameSpacePrefix()
    {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI()
    {
        return nsURI;
    }

    /**
     * The descriptor validates instances itself, using the field validators set above.
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        return this;
    }

    public java.lang.String getXMLName()
    {
        return xmlName;
    }
}
