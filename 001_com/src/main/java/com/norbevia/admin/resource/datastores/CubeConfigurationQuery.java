package com.norbevia.admin.resource.datastores;

import com.norbevia.admin.common.CMRequestHelper;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.datastores.actions.ContextCache;
import com.norbevia.admin.service.CogAdminService;
import com.norbevia.admin.service.Dispatcher;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.services.IContext;
import com.norbevia.portal.soap.impl.bus.cm.Query;
import com.ibm.norbevia.cogadmin.common.SearchPathUtils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The CubeConfigurationQuery wraps the CMCubeConfigurationHandler 
 * and performs the Query and filters the non-cube-configuration entities.
 * Involves use of the ContextCache to avoid repeated requests.
 * 
 */
public class CubeConfigurationQuery
{
	private boolean useCache = true;
	private Query query = new Query();
	private CMCubeConfigurationHandler cmCubeConfigurationHandler = new CMCubeConfigurationHandler();
	
	/**
	 * getInstance creates this class reflectively, so a subclass assigned here needs a no-arg
	 * constructor reachable from this package.
	 */
	public static Class<? extends CubeConfigurationQuery> factoryClass = CubeConfigurationQuery.class;
	
	public static CubeConfigurationQuery getInstance()
	{
		CubeConfigurationQuery res = null;
		
		try
		{
			// When construction fails the error is only logged and null is returned.
			res = factoryClass.newInstance();
		}
		catch(Exception ex)
		{
			if (CogAdminLogger.getInstance().isErrorEnabled())
			{
				CogAdminLogger.getInstance().error(CubeConfigurationQuery.class.getName()+":getInstance()", ex);
			}
		}
		return res;
	}
	
	/**
	 * One Query and one handler per instance: every request on this instance goes through them, so
	 * calls on it are not independent of each other.
	 */
	protected CubeConfigurationQuery()
	{
	    query.addProperty("qsROLAPCubeConfigurations");
	    query.setResponseBodyHandler(cmCubeConfigurationHandler);

	}
		
	public void setUseCache(boolean useCache)
	{
		this.useCache = useCache;
	}

	/**
	 * Get a synchronously generated list of configured cubes for a given query service.
	 * 
	 * @param context the context for the service call.
	 * @param qsStoreId the storeId of the query service.
	 * @return a list of configured cubes for the query service specified by qsStoreId.
	 */
	public ConfiguredCubeSet getQueryServiceConfiguredCubes(IContext context, String qsStoreId, boolean localize) throws Exception
	{
		// e.g. qsStoreId "abc" gives storeID('abc').
		String searchPath = "storeID('"+qsStoreId+"')";
		return getConfiguredCubes(context, searchPath,localize);
	}

	
	/**
	 * Get a synchronously generated list of configured cubes for a given dispatcher.
	 * 
	 * @param context the context for the service call.
	 * @param dispStoreId the storeId of the dispatcher.
	 * @return a list of configured cubes for the dispatcher specified by dispStoreId.
	 */
	public Collection<ConfiguredCube> getDispatcherConfiguredCubes(IContext context, String dispStoreId, boolean localize) throws Exception
	{
		String searchPath = "storeID('"+dispStoreId+"')/queryService";		
		return getConfiguredCubes(context, searchPath,localize);
	}
	/**
	 * Get a synchronously generated list of configured cubes for a given dispatcher.
	 * 
	 * @param context the context for the service call.
	 * @param searchPath the search path of the dispatcher or queryservice.
	 * @return a list of configured cubes for the given dispatcher.
	 */
	public Collection<ConfiguredCube> getDispatcherConfiguredCubesForSearchPath(IContext context, String searchPath, boolean localize) throws Exception
	{
		// The suffix is added only once, so "storeID('abc')" and "storeID('abc')/queryService" map
		// to the same request and cache key.
		if (!searchPath.endsWith("/queryService"))
		{
			searchPath += "/queryService";
		}
		return getConfiguredCubes(context, searchPath, localize);
	}

	/**
	 * Get a synchronously generated list of all configured cubes for the system.
	 */
	public Collection<ConfiguredCube> getSystemConfiguredCubes(IContext context, boolean localize) throws Exception
	{
		ConfiguredCubeSet systemConfiguredCubes = new ConfiguredCubeSet();
		// Cubes configured in several server groups are merged by ConfiguredCubeSet.
		for (String serverGroup : CogAdminService.getServerGroups())
		{
			systemConfiguredCubes.addAll(getServerGroupConfiguredCubes(context, serverGroup, localize));
		}
		return systemConfiguredCubes;
	}
	
	/**
	 * Get a synchronously generated list of all configured cubes on a given server group.
	 * 
	 * @param context the context for the service call.
	 * @param svrGroupName the name of the server group.
	 * @return a list of configured cubes for the server group specified by svrGroupName.
	 */
	public ConfiguredCubeSet getServerGroupConfiguredCubes(IContext context, String svrGroupName, boolean localize) throws Exception
	{
		ConfiguredCubeSet sgConfiguredCubes = new ConfiguredCubeSet();
		// A null group name gives an empty set.
		if (svrGroupName != null)
		{
			// Get the server group dispatcherIds list
			for (Dispatcher disp : CogAdminService.getServerGroupDispatchers(svrGroupName))
			{
				Collection<ConfiguredCube> dispConfiguredCubes = getDispatcherConfiguredCubesForSearchPath(context, disp.getSearchPath(), localize);
				sgConfiguredCubes.addAll(dispConfiguredCubes);
			}
		}
		return sgConfiguredCubes;
	}

	/**
	 * Get a synchronously generated list of configured cubes.
	 * 
	 * @param context the context for the service call.
	 * @return a list of configured cubes.
	 */
	private ConfiguredCubeSet getConfiguredCubes(IContext context, String searchPath, boolean localize) throws Exception
	{
		// The key is the path plus the localize flag, e.g. "storeID('abc')true", so localized and
		// unlocalized results are cached separately.
		ConfiguredCubeSet configuredCubes = (ConfiguredCubeSet) ContextCache.getProperty(context, searchPath+localize);
		
		// With useCache false a request is always made, but the result is still stored for later
		// cached calls.
		if (configuredCubes == null || !useCache)
		{
			query.setSearchPath(searchPath);
			makeCMRequest(context, query);
			// The handler replaces its set on each response, so sets already cached are not
			// overwritten by this request.
			configuredCubes = cmCubeConfigurationHandler.getConfiguredCubes();
			if (localize)
			{
				// Localization fills in names and IDs on the cubes before they are cached.
				localizeConfiguredCubes(context, configuredCubes);
			}
			ContextCache.setProperty(context, searchPath+localize, configuredCubes);
		}
		return configuredCubes;
	}

	/**
	 * Equals method will find a cube if it matches the name, displayName or storeID, 
	 * find in the Collection and return that ConfiguredCube otherwise return null
	 * @param configuredCubes
	 * @param targetCube
	 * @return matched ConfiguredCube or null.
	 */
	public static final ConfiguredCube getConfiguredCube(Collection<ConfiguredCube> configuredCubes, Object targetCube)
	{
		if (configuredCubes != null)
		{
			for (ConfiguredCube cube : configuredCubes)
			{
				if (cube.equals(targetCube))
				{
					return cube;
				}
			}
		}
		return null;
	}

	protected void makeCMRequest(IContext context, Query query) throws Exception
	{
		CMRequestHelper.makeCMRequest(context, query, false);
	}

	public void localizeConfiguredCubes(IContext context, Collection<ConfiguredCube> configuredCubes) throws Exception
	{
		// Selects shown ROLAP and virtual ROLAP data sources; a name criterion for each cube is
		// appended below.
		final String searchPathFormat = "CAMID(\":\")/*[@objectClass='rolapDataSource' or @objectClass='rolapVirtualDataSource']";
		final String localizeSearchPathFragment = "[@shown='true']";
		Query localizeQuery = null;
		String dataSourceSearchPath = new StringBuffer(searchPathFormat).append(localizeSearchPathFragment).toString();

		for (ConfiguredCube configuredCube : configuredCubes)
		{
			// The first cube creates the query; each later cube calls addNewQuery before setting
			// its own path and properties. A single request is then sent for all cubes.
			if (localizeQuery == null)
			{
				localizeQuery = new Query();
			}
			else
			{
				localizeQuery.addNewQuery();
			}
			localizeQuery.setSearchPath(dataSourceSearchPath + SearchPathUtils.buildNameCritera(configuredCube.getConfiguredName()));
			localizeQuery.addProperty("defaultName");
			localizeQuery.addProperty("name");
			localizeQuery.addProperty("storeID");
			localizeQuery.addProperty("tenantID");
		}
		// An empty collection sends no request and changes nothing.
		if (localizeQuery != null)
		{
			List<GenericCMObject> localizedDataSources = CMRequestHelper.makeCMRequest(context, localizeQuery, false, false);
			for (ConfiguredCube configuredCube : configuredCubes)
			{
				for (GenericCMObject cmObject : localizedDataSources)
				{
					Map<String,String> contentLocaleNames = cmObject.getMapParameter("name");
					// A data source matches when any of its locale names equals the cube's
					// configured name. The first match wins and later ones are ignored.
					if (contentLocaleNames.containsValue(configuredCube.getConfiguredName()))
					{
						configuredCube.setDisplayName(cmObject.getParameter("name", null)); 
						configuredCube.setStoreID(cmObject.getParameter("storeID", null));
						configuredCube.setTenantID(cmObject.getParameter("tenantID", null));
						configuredCube.setNames(cmObject.getMapParameter("name"));
						configuredCubes.add(configuredCube);
						break;
					}
				}
			}
		}
	}
}
