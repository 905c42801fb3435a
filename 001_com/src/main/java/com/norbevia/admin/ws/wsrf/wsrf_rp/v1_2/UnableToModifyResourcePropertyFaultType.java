/*
 * Fault value that carries one ResourcePropertyChangeFailureType describing the change that could
 * not be made and inherits the rest from BaseFaultType. Castor reads and writes it through
 * UnableToModifyResourcePropertyFaultTypeDescriptor.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

/**
 * Class UnableToModifyResourcePropertyFaultType.
 *
 */
public class UnableToModifyResourcePropertyFaultType extends BaseFaultType implements java.io.Serializable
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
    public UnableToModifyResourcePropertyFaultType()
    {
        // Passes a fixed key to BaseFaultType; the change-failure detail stays null until the
        // setter is called.
        super( "fault.unabletomodifyresourceproperty" );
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
