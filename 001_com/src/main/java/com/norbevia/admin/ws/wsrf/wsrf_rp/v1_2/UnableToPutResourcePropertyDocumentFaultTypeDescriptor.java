/*
 * Castor class descriptor for UnableToPutResourcePropertyDocumentFaultType. The constructor sets
 * the XML name and namespace. It links a separate BaseFaultTypeDescriptor for the inherited fault
 * fields. It then declares a sequence with one required ResourcePropertyChangeFailure element,
 * reached through the fault type's getter and setter. The remaining methods hand these settings
 * back to Castor, and some fall back to the superclass where this class sets nothing.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

/**
 * Class UnableToPutResourcePropertyDocumentFaultTypeDescriptor.
 *
 */
public class UnableToPutResourcePropertyDocumentFaultTypeDescriptor
    extends com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultTypeDescriptor
{
    /**
     * Never assigned in this class, so the prefix reported to Castor is null.
     */
    private String nsPrefix;

    private String nsURI;

    private String xmlName;

    /**
     * Never assigned in this class, so getIdentity always uses the superclass identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    //****************************************************************
	// Constructor

	/**
	 * Constructor.
	 */
    public UnableToPutResourcePropertyDocumentFaultTypeDescriptor()
    {
        super();

        // The parent descriptor describes the inherited base fault fields separately instead of
        // flattening them in here.
        setExtendsWithoutFlatten(new com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultTypeDescriptor());
        nsURI = "http://docs.oasis-open.org/wsrf/rp-2";
        xmlName = "UnableToPutResourcePropertyDocumentFaultType";
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        //-- initialize element and attribute ordering
        setCompositorAsSequence();
        // -- _resourcePropertyChangeFailure
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            ResourcePropertyChangeFailureType.class,
            "_resourcePropertyChangeFailure",
            "ResourcePropertyChangeFailure",
            org.exolab.castor.xml.NodeType.Element);
        // getValue and setValue go through the fault type's accessors, and newInstance gives
        // Castor an empty ResourcePropertyChangeFailureType to populate while reading.
        handler = new org.exolab.castor.xml.XMLFieldHandler()
        {
            public Object getValue( Object object )
                throws IllegalStateException
            {
                UnableToPutResourcePropertyDocumentFaultType target = (UnableToPutResourcePropertyDocumentFaultType)object;
                return target.getResourcePropertyChangeFailure();
            }

            public void setValue( Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    UnableToPutResourcePropertyDocumentFaultType target = (UnableToPutResourcePropertyDocumentFaultType)object;
                    target.setResourcePropertyChangeFailure( (ResourcePropertyChangeFailureType)value );
                }
                catch( Exception ex )
                {
                    // Wrapping hides the original exception type: a wrong-class value's
                    // ClassCastException surfaces as IllegalStateException with only its text.
                    throw new IllegalStateException( ex.toString() );
                }
            }

            public Object newInstance( Object parent )
            {
                return new ResourcePropertyChangeFailureType();
            }
        };
        desc.setHandler( handler );
        desc.setNameSpaceURI( "http://docs.oasis-open.org/wsrf/rp-2" );
        // The element is marked required and single-valued, and the field validator below sets a
        // minimum of one occurrence.
        desc.setRequired( true );
        desc.setMultivalued( false );
        addFieldDescriptor(desc);
        //-- validation code for: _resourcePropertyChangeFailure
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }

    //****************************************************************
	// Public methods

    /**
     * Method getAccessMode.
     *
     * @return AccessMode
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // No access mode is declared for this type.
        return null;
    }

    /**
     * Method getExtends.
     *
     * @return ClassDescriptor
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        return super.getExtends();
    }

    /**
     * Method getIdentity.
     *
     * @return FieldDescriptor
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // Defers to the superclass because identity is never set here.
        if (identity == null)
        {
            return super.getIdentity();
        }
        return identity;
    }

    /**
     * Method getJavaClass.
     *
     * @return Class
     */
    public java.lang.Class getJavaClass()
    {
        return com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UnableToPutResourcePropertyDocumentFaultType.class;
    }

    /**
     * Method getNameSpacePrefix.
     *
     * @return String
     */
    public java.lang.String getNameSpacePrefix()
    {
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     *
     * @return String
     */
    public java.lang.String getNameSpaceURI()
    {
        return nsURI;
    }

    /**
     * Method getValidator.
     *
     * @return TypeValidator
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // Returns the descriptor itself as the type validator.
        return this;
    }

    /**
     * Method getXMLName.
     *
     * @return String
     */
    public java.lang.String getXMLName()
    {
        return xmlName;
    }
}
