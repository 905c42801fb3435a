/*
 * Holds one policy's state as a mutable bean with no logic of its own. It has four boolean flags
 * that start false and a store ID and title that start null, and each field has its own getter and
 * setter.
 */
package com.norbevia.admin.portal.components.policy;

public class Policy
{
    //
    // Variables
    //
    private boolean acquirable = false;
    private boolean acquired = false;
    private boolean modifiable = false;
    private boolean partiallyUnavailable = false;
    /**
     * Stays null until setStoreID is called, and the setter stores null or empty strings
     * unchanged, so callers must check before using it.
     */
    private String storeID = null;
    private String title = null;
    //
    // Accessors
    //

    public void setAcquirable( boolean acquirable )
    {
        this.acquirable = acquirable;
    }
    public boolean isAcquirable()
    {
        return acquirable;
    }

    public void setAcquired( boolean acquired )
    {
        this.acquired = acquired;
    }
    public boolean isAcquired()
    {
        return acquired;
    }

    public void setModifiable( boolean modifiable )
    {
        this.modifiable = modifiable;
    }
    public boolean isModifiable()
    {
        return modifiable;
    }

    public void setStoreID( String storeID )
    {
        this.storeID = storeID;
    }
    public String getStoreID()
    {
        return storeID;
    }

    public void setTitle( String title )
    {
        this.title = title;
    }
    public String getTitle()
    {
        return title;
    }
    
    public boolean isPartiallyUnavailable()
    {
        return partiallyUnavailable;
    }
    
    /**
     * Stored as given and independent of the other flags, so setting it does not touch acquired,
     * acquirable or modifiable.
     */
    public void setPartiallyUnavailable(boolean partiallyUnavailable)
    {
        this.partiallyUnavailable = partiallyUnavailable;
    }
}
