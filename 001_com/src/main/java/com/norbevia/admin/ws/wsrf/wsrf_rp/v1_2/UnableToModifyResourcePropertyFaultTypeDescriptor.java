/*
 * Castor class descriptor that tells the marshaller how UnableToModifyResourcePropertyFaultType
 * maps to XML. The constructor sets the type's XML name and namespace. It links a
 * BaseFaultTypeDescriptor for the inherited fault fields without flattening them into this
 * descriptor. It then registers one required element, ResourcePropertyChangeFailure, which is read
 * and written through the fault type's accessors. The getters report these settings back to Castor
 * when it marshals or unmarshals the fault.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

/**
 * Class UnableToModifyResourcePropertyFaultTypeDescriptor.
 *
 */
public class UnableToModifyResourcePropertyFaultTypeDescriptor
    extends com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultTypeDescriptor
{
    /**
     * Never assigned in this class, so getNameSpacePrefix returns null.
     */
    private String nsPrefix;

    private String nsURI;

    private String xmlName;

    /**
     * Never assigned in this class, so getIdentity always defers to the superclass.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    //****************************************************************
	// Constructor

	/**
	 * Constructor.
	 */
    public UnableToModifyResourcePropertyFaultTypeDescriptor()
    {
        super();

        // Keeps the base fault fields in a separate parent descriptor rather than copying them
        // into this one.
        setExtendsWithoutFlatten(new com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultTypeDescriptor());
        nsURI = "http://docs.oasis-open.org/wsrf/rp-2";
        xmlName = "UnableToModifyResourcePropertyFaultType";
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
        // Binds the element to the target object: getValue and setValue go through the fault
        // type's accessors, and newInstance supplies an empty ResourcePropertyChangeFailureType
        // for Castor to fill while reading.
        handler = new org.exolab.castor.xml.XMLFieldHandler()
        {
            public Object getValue( Object object )
                throws IllegalStateException
            {
                UnableToModifyResourcePropertyFaultType target = (UnableToModifyResourcePropertyFaultType)object;
                return target.getResourcePropertyChangeFailure();
            }

            public void setValue( Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    UnableToModifyResourcePropertyFaultType target = (UnableToModifyResourcePropertyFaultType)object;
                    target.setResourcePropertyChangeFailure( (ResourcePropertyChangeFailureType)value );
                }
                catch( Exception ex )
                {
                    // Any failure, such as a ClassCastException from a value of the wrong class,
                    // becomes an IllegalStateException that keeps only the original exception's
                    // text.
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
        // The element is required and single-valued, and the validator below also demands at least
        // one occurrence.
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
        // Falls back to the superclass identity because this class never sets its own.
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
        return com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UnableToModifyResourcePropertyFaultType.class;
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
