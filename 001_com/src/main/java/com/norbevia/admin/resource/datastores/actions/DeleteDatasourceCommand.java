/*
 * Deletes a ROLAP data source from the content store and may first rewrite cube configurations to
 * drop it. With a resource id, executeImpl only sets the bus header on this command. Without one,
 * it runs the parent's configuration update into the request element. Either way it then runs a
 * separate forced, recursive content-manager delete.
 */
package com.norbevia.admin.resource.datastores.actions;

import com.ibm.norbevia.cogadmin.common.SearchPathUtils;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.cps.services.IContext;
import com.norbevia.pogo.bibus.CommandExecutionException;
import com.norbevia.pogo.contentmanager.ContentManagerDeleteCommand;

import org.dom4j.Element;

/**
 * This class will restore the cube's configured properties during the delete action.
 */
public class DeleteDatasourceCommand extends CubeConfigurationCommand
{
    public DeleteDatasourceCommand(
        IContext context, 
        String resourceName, 
        IResourceID resourceId, 
        String datasourceName, 
        boolean isVirtual)
    {
        super(context, resourceName, resourceId, datasourceName, isVirtual);
    }
    
    @Override
    protected void executeImpl(Element requestElement) throws CommandExecutionException
    {
        
        if(resourceId != null) {
            //
            // This flow is executed during delete of a Data Source only
            //
            
            try{
                setBIBusHeader(getBusHeader());
            }
            catch(Exception e) {
                throw(new CommandExecutionException(e));
            }
        }
        else {
            //
            // This flow is executed during delete of a Data Source and all of the Data Source's cubes
            //
            super.executeImpl(requestElement);
        }            
        
        // The delete runs after both branches. Its own command executes here, apart from the
        // request element this command is building.
        deleteDatasource();
    }
       
    private void deleteDatasource()
        throws CommandExecutionException
    { 
        ContentManagerDeleteCommand datasourcedeleteCmd = 
            new ContentManagerDeleteCommand();
        
        try{
            // The delete command is a new object, so it needs its own bus header, parsed again
            // from the context.
            datasourcedeleteCmd.setBIBusHeader(getBusHeader());
        }
        catch(Exception e){
            throw(new CommandExecutionException(e));
        }
                
        datasourcedeleteCmd.setForce(true);
        datasourcedeleteCmd.setRecursive(true);
        
        // The virtual flag picks the object class that is deleted. For example, true gives
        // "rolapVirtualDataSource".
        String datasourceType = isVirtual ? "rolapVirtualDataSource" : "rolapDataSource";
        datasourcedeleteCmd.addObject(datasourceType);
        String searchPath = null;
        if(resourceId != null) {
            searchPath = "storeID('" + resourceId.getId() + "')"; 
        }
        else{
            // Without an id, the data source is located by name under CAMID(":"), using the class
            // chosen above plus the name criteria built by SearchPathUtils.
            searchPath = "CAMID(\":\")/" + datasourceType + SearchPathUtils.buildNameCritera(datasourceName);
        }
        datasourcedeleteCmd.setSearchPath(searchPath);
        datasourcedeleteCmd.execute();
    }
}
