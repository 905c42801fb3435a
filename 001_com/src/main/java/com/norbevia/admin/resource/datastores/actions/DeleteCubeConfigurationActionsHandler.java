/*
 * Supplies the base actions handler with a DeleteCubeConfigurationCommand, passing the context,
 * resource name, resource id, data source name and virtual flag through unchanged.
 */
package com.norbevia.admin.resource.datastores.actions;

import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.cps.services.IContext;

public class DeleteCubeConfigurationActionsHandler 
extends AbstractCubeConfigurationActionsHandler
{

    @Override
    protected CubeConfigurationCommand getConfigurationCommand(IContext context, String resourceName, IResourceID resourceId, String datasourceName, boolean isVirtual)

    {
        return new DeleteCubeConfigurationCommand(context, resourceName, resourceId, datasourceName, isVirtual);
    }
    
}
