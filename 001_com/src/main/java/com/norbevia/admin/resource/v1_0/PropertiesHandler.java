/*
 * Base for property handlers: it holds the list of resource properties that a subclass's doIt
 * fills or transforms. Callers read results back through iterator, size or getPropertyList. The
 * annotation makes GenericPropertyType the default property class for subclasses that declare
 * none.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.resource.v1_0.intf.IPropertiesHandler;
import com.norbevia.admin.resource.v1_0.intf.IResourceProperty;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.Iterator;

@PropertiesHandlerPropertyType(clazz=GenericPropertyType.class)
public abstract class PropertiesHandler implements IPropertiesHandler {
	
	//m_propertyList is and ArrayList of IResouceProperty 
	protected ArrayList<IResourceProperty> m_propertyList = null;
	
	/**
	 * Constructor
	 *
	 */
	public PropertiesHandler () 
	{
		m_propertyList =new ArrayList<IResourceProperty>();
	}

	public PropertiesHandler (ArrayList<IResourceProperty> propertyList) 
	{
		// The given list is copied, so later changes to the caller's list do not reach the
		// handler; a null argument makes the ArrayList constructor throw.
		m_propertyList =new ArrayList<IResourceProperty>(propertyList);
	}
	
	abstract public void doIt(IContext context) throws BaseFaultType;
	
	public boolean isEmpty()
	{
		return m_propertyList.isEmpty();
	}
	public Iterator iterator()
	{
		return m_propertyList.iterator();
	}
	public int size()
	{
		return m_propertyList.size();
	}
    /**
     * Returns the live list, so changes made through it affect this handler.
     */
    public ArrayList<IResourceProperty> getPropertyList() {
		return m_propertyList;
	}

	/**
	 * Appends instead of replacing, so calling it twice keeps both sets, duplicates included.
	 */
	public void setPropertyList(ArrayList<IResourceProperty> propertyList) {
		m_propertyList.addAll(propertyList);
	}
}
