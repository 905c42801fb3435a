/*
 * Maps an application key to the IResourceID class that handles it and makes a fresh, initialised
 * instance for each request. The key comes from the request context, from the caller, or from the
 * text before the first colon of a full resource id. The only key registered here is "cm".
 */
package com.norbevia.admin.common;

import com.norbevia.admin.resource.v1_0.CMResourceID;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

import java.util.HashMap;

public class ResourceIdFactory
{
	private static final HashMap<String, Class<? extends IResourceID>> applications = new HashMap<String, Class<? extends IResourceID>>();

	static
	{
		register("cm", CMResourceID.class);
	}

	/**
	 * Replaces any class already registered under the same key.
	 */
	public static void register(String application,
			Class<? extends IResourceID> resourceIdClass)
	{
		applications.put(application, resourceIdClass);
	}

	public static IResourceID getResourceID(
			String type, String id,
			IResourceID refResourceId,
			IContext context)
		throws BaseFaultType
	{
		return getResourceID(ResourceLookupManager.getInstance().getApplication(
			context), type, id, refResourceId);
	}

	public static IResourceID getResourceID(
			String application, String type, String id,
			IResourceID refResourceId)
		throws BaseFaultType
	{
		IResourceID instance = getInstance(application);
		instance.init(type, id, refResourceId);
		return instance;
	}

	public static IResourceID getResourceID(
			String type, String id,
			IContext context)
		throws BaseFaultType
	{
		return getResourceID(type, id, null, context);
	}

	public static IResourceID getResourceID(String resourceId)
		throws BaseFaultType
	{
		// "cm:abc:def" selects "cm" while the whole string goes to init; an id with no colon uses
		// all of it as the key.
		IResourceID instance = getInstance(resourceId.split(":", 2)[0]);
		instance.init(resourceId);
		return instance;
	}

	/**
	 * For an unregistered key the map returns null and instantiation fails; that failure, like any
	 * other here, comes back as BaseFaultType.
	 */
	private static IResourceID getInstance(String application)
		throws BaseFaultType
	{
		try
		{
			return (IResourceID) ReflectionUtils.newInstance(
				applications.get(application),
				IResourceID.class);
		}
		catch (Exception e)
		{
			throw new BaseFaultType(e);
		}
	}
}
