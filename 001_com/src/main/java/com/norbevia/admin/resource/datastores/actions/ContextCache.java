package com.norbevia.admin.resource.datastores.actions;

import com.norbevia.cps.services.IContext;

/**
 * This is meant to be a static per-context cache to mitigate 
 * number of search requests to query the datastore, et al.
 * Keys of cache keys are prefaced internally with "CACHE_" and 
 * to be avoided when calling setProperty/getProperty directly on
 * an IContext. eg: IContext.setProperty("CACHE__foo","bar")
 */
public class ContextCache
{	
	private static final String CACHEKEY_PREFIX = "CACHE_";
	private static final String CACHE_ENABLED = CACHEKEY_PREFIX + "ENABLED";
	/**
	 * Marker for cleared entries; getProperty reports it as null.
	 */
	private static final Object CACHE_DELETED = new String("DELETED");
	
	public static void disableCaching(IContext context)
	{
		context.setProperty(CACHE_ENABLED, Boolean.FALSE);
	}
	
	public static void enableCaching(IContext context)
	{
		context.setProperty(CACHE_ENABLED, Boolean.TRUE);
	}
	
	/**
	 * copies the cache entries from one context to another
	 */
	public static void copy(IContext from, IContext to)
	{
		// Copies every prefixed entry, including the enabled flag and cleared markers.
		for (Object key:from.getPropertyNames())
		{
			String name = key.toString();
			if (name.startsWith(CACHEKEY_PREFIX))
			{
				to.setProperty(name, from.getProperty(name));
			}
		}
	}
	
	/**
	 * sets the specified key in the context with the given value
	 * presuming caching hasn't been explicitly disabled
	 */
	public static void setProperty(IContext context, String key, Object value)
	{
		// Identity check: an absent flag counts as enabled. Each write also sets the flag to
		// enabled.
		if (context.getProperty(CACHE_ENABLED) != Boolean.FALSE)
		{
			enableCaching(context);
			context.setProperty(CACHEKEY_PREFIX + key, value);
		}
	}
	
	public static Object getProperty(IContext context, String key)
	{
		Object value = context.getProperty(CACHEKEY_PREFIX + key);
		// A cleared entry reads the same as one never set.
		return CACHE_DELETED == value? null:value;
	}
	
	/**
	 * remove the existing cache
	 * in essence sets cache values marked as CACHE_DELETED
	 */
	public static void clear(IContext context)
	{
		for (Object key:context.getPropertyNames())
		{
			String sKey = key.toString();
			if (sKey.startsWith(CACHEKEY_PREFIX) && !sKey.equals(CACHE_ENABLED))
			{
				// The enabled flag also carries the prefix, so it is skipped here to keep
				// the caching state.
				context.setProperty(sKey, CACHE_DELETED);
			}
		}
	}

}
