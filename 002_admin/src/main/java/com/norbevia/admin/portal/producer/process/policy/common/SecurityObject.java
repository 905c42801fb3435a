/*
 * Holds an object's class, name, search path, store ID, icon, full path, and two string-keyed maps
 * of permissions and capabilities. Every field starts as an empty string or an empty map, so the
 * getters return non-null values unless a setter has stored null.
 */
package com.norbevia.admin.portal.producer.process.policy.common;

import java.util.HashMap;

public class SecurityObject
{
	private String objectClass;

	private String defaultName;

	private String searchPath;

	private String storeID;
	
	private String icon;
	
	private String fullPath;
	
	private HashMap capabilities;
	
	private HashMap permissions;
	
	public SecurityObject()
	{
		objectClass = "";
		defaultName = "";
		searchPath  = "";
		storeID = "";
		icon = "";
		fullPath = "";
		capabilities = new HashMap();
		permissions = new HashMap();
	}

	public void setDefaultName(String name)
	{
		this.defaultName = name;
	}

	/**
	 * The icon is derived from objectClass, so this must be called after setObjectClass, and
	 * objectClass must not be null. "group" and "account" get the same image, and any other class
	 * leaves the current icon unchanged.
	 */
	public void setIcon() 
	{
	    if(objectClass.equals("role"))
	        icon = "/ps/portal/images/icon_user_role.gif";
	    else if(objectClass.equals("group"))
	        icon = "/ps/portal/images/icon_user_group.gif";
	    else if(objectClass.equals("account"))
	        icon = "/ps/portal/images/icon_user_group.gif";
	}
	
	public String getDefaultName()
	{
		return defaultName;
	}

	public void setObjectClass(String oClass)
	{
		this.objectClass = oClass;
	}

	public String getObjectClass()
	{
		return objectClass;
	}

	public void setSearchPath(String path)
	{
		this.searchPath = path;
	}

	public String getSearchPath()
	{
		return searchPath;
	}

	public void setFullPath(String path)
	{
		this.fullPath = path;
	}

	public String getFullPath()
	{
		return fullPath;
	}

	public void setStoreID(String id)
	{
		this.storeID = id;
	}

	public String getStoreID()
	{
		return storeID;
	}

	public void setIcon(String icon)
	{
		this.icon = icon;
	}

	public String getIcon()
	{
		return icon;
	}
	
	/**
	 * put replaces any value already stored under the same capability.
	 */
	public void addPermission(String userCapability, String denied_grant)
	{
		permissions.put(userCapability, denied_grant);
	}

	public void deletePermission(String userCapability)
	{
		permissions.remove(userCapability);
	}

	/**
	 * This returns the internal map itself, so any change the caller makes also changes this
	 * object.
	 */
	public HashMap getPermissions()
	{
		return permissions;
	}

	
	public void addCapability(String userCapability, String denied_grant)
	{
		capabilities.put(userCapability, denied_grant);
	}

	public void removeCapability(String capability)
	{
		capabilities.remove(capability);
	}

	/**
	 * The given map reference is stored as is, replacing the map created in the constructor.
	 */
	public void setCapabilities(HashMap capabilities)
	{
		this.capabilities = capabilities;
	}

	public HashMap getCapabilities()
	{
		return capabilities;
	}


	/**
	 * This prints the default name, so an object that was never given a name prints as an empty
	 * string.
	 */
	public String toString()
	{
		return getDefaultName();
	}
}
