package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

import java.io.Serializable;

/**
 * An IResource defines the common interface of a resource whose properties
 * can be read and which is identified by an IResourceID.
 */
public interface IResource extends IGetResourceProperty, Serializable
{

    /**
     * Ask the resource to now initialize itself.
     */
    public void initialize();

    /**
     * Return the resource ID of this resource.
     */
    public IResourceID getResourceID() throws BaseFaultType;

    /**
     * Set the resource ID of this resource.
     */
    public void setResourceID(IResourceID iID) throws BaseFaultType;

}
