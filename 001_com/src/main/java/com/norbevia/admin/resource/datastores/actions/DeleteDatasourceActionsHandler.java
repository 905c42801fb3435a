/*
 * Supplies the base actions handler with a DeleteDatasourceCommand, so the handler's action both
 * adjusts cube configurations and deletes the data source itself.
 */
package com.norbevia.admin.resource.datastores.actions;

import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.cps.services.IContext;

public class DeleteDatasourceActionsHandler 
extends AbstractCubeConfigurationActionsHandler
{

    @Override
    protected CubeConfigurationCommand getConfigurationCommand(IContext context, String resourceName, IResourceID resourceId, String datasourceName, boolean isVirtual)
    {
        return new DeleteDatasourceCommand(context, resourceName, resourceId, datasourceName, isVirtual);
    }

}
