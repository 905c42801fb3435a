/*
 * Maps ResourcePropertyValueChangeNotificationType for the Castor XML framework as the rp-2
 * element of that name, holding an OldValues child and then a NewValues child. The constructor
 * adds one field descriptor per child in that order. Each handler copies the property between the
 * target object and Castor, creating an empty OldValues or NewValues for Castor to read into.
 * NewValues is marked required with a minimum of one, so an instance without it fails validation,
 * while OldValues may be missing.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

/**
 * Castor descriptor for ResourcePropertyValueChangeNotificationType: the optional OldValues,
 * then NewValues.
 */
public class ResourcePropertyValueChangeNotificationTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{
    /**
     * Never set; getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public ResourcePropertyValueChangeNotificationTypeDescriptor()
    {
        super();
        this.nsURI = "http://docs.oasis-open.org/wsrf/rp-2";
        this.xmlName = "ResourcePropertyValueChangeNotificationType";
        // Sequence compositor: OldValues, when present, must precede NewValues.
        setCompositorAsSequence();

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        // -- _oldValues
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.OldValues.class, "_oldValues", "OldValues", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                ResourcePropertyValueChangeNotificationType target = (ResourcePropertyValueChangeNotificationType) object;
                return target.getOldValues();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    ResourcePropertyValueChangeNotificationType target = (ResourcePropertyValueChangeNotificationType) object;
                    // A null value passes the cast and is stored as is, leaving the notification
                    // without old values.
                    target.setOldValues((com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.OldValues) value);
                } catch (java.lang.Exception ex) {
                    // Only the text of the original exception is kept in the
                    // IllegalStateException; the cause is not chained.
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns an empty OldValues for Castor to populate from the child element.
                return new com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.OldValues();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsrf/rp-2");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _oldValues
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No minimum is set on this validator, so the OldValues element is optional.
        desc.setValidator(fieldValidator);

        // -- _newValues
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.NewValues.class, "_newValues", "NewValues", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                ResourcePropertyValueChangeNotificationType target = (ResourcePropertyValueChangeNotificationType) object;
                return target.getNewValues();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    ResourcePropertyValueChangeNotificationType target = (ResourcePropertyValueChangeNotificationType) object;
                    // Replaces whatever NewValues the target held, since setNewValues just assigns
                    // the field.
                    target.setNewValues((com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.NewValues) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.NewValues();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsrf/rp-2");
        // Required, together with the minimum of one set below, so a notification whose NewValues
        // is null fails validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _newValues
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Zero NewValues elements fail this check; one passes.
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // No parent descriptor, as the type extends no other mapped type.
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
        // Links this descriptor to the notification class it maps.
        return com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.ResourcePropertyValueChangeNotificationType.class;
    }

    public java.lang.String getNameSpacePrefix()
    {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI()
    {
        // Always the rp-2 namespace set in the constructor.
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
