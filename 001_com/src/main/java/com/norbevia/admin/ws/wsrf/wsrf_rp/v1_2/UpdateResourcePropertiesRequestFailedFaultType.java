/*
 * Fault value reporting a failed update of resource properties; it holds one
 * ResourcePropertyChangeFailureType and inherits the rest from BaseFaultType. TypeFactory maps the
 * element UpdateResourcePropertiesRequestFailedFault to this class.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

/**
 * Class UpdateResourcePropertiesRequestFailedFaultType.
 *
 */
public class UpdateResourcePropertiesRequestFailedFaultType extends BaseFaultType implements java.io.Serializable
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
    public UpdateResourcePropertiesRequestFailedFaultType()
    {
        // Passes a fixed key to BaseFaultType; the failure detail is null until
        // setResourcePropertyChangeFailure is called.
        super( "fault.updateresourcepropertiesrequestfailed" );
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
