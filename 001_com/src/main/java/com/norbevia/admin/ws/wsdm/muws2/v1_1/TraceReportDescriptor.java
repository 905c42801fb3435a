/*
 * Gives Castor the XML binding for TraceReport. The constructor builds one element descriptor for
 * ReportSituation in the MUWS2 namespace, sets it as required, and reads and writes it through an
 * anonymous handler that calls TraceReport's getter and setter. The parent
 * SituationCategoryTypeDescriptor is chained as the extended descriptor, and the remaining getters
 * supply the class, element name and namespace Castor asks for when marshalling.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

public class TraceReportDescriptor extends SituationCategoryTypeDescriptor {
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;
    
    public TraceReportDescriptor() {
        super();
        // Links the parent descriptor as this type's base, so fields inherited from
        // SituationCategoryType are described by it rather than copied into this descriptor.
        this.setExtendsWithoutFlatten(new SituationCategoryTypeDescriptor());
        nsURI = "http://docs.oasis-open.org/wsdm/muws2-2.xsd";
        xmlName = "TraceReport";
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler         handler        = null;
        org.exolab.castor.xml.FieldValidator          fieldValidator = null;
        // Child elements must appear in declared order, as an XML Schema sequence.
        this.setCompositorAsSequence();
        // Binds the Java field "_reportSituation" to the child element named "ReportSituation".
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(ReportSituation.class, "_reportSituation", "ReportSituation", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                    throws IllegalStateException
            {
                TraceReport target = (TraceReport) object;
                return target.getReportSituation();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TraceReport target = (TraceReport) object;
                    target.setReportSituation( (ReportSituation) value );
                } catch (Exception ex) {
                    // Any failure, including a ClassCastException when the target or value has the
                    // wrong type, reaches Castor as an IllegalStateException that carries only the
                    // message text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Castor calls this to build an empty ReportSituation before it fills it from the
            // incoming element.
            public java.lang.Object newInstance( java.lang.Object parent ) {
                return new ReportSituation();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
        // Required together with a minimum of one occurrence below, so validation rejects a
        // TraceReport without a ReportSituation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        super.addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // Null means no access mode is given for this class.
        return null;
    }
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return super.getExtends();
    }
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // The local identity field is only read here, so while it is null the parent descriptor's
        // identity is used.
        return identity == null ? super.getIdentity() : identity;
    }
    public java.lang.Class getJavaClass() {
        return TraceReport.class;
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
