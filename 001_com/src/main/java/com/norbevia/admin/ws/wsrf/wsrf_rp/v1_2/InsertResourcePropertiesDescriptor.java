/*
 * Tells the Castor XML framework how an InsertResourceProperties object maps to the
 * InsertResourceProperties element in the rp-2 namespace. The constructor registers one field
 * descriptor, for a required, single Insert child element. Its anonymous handler reads and writes
 * the object's Insert property, and it creates a fresh InsertType when unmarshalling. Castor's
 * marshaller and unmarshaller ask the getters for the element name, namespace and Java class.
 * getValidator hands back this descriptor, so the minOccurs rule on the field is checked during
 * validation.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

/**
 * Castor descriptor for InsertResourceProperties: its one Insert element.
 */
public class InsertResourcePropertiesDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{
    /**
     * Never assigned in this class, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public InsertResourcePropertiesDescriptor()
    {
        super();
        this.nsURI = "http://docs.oasis-open.org/wsrf/rp-2";
        this.xmlName = "InsertResourceProperties";
        // Children are handled as a sequence, in the order their field descriptors are added
        // below.
        setCompositorAsSequence();

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        // -- _insert
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertType.class, "_insert", "Insert", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                InsertResourceProperties target = (InsertResourceProperties) object;
                return target.getInsert();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    InsertResourceProperties target = (InsertResourceProperties) object;
                    target.setInsert((com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertType) value);
                } catch (java.lang.Exception ex) {
                    // Any failure here is rethrown as IllegalStateException carrying only the
                    // original exception's toString text, including a ClassCastException when
                    // value is not an InsertType.
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            // Called while unmarshalling an Insert element, so its children can be collected into
            // a new InsertType before setValue attaches it to the parent.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertType();
            }
        };
        desc.setHandler(handler);
        // The child element is qualified with the same rp-2 namespace as its parent.
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsrf/rp-2");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _insert
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Together with setRequired above, this makes an InsertResourceProperties whose Insert is
        // null fail validation.
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // Null means there is no parent class descriptor, so only the field added in the
        // constructor describes this class.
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
        return com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertResourceProperties.class;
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
