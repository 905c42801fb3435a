/*
 * Holds one resource row for the administration UI: names, ids, icon, status, health, navigation
 * and action flags, breadcrumb ancestors and tenant. setResourceId is the only setter with side
 * effects. It URL-encodes the id, parses it, and from the base type derives isVirtual,
 * isDispatcher, hasChildren and storeId. Later calls to setVirtual or setHasChildren replace what
 * it derived, so call order matters. Instances sort case-insensitively by detailed name.
 */
package com.norbevia.admin.portal.components.system;

import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.resource.v1_0.Constants;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.xts.ext.XTSExt;

import java.io.UnsupportedEncodingException;

/**
 * Resource represents a dispatcher, a server or the entire system and is used by the administration UI.
 *
 */
public class Resource implements Comparable
{
    private String name;
    /**
     * Returned by toString and used by compareTo; the four-argument constructor starts it equal to
     * name.
     */
    private String detailedName = null;
    private String resourceId = null;
    /**
     * Kept in step with resourceId by setResourceId; getResourceId() with no argument returns this
     * form.
     */
    private String encodedResourceId = null;
    private String storeId = null;
    private String objectClass = null;
    private String iconPath;
    private String iconTooltip = null;
    /**
     * Starts as "", so getAncestors returns "" rather than null until setAncestors receives a
     * string containing '>'.
     */
    private String ancestors = "";
    private boolean isVirtual = false;
    private boolean hasChildren = false;
    /**
     * Has no getter here; it is only used inside setResourceId to derive hasChildren.
     */
    private boolean isDispatcher = false;
    private String operationalStatus = null;
    private String health = null;
    private boolean canNavigate = false;
    private boolean enableActions = false;
    private String type = null;
    private boolean hidden = false;
    private String tenantID = null;
    
    /**
     * Leaves every field at its default, so storeId and detailedName stay null; compareTo needs
     * detailedName set first.
     */
    public Resource()
    {
        
    }
    
    public Resource (String name, String resourceId, String iconPath, boolean hasChildren) throws UnsupportedEncodingException, BaseFaultType
    {
        setName(name);
        setDetailedName(name);
        setResourceId(resourceId);
        setIconPath(iconPath);
        // Runs after setResourceId, so the hasChildren argument replaces the value derived from
        // the id's base type.
        setHasChildren(hasChildren);
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public void setDetailedName(String name)
    {
        this.detailedName = name;
    }

    public String getName()
    {
        return name;
    }
    
    public String getDetailedName()
    {
        return detailedName;
    }
    
    /*
     * Note that storeId is set to an empty string for virtual resource types.
     */
    public void setResourceId(String resourceId) throws UnsupportedEncodingException, BaseFaultType
    {
        this.resourceId = resourceId;
        // Encoding once here means getResourceId() does no work per call.
        this.encodedResourceId = XTSExt.urlencode(resourceId);

        // If parsing throws BaseFaultType, resourceId and encodedResourceId are already updated
        // but the derived flags keep their previous values.
        IResourceID id = ResourceIdFactory.getResourceID(resourceId);
        this.isVirtual = Constants.RESOURCE_TYPES_VIRTUAL.contains(id.getBaseType());
        isDispatcher = "dispatcher".equals(id.getBaseType());
        // Virtual resources and dispatchers are marked as having children; every other base type
        // is marked childless.
        setHasChildren(isVirtual() || isDispatcher);
        
        if(!isVirtual()) setStoreId(id.getId());
        else setStoreId(null);
    }
    
    public String getResourceId()
    {
        return getResourceId(true);
    }
    
    public String getResourceId(boolean urlEncoded)
    {
        // false returns the id exactly as passed to setResourceId.
        return urlEncoded ? encodedResourceId : resourceId;
    }
    
    public String getStoreId()
    {
        return storeId;
    }
    
    public void setStoreId(String storeId)
    {
        // Null becomes "", so getStoreId returns null only on a Resource whose storeId was never
        // set.
        this.storeId = (storeId != null) ? storeId : "";
    }
    
    public void setIconPath(String iconPath)
    {
        this.iconPath = iconPath;
    }
    
    public void setIconTooltip(String iconTooltip)
    {
        this.iconTooltip = iconTooltip;
    }
    
    public void setObjectClass(String objectClass)
    {
        this.objectClass = objectClass;
    }
    
    public String getObjectClass()
    {
        // Falls back to type, so the result is null only when neither an object class nor a type
        // was set.
        return (objectClass != null) ? objectClass : getType();
    }
    
    public String getIconPath()
    {
        return iconPath;
    }
    
    public String getIconTooltip()
    {
        return iconTooltip;
    }
    
    public void setVirtual(boolean isVirtual)
    {
        this.isVirtual = isVirtual;
    }
    
    public boolean isVirtual()
    {
        return isVirtual;
    }
    
    public boolean hasChildren()
    {
        return hasChildren;
    }
    
    public void setHasChildren(boolean hasChildren)
    {
        this.hasChildren = hasChildren;
    }
    
    public String toString()
    {
        // May return null when no detailed name was set.
        return detailedName;
    }
    
    public String getOperationalStatus()
    {
        return operationalStatus;
    }
    
    public void setOperationalStatus(String operationalStatus) 
    {
        this.operationalStatus = operationalStatus;
    }
    
    public String getHealth()
    {
        return health;
    }
    
    public void setHealth(String health) 
    {
        this.health = health;
    }
    
    public void setCanNavigate(boolean canNavigate)
    {
       this.canNavigate = canNavigate; 
    }
    
    public boolean canNavigate()
    {
        return canNavigate;
    }
    
    public void enableActions(boolean enableActions)
    {
        this.enableActions = enableActions;
    }
    
    public boolean isActionsEnabled()
    {
        return enableActions;
    }
    
    /**
     * Used to set the ancestors for bread crumbs.  Everything up to and including the first '>'
     * of the ancestors arg is dropped and the remainder is kept as this resource's ancestor path.
     */
    public void setAncestors(String ancestors) 
    {
        if(ancestors != null) 
        {
            // The limit of 2 splits only at the first '>': "System>Servers>disp1" gives ["System",
            // "Servers>disp1"], leaving "Servers>disp1". With no '>' there is one element, and the
            // previous value is kept, as it is for null.
            String[] aAncestors = ancestors.split(">", 2);
            if(aAncestors.length > 1) 
            {
                this.ancestors = aAncestors[aAncestors.length - 1];
            }
        }
    }
    
    public String getAncestors()
    {    
        return ancestors;
    }
    
    public int compareTo(Object obj)
    {
        // Throws ClassCastException when obj is not a Resource and NullPointerException when this
        // resource's detailed name is null.
        return getDetailedName().compareToIgnoreCase(((Resource)obj).getDetailedName());
    }
    
    public void setType(String type)
    {
        this.type = type;
    }
    
    public String getType()
    {
        return type;
    }

    public void setHidden(boolean hidden)
    {
        this.hidden = hidden;
    }

    public boolean isHidden()
    {
        return hidden;
    }

    public void setTenantID(String tenantID)
    {
        this.tenantID = tenantID;
    }

    public String getTenantID()
    {
        return tenantID;
    }
    
}
