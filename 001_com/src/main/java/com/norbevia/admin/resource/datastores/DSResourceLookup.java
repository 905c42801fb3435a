package com.norbevia.admin.resource.datastores;

import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.resource.v1_0.CMResourceLookup;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

public class DSResourceLookup extends CMResourceLookup
{
	private static final long serialVersionUID = 1L;
	public static final String CLASSNAME = "DSResourceLookup"; //$NON-NLS-1$


	public DSResourceLookup()
	{
		// The Resource IDs start with the below prefix. If the prefix and
		// the Resource-IDs match, then the below ID will be used to create the Resource
		// (ref: DSResourceId).
		ResourceIdFactory.register(DSResourceID.DS_RESOURCE_PREFIX, DSResourceID.class);
	}
	
	@Override
	protected String getName()
	{
		return CLASSNAME;
	}
	
	/*
	 * Returns the root Resource-id of the data source resources.
	 */
	@Override
	public IResourceID getRoot()
	{
		
		try
		{
			//ds : "data source".
			return ResourceIdFactory.getResourceID(DSResourceID.DS_RESOURCE_PREFIX + ":system");
		}
		catch ( BaseFaultType e )
		{
			throw new RuntimeException(e);
		}
	}

}
