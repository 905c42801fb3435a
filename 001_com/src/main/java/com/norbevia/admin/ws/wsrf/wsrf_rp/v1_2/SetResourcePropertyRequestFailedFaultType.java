/*
 * Extends BaseFaultType with a single ResourcePropertyChangeFailureType detail, which the setter
 * stores as given and the getter returns; nothing here checks it.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

/**
 * Fault raised when a SetResourceProperties request could not be applied.
 */
public class SetResourcePropertyRequestFailedFaultType extends BaseFaultType implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private ResourcePropertyChangeFailureType _resourcePropertyChangeFailure;

    public SetResourcePropertyRequestFailedFaultType()
    {
        // Every instance passes the same fixed key to BaseFaultType, and the failure detail stays
        // null until setResourcePropertyChangeFailure is called.
        super( "fault.setresourcepropertyrequestfailed" );
    }

    public ResourcePropertyChangeFailureType getResourcePropertyChangeFailure()
    {
        return _resourcePropertyChangeFailure;
    }

    public void setResourcePropertyChangeFailure( ResourcePropertyChangeFailureType resourcePropertyChangeFailure )
    {
        this._resourcePropertyChangeFailure = resourcePropertyChangeFailure;
    }
}
