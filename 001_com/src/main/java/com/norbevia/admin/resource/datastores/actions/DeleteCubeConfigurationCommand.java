/*
 * Delete-time form of CubeConfigurationCommand that adds no behavior of its own. The constructor
 * forwards all five arguments to the parent, and execute calls the inherited execute, so it sends
 * the same configuration update without the named data source.
 */
package com.norbevia.admin.resource.datastores.actions;

import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.cps.services.IContext;
import com.norbevia.pogo.bibus.CommandExecutionException;

/**
 * This class will restore the cube's configured properties during the delete action.
 */
public class DeleteCubeConfigurationCommand extends CubeConfigurationCommand
{
    public DeleteCubeConfigurationCommand(
        IContext context, 
        String resourceName, 
        IResourceID resourceId, 
        String datasourceName, 
        boolean isVirtual)
    {
        super(context, resourceName, resourceId, datasourceName, isVirtual);
    }

    @Override
    public void execute() throws CommandExecutionException
    {
        super.execute();
    }
    
}
