/*
 * Maps GetManageabilityReferencesResponse for Castor as one or more ManageabilityEndpointReference
 * elements, each an EndpointReferenceType from the addressing package. For each such element,
 * Castor takes a fresh EndpointReferenceType from newInstance and fills it. It then passes the
 * object to setValue, which appends it with addManageabilityEndpointReference. Marshalling reads
 * the references back through getManageabilityEndpointReference. The response itself is in the
 * mows-2 namespace, while its child elements are qualified with the muws1-2 namespace.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor descriptor for GetManageabilityReferencesResponse.
 */
public class GetManageabilityReferencesResponseDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public GetManageabilityReferencesResponseDescriptor() {
        super();
        nsURI = "http://docs.oasis-open.org/wsdm/mows-2.xsd";
        xmlName = "GetManageabilityReferencesResponse";
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        desc = new XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType.class, "_manageabilityEndpointReferenceList", "ManageabilityEndpointReference", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                GetManageabilityReferencesResponse target = (GetManageabilityReferencesResponse) object;
                return target.getManageabilityEndpointReference();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GetManageabilityReferencesResponse target = (GetManageabilityReferencesResponse) object;
                    // A value that is not an EndpointReferenceType fails the cast and surfaces as
                    // IllegalStateException.
                    target.addManageabilityEndpointReference((com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Castor fills this new reference object before it reaches setValue.
                return new com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType();
            }
        };
        desc.setHandler(handler);
        // Qualified with the muws1-2 namespace, not the mows-2 namespace of the response; changing
        // this URI changes which child elements belong to this field.
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws1-2.xsd");
        // Marks the field as required; together with the minimum of 1 below, a response needs at
        // least one reference.
        desc.setRequired(true);
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Lower bound 1 and no upper bound set: for example, three references pass this check,
        // while zero fails it.
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // identity is never assigned, so this returns null.
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return GetManageabilityReferencesResponse.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor acts as its own type validator, so the minimum-occurrence rule above is
        // checked through it.
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }
}
