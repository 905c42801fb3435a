package com.norbevia.admin.resource.datastores;

import com.norbevia.admin.common.CMRequestHelper;
import com.norbevia.admin.resource.datastores.actions.ContextCache;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.services.IContext;
import com.norbevia.portal.soap.impl.bus.cm.Query;

import java.util.List;

/**
 * A cacheable version of IBus.Query that allows subsequent re-retrievals of a web service
 * call data to be delivered from cache instead of from an actual request to Content Manager.
 */
public class CacheableQuery extends Query
{
	private String searchPath = null;

	public CacheableQuery()
	{
	}

	public List<GenericCMObject> execute(IContext context) throws Exception
	{
		// The cache key is only the search path, so within one context any two queries with the
		// same path share a result. The key is null if no path was set.
		List<GenericCMObject> cachedResult = (List<GenericCMObject>) ContextCache.getProperty(context, searchPath);
		if (cachedResult == null)
		{
			cachedResult = makeCMRequest(context);
			ContextCache.setProperty(context, searchPath, cachedResult);
		}
		return cachedResult;
	}

	@Override
	public void setSearchPath(String searchPath)
	{
		// Kept here because execute uses it as the cache key; super still needs it to build the
		// request.
		this.searchPath = searchPath;
		super.setSearchPath(searchPath);
	}

	protected List<GenericCMObject> makeCMRequest(IContext context) throws Exception
	{
		return CMRequestHelper.makeCMRequest(context, this, false, false);
	}
}
