/*
 * Fault for a failed delete-resource-properties request, built on BaseFaultType with the key
 * fault.deleteresourcepropertiesrequestfailed, that can also carry a
 * ResourcePropertyChangeFailureType.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

import java.io.Serializable;

public class DeleteResourcePropertiesRequestFailedFaultType extends BaseFaultType implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Null until set, because the constructor does not create one.
     */
    private ResourcePropertyChangeFailureType _resourcePropertyChangeFailure;
    
    public DeleteResourcePropertiesRequestFailedFaultType()
    {
    	super("fault.deleteresourcepropertiesrequestfailed");
    }
    
	public ResourcePropertyChangeFailureType getResourcePropertyChangeFailure()
	{
		return _resourcePropertyChangeFailure;
	}
	
	public void setResourcePropertyChangeFailure( ResourcePropertyChangeFailureType resourcePropertyChangeFailure)
	{
		_resourcePropertyChangeFailure = resourcePropertyChangeFailure;
	}

}
