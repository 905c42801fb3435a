/*
 * Mirrors IActionsHandler for properties: runs against a context and exposes its property list
 * with collection-style size and iteration.
 */
package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

import java.util.Iterator;

public interface IPropertiesHandler
{
	public void doIt(IContext iContext) throws BaseFaultType;
	
	public boolean isEmpty();
	
	public Iterator iterator();
    
    public int size();
	
	public java.util.ArrayList getPropertyList();
	
}
