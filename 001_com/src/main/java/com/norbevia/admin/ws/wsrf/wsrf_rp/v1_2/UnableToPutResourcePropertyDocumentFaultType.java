/*
 * Fault value that carries one ResourcePropertyChangeFailureType describing why a resource
 * property document could not be put, and inherits the rest from BaseFaultType. Castor handles it
 * through UnableToPutResourcePropertyDocumentFaultTypeDescriptor.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

/**
 * Class UnableToPutResourcePropertyDocumentFaultType.
 *
 */
public class UnableToPutResourcePropertyDocumentFaultType extends BaseFaultType implements java.io.Serializable
{
    /**
     * Serial version uid.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Storage for property.
     */
    private ResourcePropertyChangeFailureType _resourcePropertyChangeFailure;

    //****************************************************************
    // Constructor

    /**
     * Constructor.
     */
    public UnableToPutResourcePropertyDocumentFaultType()
    {
        // Passes a fixed key to BaseFaultType; the change-failure detail stays null until it is
        // set.
        super( "fault.unabletoputresourcepropertydocument" );
    }

    //****************************************************************
    // Accessors

    /**
     * Accessor.
     *
     * @return ResourcePropertyChangeFailureType
     */
    public ResourcePropertyChangeFailureType getResourcePropertyChangeFailure()
    {
        return _resourcePropertyChangeFailure;
    }

    /**
     * Accessor.
     *
     * @param resourcePropertyChangeFailure
     */
    public void setResourcePropertyChangeFailure( ResourcePropertyChangeFailureType resourcePropertyChangeFailure )
    {
        // Stores the reference as given, null included.
        this._resourcePropertyChangeFailure = resourcePropertyChangeFailure;
    }
}
