/*
 * Resource ID type for data-source resources. Its constructors pass straight to CMResourceID, and
 * only the system part is overridden.
 */
package com.norbevia.admin.resource.datastores;

import com.norbevia.admin.resource.v1_0.CMResourceID;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

public class DSResourceID extends CMResourceID
{

	private static final long serialVersionUID = 1L;
	public static final String DS_RESOURCE_PREFIX = "ds";
	
	
	public DSResourceID()
	{
		super();
	}
	
	public DSResourceID( String resourceId ) throws BaseFaultType
	{
		super( resourceId );
	}
	
	public DSResourceID( String resourceIdentifier, String id ) throws BaseFaultType
	{
		super( resourceIdentifier, id );
	}
	
	/**
	 * Returns the "ds" prefix that DSResourceLookup registers with ResourceIdFactory to map IDs to
	 * this class.
	 */
	@Override
	public String getSystem()
	{
		return DS_RESOURCE_PREFIX;
	}
}
