package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

import java.io.Serializable;

/**
 * An IResourceID uniquely identifies an IResource. The type of information
 * contained in the ID is dependent on the resource hierarchy, the lookup's and
 * the individual resource provider's implementations. This interface should
 * support all the data required for the ID's unique identification.
 */
public interface IResourceID extends Serializable
{
    /**
     * Separator between the fields of a resource ID's string form. A field value that itself
     * contains a colon makes the joined string ambiguous unless escaped.
     */
    public static final String RESOURCE_ID_DELIMITER = ":";

    /**
     * Get the system that the resource belongs to.
     */
    public String getSystem();

    /**
     * Get the type of object the resource is.
     */
    public String getType();

    /**
     * Get the base type of object the resource is.
     */
    public String getBaseType();

    /**
     * Get the resource's ID within the system.
     */
    public String getId();

    /**
     * Return IResourceID of the referring item from which the current
     * resource ID originated.
     */
    public IResourceID getReferringResourceID();

    /**
     * Initialize from a String representation.
     */
    public void init(String sResourceString) throws BaseFaultType;
    
    /**
     * Initialize from a system, an ID and the referring resource ID.
     */
    public void init(String sSystem, String sId, IResourceID iRefID) throws BaseFaultType;    

    
}
