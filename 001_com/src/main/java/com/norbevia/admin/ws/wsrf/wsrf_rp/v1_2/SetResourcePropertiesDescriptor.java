package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

/**
 * Castor descriptor for SetResourceProperties: a repeated choice of Insert, Update and Delete
 * elements.
 */
public class SetResourcePropertiesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public SetResourcePropertiesDescriptor()
    {
        super();
        this.nsURI = "http://docs.oasis-open.org/wsrf/rp-2";
        this.xmlName = "SetResourceProperties";
        setCompositorAsChoice();

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        // -- _anyObject
        // Insert, Update and Delete elements all go into the one ordered list.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertType.class, "_anyObject", "Insert", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                SetResourceProperties target = (SetResourceProperties) object;
                // Only the items of this kind; the other kinds have their own fields.
                java.util.ArrayList items = new java.util.ArrayList();
                java.lang.Object[] all = target.getAnyObject();
                for (int i = 0; i < all.length; i++) {
                    if (all[i] instanceof com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertType) items.add(all[i]);
                }
                return items.toArray();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    SetResourceProperties target = (SetResourceProperties) object;
                    target.addAnyObject((com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertType) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsrf/rp-2");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        // -- validation code for: _anyObject
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);

        // -- _anyObject
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateType.class, "_anyObject", "Update", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                SetResourceProperties target = (SetResourceProperties) object;
                // Only the items of this kind; the other kinds have their own fields.
                java.util.ArrayList items = new java.util.ArrayList();
                java.lang.Object[] all = target.getAnyObject();
                for (int i = 0; i < all.length; i++) {
                    if (all[i] instanceof com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateType) items.add(all[i]);
                }
                return items.toArray();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    SetResourceProperties target = (SetResourceProperties) object;
                    target.addAnyObject((com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateType) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsrf/rp-2");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        // -- validation code for: _anyObject
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);

        // -- _anyObject
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteType.class, "_anyObject", "Delete", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                SetResourceProperties target = (SetResourceProperties) object;
                // Only the items of this kind; the other kinds have their own fields.
                java.util.ArrayList items = new java.util.ArrayList();
                java.lang.Object[] all = target.getAnyObject();
                for (int i = 0; i < all.length; i++) {
                    if (all[i] instanceof com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteType) items.add(all[i]);
                }
                return items.toArray();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    SetResourceProperties target = (SetResourceProperties) object;
                    target.addAnyObject((com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteType) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsrf/rp-2");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        // -- validation code for: _anyObject
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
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
        return com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.SetResourceProperties.class;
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
