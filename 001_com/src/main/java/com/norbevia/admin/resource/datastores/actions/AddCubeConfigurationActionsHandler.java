/*
 * Supplies the add variant of the command to the inherited doIt flow, which resolves the data
 * source and server group and runs one command per query-service dispatcher.
 */
package com.norbevia.admin.resource.datastores.actions;

import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.cps.services.IContext;

public class AddCubeConfigurationActionsHandler extends
		AbstractCubeConfigurationActionsHandler
{

	@Override
	protected CubeConfigurationCommand getConfigurationCommand(
			IContext context, String resourceName, IResourceID resourceId,
			String datasourceName, boolean isVirtual)
	{
		// The dispatcher search path arrives as resourceName; the handler passes isVirtual as true
		// only when the resource's base type is rolapVirtualDataSource.
		return new AddCubeConfigurationCommand(context, resourceName,
				resourceId, datasourceName, isVirtual);
	}

}
