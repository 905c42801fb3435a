/*
 * Gives Castor the mapping for AnyXmlContentsType, a container for any sequence of elements. The
 * constructor adds one field that matches every child name and is multivalued. Unmarshalling
 * appends each child through addAnyObject, and marshalling writes back the collection from
 * getAnyObject. MessageContentTypeDescriptor uses this type for its Xml alternative: its
 * newInstance creates an empty AnyXmlContentsType, which this mapping then fills.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor descriptor for AnyXmlContentsType: any number of elements of any kind.
 */
public class AnyXmlContentsTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    /**
     * Never assigned, so getIdentity returns null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public AnyXmlContentsTypeDescriptor() {
        super();
        nsURI = "http://docs.oasis-open.org/wsdm/mows-2.xsd";
        xmlName = "AnyXmlContentsType";
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        // The null XML name, together with setMatches("*") below, turns this into a wildcard field
        // rather than a named element.
        desc = new XMLFieldDescriptorImpl(java.lang.Object.class, "_anyObject", (java.lang.String) null, org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                AnyXmlContentsType target = (AnyXmlContentsType) object;
                return target.getAnyObject();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    AnyXmlContentsType target = (AnyXmlContentsType) object;
                    // Appends, so several children build up one after another as Castor calls
                    // setValue for each.
                    target.addAnyObject(value);
                } catch (Exception ex) {
                    // The cause is not chained; only the exception's text reaches the
                    // IllegalStateException.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // No instance is supplied for wildcard children.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMatches("*");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No occurrence bounds are set on this validator.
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
        return AnyXmlContentsType.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor serves as its own type validator, so validation of an instance runs
        // through the field validators attached in the constructor.
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }
}
