/*
 * Wraps one cube configuration element and the details gathered about that cube. The constructor
 * takes the configured name and whether the cube is virtual from the element. Store ID, display
 * name, tenant ID and the names map stay null until the setters fill them. equals lets a plain
 * value, such as a cube name string, match the cube.
 */
package com.norbevia.admin.resource.datastores;

import java.util.Map;

import org.dom4j.Element;
import org.dom4j.Node;

public class ConfiguredCube
{
	private Element configuration;
	private String configuredName = null;
	private boolean isVirtual = false;
	private String storeID = null;
	private String displayName = null;
	private String tenantID = null;
	private Map<String,String> names = null;

	public ConfiguredCube(Element configuration)
	{
		this.configuration = configuration;

		if (configuration != null)
		{
			// Assumes a non-null element has a dataSourceName child and a type attribute; without
			// either, getText or endsWith throws a NullPointerException.
			Node configuredNameNode = configuration.selectSingleNode("dataSourceName");
			configuredName = configuredNameNode.getText();
			// A prefixed type still matches, so "x:rolapVirtualCubeConfiguration" gives isVirtual
			// true.
			isVirtual = configuration.attributeValue("type").endsWith("rolapVirtualCubeConfiguration");
		}
	}

	public Element getElement()
	{
		return configuration;
	}

	public void setStoreID(String storeID)
	{
		this.storeID = storeID;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}
	
	public void setNames(Map<String,String> names)
	{
		this.names = names;
	}

	public void setTenantID(String tenantID)
	{
		this.tenantID = tenantID;
	}
	
	public String getStoreID()
	{
		return storeID;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public String getConfiguredName()
	{
		return configuredName;
	}
	
	public String getTenantID()
	{
		return tenantID;
	}
	
	public boolean isVirtual()
	{
		return isVirtual;
	}

	public Map<String,String> getNames()
	{
		return names;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		// The argument is compared with the cube's fields, so equals("Sales") is true when any of
		// configuredName, displayName or storeID is "Sales".
		boolean equal = o.equals(getConfiguredName()) || o.equals(getDisplayName()) || o.equals(getStoreID());
		if (equal)
		{
			return true;
		}
		if (getNames() != null)
		{
			// Any value in the names map also counts as a match.
			for (String name : getNames().values())
			{
				if (name.equals(o))
				{
					return true;
				}
			}
		}
		return super.equals(o);
	}

}
