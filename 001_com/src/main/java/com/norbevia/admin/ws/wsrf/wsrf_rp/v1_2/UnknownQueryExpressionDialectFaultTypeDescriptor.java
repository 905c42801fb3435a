/*
 * Castor class descriptor for UnknownQueryExpressionDialectFaultType that adds no fields of its
 * own. It names the XML type, sets the namespace and links a BaseFaultTypeDescriptor that holds
 * the inherited fault fields, and its getters report these back to Castor.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

/**
 * Class UnknownQueryExpressionDialectFaultTypeDescriptor.
 *
 */
public class UnknownQueryExpressionDialectFaultTypeDescriptor
    extends com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultTypeDescriptor
{
    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private String nsPrefix;

    private String nsURI;

    private String xmlName;

    /**
     * Never assigned, so getIdentity always delegates to the superclass.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    //****************************************************************
	// Constructor

	/**
	 * Constructor.
	 */
    public UnknownQueryExpressionDialectFaultTypeDescriptor()
    {
        super();

        // No sequence or field descriptors follow, because the fault type declares no fields of
        // its own.
        setExtendsWithoutFlatten(new com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultTypeDescriptor());
        nsURI = "http://docs.oasis-open.org/wsrf/rp-2";
        xmlName = "UnknownQueryExpressionDialectFaultType";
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
        return com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UnknownQueryExpressionDialectFaultType.class;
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
