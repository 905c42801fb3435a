/*
 * Maps a SetResourceProperties request for the Castor XML framework as the rp-2 element
 * SetResourceProperties, whose children are any mix of Insert, Update and Delete elements in the
 * order they should be applied. The outer field descriptor is a container over the request's
 * single entry list. Its handler splits the list into one-entry containers for writing and appends
 * each container's entries back to the request when reading. The three per-kind field descriptors
 * sit on an inner container descriptor and use entryOf to pick their kind out of a container, so
 * each kind is written under its own element name.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

/**
 * Castor descriptor for SetResourceProperties: a repeated choice of Insert, Update and Delete
 * elements.
 */
public class SetResourcePropertiesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{
    /**
     * Never assigned, so no namespace prefix is offered.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public SetResourcePropertiesDescriptor()
    {
        super();
        this.nsURI = "http://docs.oasis-open.org/wsrf/rp-2";
        this.xmlName = "SetResourceProperties";
        // Choice compositor: each child is one of the three kinds rather than a fixed sequence of
        // them.
        setCompositorAsChoice();

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        // -- _anyObject
        // Insert, Update and Delete elements all go into the one ordered list, through one
        // container field. Each entry is written from a one-entry container, so entries come out
        // in list order under their own kind's element name. When reading, a container gathers
        // entries in document order until a kind repeats.
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.util.ArrayList.class, "_anyObject", null, org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                // getAnyObject returns a fresh array, so wrapping its entries does not alter the
                // request's own list.
                java.lang.Object[] all = ((SetResourceProperties) object).getAnyObject();
                java.util.ArrayList containers = new java.util.ArrayList();
                for (int i = 0; i < all.length; i++) {
                    // Worked example: a request holding Insert A, Update B, Insert C yields [[A],
                    // [B], [C]]. For the first container, entryOf finds A for Insert and null for
                    // Update and Delete, so only one Insert element is written, and so on in list
                    // order.
                    containers.add(new java.util.ArrayList(java.util.Collections.singletonList(all[i])));
                }
                return containers;
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                // Appends the container's entries to the request in container order; an empty
                // container adds nothing, and earlier entries are kept.
                for (java.util.Iterator it = ((java.util.List) value).iterator(); it.hasNext();) {
                    ((SetResourceProperties) object).addAnyObject(it.next());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Each container starts empty and is filled by the per-kind handlers below.
                return new java.util.ArrayList();
            }
        };
        desc.setHandler(handler);
        // Container flag plus the null XML name above: the field adds no wrapping element of its
        // own, and the inner Insert, Update and Delete fields appear directly under
        // SetResourceProperties.
        desc.setContainer(true);
        desc.setMultivalued(true);
        // Anonymous descriptor for the containers themselves: it names ArrayList as their class
        // and collects the three per-kind fields added below.
        org.exolab.castor.xml.util.XMLClassDescriptorImpl entries = new org.exolab.castor.xml.util.XMLClassDescriptorImpl() {
            public java.lang.Class getJavaClass() {
                return java.util.ArrayList.class;
            }
        };
        // Attaching the inner descriptor tells Castor how a container's contents map to the three
        // element kinds.
        desc.setClassDescriptor(entries);
        addFieldDescriptor(desc);

        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertType.class, "_anyObject", "Insert", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                // Returns the container's first InsertType, or null when it has none, so no Insert
                // element comes from that container.
                return entryOf(object, com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertType.class);
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    ((java.util.List) object).add((com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertType) value);
                } catch (java.lang.Exception ex) {
                    // A value that is not an InsertType fails the cast and is rethrown as
                    // IllegalStateException.
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh InsertType for Castor to read the Insert element into before setValue
                // adds it to the container.
                return new com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsrf/rp-2");
        // Added to the inner descriptor, not to this one, so it is reached only through a
        // container.
        entries.addFieldDescriptor(desc);

        // -- validation code for: _anyObject
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero: a container need not hold an Insert.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);

        // -- _anyObject
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateType.class, "_anyObject", "Update", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                // Same lookup as for Insert, for UpdateType.
                return entryOf(object, com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateType.class);
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    ((java.util.List) object).add((com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateType) value);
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
        entries.addFieldDescriptor(desc);

        // -- validation code for: _anyObject
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);

        // -- _anyObject
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteType.class, "_anyObject", "Delete", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                return entryOf(object, com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteType.class);
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    ((java.util.List) object).add((com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteType) value);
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
        entries.addFieldDescriptor(desc);

        // -- validation code for: _anyObject
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    }

    /**
     * The container's entry of the given kind, or null; the other kinds have their own fields.
     */
    private static java.lang.Object entryOf(java.lang.Object container, java.lang.Class kind)
    {
        // Scans in list order and stops at the first match; a null entry never matches because
        // isInstance(null) is false.
        for (java.util.Iterator it = ((java.util.List) container).iterator(); it.hasNext();) {
            java.lang.Object entry = it.next();
            if (kind.isInstance(entry)) return entry;
        }
        // Reached for an empty container or one without the requested kind.
        return null;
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
        // The request class whose _anyObject list the container field reads and fills.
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
