/*
 * Castor class descriptor tying PerformanceReport to the PerformanceReport element in the muws2
 * namespace. After linking the base category descriptor, the constructor adds a single field
 * descriptor. Its handler copies the ReportSituation child to and from the bean. Validation
 * demands that child exactly once.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor descriptor mapping PerformanceReport, with its required ReportSituation element, on top of
 * SituationCategoryTypeDescriptor.
 */
public class PerformanceReportDescriptor extends SituationCategoryTypeDescriptor {
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public PerformanceReportDescriptor() {
        super();
        // The base descriptor is linked, not flattened into this one.
        setExtendsWithoutFlatten(new SituationCategoryTypeDescriptor());
        nsURI = "http://docs.oasis-open.org/wsdm/muws2-2.xsd";
        xmlName = "PerformanceReport";
        // Child elements are matched in declared order, as an XML sequence.
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        desc = new XMLFieldDescriptorImpl(ReportSituation.class, "_reportSituation", "ReportSituation", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                PerformanceReport target = (PerformanceReport) object;
                return target.getReportSituation();
            }

            // A wrong value type or any other failure surfaces as IllegalStateException holding
            // only the original's toString text; the original is not attached as the cause.
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    PerformanceReport target = (PerformanceReport) object;
                    target.setReportSituation((ReportSituation) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Castor creates the ReportSituation child through this before filling it from the
            // element.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new ReportSituation();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
        // Required and minOccurs 1 together make validation fail when ReportSituation is absent;
        // the field is single-valued, not a collection.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return super.getExtends();
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // identity is never set in this class, so the base descriptor's identity is always used.
        return identity == null ? super.getIdentity() : identity;
    }

    public java.lang.Class getJavaClass() {
        return PerformanceReport.class;
    }

    public java.lang.String getNameSpacePrefix() {
        // nsPrefix is never set here, so this returns null.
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
