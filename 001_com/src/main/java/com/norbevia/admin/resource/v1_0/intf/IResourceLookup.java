package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

import java.io.Serializable;

/**
 * An IResourceLookup provides support for locating an IResource by its unique
 * ID.
 */
public interface IResourceLookup extends Serializable
{

    /**
     * Init must be run to set up the resource hierarchy.
     */
    public void initialize() throws BaseFaultType;

    /**
     * Find resource identified by iID
     */
    public IResource find(IResourceID iID) throws BaseFaultType;

    /**
     * Terminate this lookup.
     */
    public void terminate() throws BaseFaultType;

    /**
     * Get the root id of this IResourceLookup 
     * @return IResourceId representing the root
     */
    public IResourceID getRoot();
}
