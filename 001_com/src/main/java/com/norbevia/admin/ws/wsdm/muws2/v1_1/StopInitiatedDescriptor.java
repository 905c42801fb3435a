package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Maps StopInitiated. It adds a single required StopSituation element to what
 * SituationCategoryTypeDescriptor describes.
 */
public class StopInitiatedDescriptor extends SituationCategoryTypeDescriptor {


    //- Class/Member Variables -//

    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;

    //-- element/attribute descriptors
    private org.exolab.castor.xml.XMLFieldDescriptor identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public StopInitiatedDescriptor() {
        super();
        // Without flattening, the base fields stay in this SituationCategoryTypeDescriptor and are
        // reached through getExtends rather than copied.
        setExtendsWithoutFlatten(new SituationCategoryTypeDescriptor());
        nsURI = "http://docs.oasis-open.org/wsdm/muws2-2.xsd";
        xmlName = "StopInitiated";

        // The element declared here is read and written as an ordered sequence.
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;


        desc = new XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsdm.muws2.v1_1.StopSituation.class, "_stopSituation", "StopSituation", org.exolab.castor.xml.NodeType.Element);
        // A failed cast or setter is rethrown as IllegalStateException with only the cause's text,
        // so its stack trace is lost.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            @Override
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                StopInitiated target = (StopInitiated) object;
                return target.getStopSituation();
            }


            @Override
            public void setValue( java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    StopInitiated target = (StopInitiated) object;
                    target.setStopSituation( (com.norbevia.admin.ws.wsdm.muws2.v1_1.StopSituation) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh StopSituation is filled from the element before it reaches setValue.
                return new com.norbevia.admin.ws.wsdm.muws2.v1_1.StopSituation();
            }
        };
        desc.setHandler(handler);
        // StopSituation matches only in the MUWS2 namespace.
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
        // Exactly one StopSituation is allowed. It is required, given minOccurs 1 below, and not
        // multivalued.
        desc.setRequired(true);
        desc.setMultivalued(false);
        this.addFieldDescriptor(desc);

        //-- validation code for: _stopSituation
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }//-- com.norbevia.admin.ws.wsdm.muws2.v1_1.StopInitiatedDescriptor()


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
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }//-- org.exolab.castor.mapping.AccessMode getAccessMode()

    /**
     * Method getExtends
     *
     *
     * @return the extends of this class.
     */

    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        // Returns the base descriptor registered in the constructor.
        return super.getExtends();
    }//-- org.exolab.castor.mapping.ClassDescriptor getExtends()

    /**
     * Method getIdentity
     *
     *
     * @return the identity field, null if this class has no
     * identity.
     */

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // identity is never assigned in this class, so the base descriptor's identity is always
        // returned.
        return identity == null ? super.getIdentity() : identity;
    }//-- org.exolab.castor.mapping.FieldDescriptor getIdentity()

    /**
     * Method getJavaClass
     *
     *
     * @return the java class represented by this descriptor.
     */

    @Override
    public java.lang.Class getJavaClass() {
        return com.norbevia.admin.ws.wsdm.muws2.v1_1.StopInitiated.class;
    }//-- java.lang.Class getJavaClass()

    /**
     * Method getNameSpacePrefix
     *
     *
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
    public java.lang.String getNameSpacePrefix() {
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
    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }//-- java.lang.String getNameSpaceURI()

    /**
     * Method getValidator
     *
     *
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    @Override
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // Returns itself, so validation applies the StopSituation validator registered above.
        return this;
    }

    /**
     * Method getXMLName
     *
     *
     * @return the XML Name for the Class being described.
     */
    @Override
    public java.lang.String getXMLName() {
        return xmlName;
    }

}
