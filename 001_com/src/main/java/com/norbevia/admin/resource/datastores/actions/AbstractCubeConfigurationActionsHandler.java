package com.norbevia.admin.resource.datastores.actions;

import com.norbevia.admin.common.InstalledComponents;
import com.norbevia.admin.resource.datastores.CacheableQuery;
import com.norbevia.admin.resource.v1_0.ActionsHandler;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.service.CogAdminService;
import com.norbevia.admin.service.Dispatcher;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.services.IContext;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Works out the data source name and server group from the shape of the resource id, then runs a
 * configuration command on each query-service dispatcher in that server group, or in every group.
 */
public abstract class AbstractCubeConfigurationActionsHandler extends
		ActionsHandler {

	@Override
	public void doIt(IContext context) throws BaseFaultType {		

		String datasourceName = null;
		String serverGroup =  null;
		// The resource id must be present in the context, because it is dereferenced straight
		// away.
		IResourceID resourceId = (IResourceID) context.getProperty("resourceID");
		IResourceID targetResourceId = null;
		
		IResourceID refResId = resourceId.getReferringResourceID(); 
		
		// A resource id of type 'rolapVirtualDataSource' is handled
		// the same as a 'rolapDataSource'.
		
		if (refResId != null && "serverGroup".equals(refResId.getBaseType())) {
			/*
			 * If we have a reference with a parent resource that is a server group 
			 * then we are addressing a specific configuration.
			 */
            CacheableQuery query = new CacheableQuery();
            // Looks the addressed configuration up by store id. At least one object must come
            // back, because get(0) below throws on an empty result.
            query.setSearchPath("storeID('" + resourceId.getId() + "')");
            query.addProperty("defaultName");
            List<GenericCMObject> result;
            try
            {
                result = query.execute(context);
            }
            catch (Exception e)
            {
                throw new BaseFaultType(e);
            }
			datasourceName = result.get(0).getParameter("defaultName", null);
			serverGroup = refResId.getId();
		}
		else 
		{
			
			// Type of this handler should "rolapCube" or "rolapVirtualCube"
			// When the type is "rolapCube" then
			//     The Id is the cube name
			//     getReferringResourceID() is the datastore
			//     getReferringResourceID().getReferringResourceID() is the server group
			// When the type is "rolapVirtualCube" then
			//     The Id is the cube name
			//     getReferringResourceID() is the virtual datastore
			//     getReferringResourceID().getReferringResourceID() is the server group		
			if ( "rolapCube".equals(resourceId.getBaseType()) || "rolapVirtualCube".equals(resourceId.getBaseType()) )
			{
				datasourceName = resourceId.getId();
				// Expects two levels of referring ids above the cube: the datastore, then the
				// server group.
				serverGroup = resourceId.getReferringResourceID().getReferringResourceID().getId();
			}
			else if ( "rolapDataSource".equals(resourceId.getBaseType()) || "rolapVirtualDataSource".equals(resourceId.getBaseType())
						|| "serverGroup".equals(resourceId.getBaseType()) )
			{
				if (refResId != null)// datasource selected
				{
					datasourceName = refResId.getId();
					// A server group's configuration (serverGroup_rolapDataSource:id:<group>/<cube>)
					// names its group itself; a data source's group is the referring id of its cube.
					IResourceID serverGroupResourceId = "serverGroup".equals(resourceId.getBaseType()) ? resourceId : refResId.getReferringResourceID();
					if (serverGroupResourceId != null)
					{
						serverGroup = serverGroupResourceId.getId();
					}
				} 
				else 
				{
					// With no referring id, both names stay null. The resource itself goes to the
					// command, and the null server group means every server group is configured.
					targetResourceId = resourceId;
				}
			}
			else 
			{
				throw new BaseFaultType(getClass().getName() + ":doIt(). Unsupported resource type: " + resourceId.getType());
			}
		}
		
		/*
		 * data source or server group specified
		 */
		configureCubeForServerGroup(context, datasourceName, serverGroup, resourceId, targetResourceId);
	}
	
	/**
	 * Configure a cube XTS configuration item for the server group specified.
	 * 
	 * @param context			context
	 * @param datasourceName	datasource name
	 * @param serverGroup		server group name
	 * @throws BaseFaultType	fault type base class
	 */
	protected void configureCubeForServerGroup(IContext context, String datasourceName, String serverGroup, IResourceID resourceId, IResourceID targetResourceId) throws BaseFaultType {
		String serverGrp;
		// A null group and the literal "All" both mean every known server group.
		if (serverGroup == null || "All".equals(serverGroup)) {
			/*
			 * No server group specified or All
			 */
			for (Iterator i = CogAdminService.getServerGroups().iterator(); i.hasNext();) {
				serverGrp = (String) i.next();
				configureCubeForQueryServiceDispatchersInServerGroup(context, CogAdminService.getServerGroupDispatchers(serverGrp), datasourceName, resourceId, targetResourceId);
			}
		} else {
			/*
			 * datasource specified for a single server group
			 */
			Collection<Dispatcher> disps = null;
			disps = CogAdminService.getServerGroupDispatchers(serverGroup);
			configureCubeForQueryServiceDispatchersInServerGroup(context, disps, datasourceName, resourceId, targetResourceId);
		}
		
	}
	
	/**
	 * Runs the configuration command on every dispatcher of the collection
	 * that has the query service installed.
	 */
	protected void configureCubeForQueryServiceDispatchersInServerGroup(IContext context, Collection<Dispatcher> disps, String datasourceName, IResourceID resourceId, IResourceID targetResourceId) throws BaseFaultType {
		for (Iterator<Dispatcher> j =  disps.iterator(); j.hasNext();) {
			Dispatcher next = j.next();
			try {
				// Dispatchers without the query service are skipped. The first failure stops the
				// loop, and dispatchers handled before it keep their change.
				if (InstalledComponents.isInstalled("queryService", next.getName())) {
				getConfigurationCommand(context, next.getSearchPath(), targetResourceId, datasourceName, 
							"rolapVirtualDataSource".equals(resourceId.getBaseType())).execute();
				}
			} catch (Exception e) {
				throw new BaseFaultType(e);
			}
		}
	}
	
	/**
	 * The resourceName argument receives the dispatcher search path. The resourceId argument
	 * receives the target resource id, which is null whenever a data source or server group was
	 * resolved.
	 */
	protected abstract CubeConfigurationCommand getConfigurationCommand(IContext context, String resourceName, IResourceID resourceId, String datasourceName, boolean isVirtual);
}
