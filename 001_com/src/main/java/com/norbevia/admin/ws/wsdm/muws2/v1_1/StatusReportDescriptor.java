package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Maps StatusReport. It adds a single required ReportSituation element to what
 * SituationCategoryTypeDescriptor describes.
 */
public class StatusReportDescriptor extends SituationCategoryTypeDescriptor
{


    //- Class/Member Variables -//

    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;

    //-- element/attribute descriptors

    private org.exolab.castor.xml.XMLFieldDescriptor identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public StatusReportDescriptor() {
        super();
        // Without flattening, the base fields stay with this SituationCategoryTypeDescriptor
        // instance and are reached through getExtends.
        setExtendsWithoutFlatten(new SituationCategoryTypeDescriptor());
        nsURI = "http://docs.oasis-open.org/wsdm/muws2-2.xsd";
        xmlName = "StatusReport";

        // The content declared here is read and written as an ordered sequence.
        setCompositorAsSequence();
        XMLFieldDescriptorImpl                       desc          = null;
        org.exolab.castor.xml.XMLFieldHandler        handler       = null;
        org.exolab.castor.xml.FieldValidator         fieldValidator = null;


        desc = new XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsdm.muws2.v1_1.ReportSituation.class, "_reportSituation", "ReportSituation", org.exolab.castor.xml.NodeType.Element);
        // A failed cast or setter is rethrown as IllegalStateException carrying only the cause's
        // text.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            @Override
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                StatusReport target = (StatusReport) object;
                return target.getReportSituation();
            }


            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    StatusReport target = (StatusReport) object;
                    target.setReportSituation( (com.norbevia.admin.ws.wsdm.muws2.v1_1.ReportSituation) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Castor fills this fresh ReportSituation from the element, then passes it to
                // setValue.
                return new com.norbevia.admin.ws.wsdm.muws2.v1_1.ReportSituation();
            }
        };
        desc.setHandler(handler);
        // The element matches only in the MUWS2 namespace.
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
        // Exactly one ReportSituation is allowed. It is required with minOccurs 1 and is not
        // multivalued.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _reportSituation
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     *
     *
     * @return the access mode specified for this class.
     */

    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    /**
     * Method getExtends
     *
     *
     * @return the extends of this class.
     */

    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // Returns the SituationCategoryTypeDescriptor set in the constructor.
        return super.getExtends();
    }

    /**
     * Method getIdentity
     *
     *
     * @return the identity field, null if this class has no
     * identity.
     */

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // identity is never set in this class, so the base descriptor's identity is always used.
        return identity == null ? super.getIdentity() : identity;
    }

    /**
     * Method getJavaClass
     *
     *
     * @return the java class represented by this descriptor.
     */

    @Override
    public java.lang.Class getJavaClass()
    {
        return com.norbevia.admin.ws.wsdm.muws2.v1_1.StatusReport.class;
    }

    /**
     * Method getNameSpacePrefix
     *
     *
     * @return the namespace prefix to use when marshaling as XML.
     */

    @Override
    public java.lang.String getNameSpacePrefix()
    {
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI
     *
     *
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */

    @Override
    public java.lang.String getNameSpaceURI()
    {
        return nsURI;
    }

    /**
     * Method getValidator
     *
     *
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */

    @Override
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // Returns itself, so validation applies the ReportSituation validator registered above.
        return this;
    }

    /**
     * Method getXMLName
     *
     *
     * @return the XML Name for the Class being described.
     */

    @Override
    public java.lang.String getXMLName()
    {
        return xmlName;
    }

}
