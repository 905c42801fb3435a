/*
 * Plain bean describing one secured object: title, icon, store ID, object class, full path and a
 * raw map of permissions, plus an availability flag that starts as true. ResourceTableModel stores
 * instances in column 0 of each row and returns the permissions map for columns 2 and up.
 */
package com.norbevia.admin.portal.components.policy;

import java.util.HashMap;

public class Resource{

	private String title = null;
	private String icon = null;
	private String storeID = null;
	private String objectClass = null;
	private String fullPath = null;
	private HashMap permissions = null;
	private boolean available = true;

    public Resource(){     
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getTitle(){
        return title;
    }

    public void setIcon(String icon){
        this.icon = icon;
    }        

    public String getIcon(){
        return icon;
    }

    public void setStoreID(String storeID){
        this.storeID = storeID;
    }        

    public String getStoreID(){
        return storeID;
    }

    public void setObjectClass(String objectClass){
        this.objectClass = objectClass;
    }        

    public String getObjectClass(){
        return objectClass;
    }

    public void setFullPath(String fullPath){
        this.fullPath = fullPath;
    }        

    public String getFullPath(){
        return fullPath;
    }    

    /**
     * The map is kept by reference and its key and value types are not constrained.
     */
    public void setPermissions(HashMap permissions){
        this.permissions = permissions;
    }   
    
    public HashMap getPermissions(){
        return permissions;
    }     

    /**
     * Returns the title, which stays null until setTitle is called, so the string form can be
     * null.
     */
    public String toString()
    {
        return getTitle();
    }
    
    public boolean isAvailable(){
    	return available;
    }
    
    public void setAvailable(boolean available )
    {
    	this.available = available;
    }
   
  
}
