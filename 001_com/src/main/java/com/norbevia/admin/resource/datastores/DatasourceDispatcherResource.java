/*
 * Runs resource actions on a dispatcher in the cube configuration solution. "SetCubeProperties"
 * applies "rlp_"-prefixed argument values to the query service's cubes whose name matches
 * "selected_cube". Any other action copies its arguments into the context. It then hands off to
 * the consolidated cube actions handler.
 */
package com.norbevia.admin.resource.datastores;

import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.datastores.actions.AddCubeConfigurationCommand;
import com.norbevia.admin.resource.datastores.actions.ConsolidatedRolapConditionalMBeanCubeActionsHandler;
import com.norbevia.admin.resource.v1_0.CMResource;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.ws.cogadmin.v1_0.ArgumentType;
import com.norbevia.admin.ws.cogadmin.v1_0.ExecuteResourceAction;
import com.norbevia.admin.ws.cogadmin.v1_0.ExecuteResourceActionResponse;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;
import com.norbevia.pogo.bibus.CommandExecutionException;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

/**
 * Resource class representing a Dispatcher within the context of the Cube Configuration solution.
 * 
 */
public class DatasourceDispatcherResource extends CMResource
{
	@Override
	public ExecuteResourceActionResponse executeResourceAction(ExecuteResourceAction sAction, IContext context) throws BaseFaultType
	{
		if (sAction.getName().equals("SetCubeProperties"))
		{
			HashMap<String,String> configValues = new HashMap<String,String> ();
			String cubeName = null; 
			
			for (int i = 0; i < sAction.getArgumentCount(); i++)
			{
				if (sAction.getArgument(i).getName().equals("selected_cube"))
				{
					cubeName = sAction.getArgument(i).getContent();
				}
				// With a split limit of 2, "rlp_a_b" gives key "a_b". An argument with no
				// underscore gives one token and is skipped.
				String[] nameTokens = sAction.getArgument(i).getName().split("_", 2);
				if (nameTokens[0].equals("rlp") && nameTokens.length > 1)
				{
					// A repeated key keeps the value of its last argument.
					configValues.put(nameTokens[1], sAction.getArgument(i).getContent());
				}
			}
			// Without a "selected_cube" argument, no command runs and an empty response is
			// returned.
			if (cubeName != null)
			{
				// The context's resourceID names the query service, and its ID is used as that
				// service's storeID.
				IResourceID qsResId = ResourceIdFactory.getResourceID(context.getProperty("resourceID").toString());
				try
				{
					// set defaults on all of the configured cubes for the list of configured cubes
					// for this query service that match the name in the "selected_cube" parameter.
					for (ConfiguredCube cube : CubeConfigurationQuery.getInstance().getQueryServiceConfiguredCubes(context, qsResId.getId(), true))
					{
						// Localized lookup fills display name, store ID and names, so the selected
						// cube may be given by any of these.
						if (cubeName != null && !cube.equals(cubeName))
						{
							continue;
						}
						// One command per matching cube applies the shared configValues map, using
						// the cube's configured name and virtual flag.
						AddCubeConfigurationCommand configCommand = new AddCubeConfigurationCommand(context, null, qsResId, cube.getConfiguredName(), cube.isVirtual(), configValues);
						try
						{
							configCommand.execute();
						}
						catch (CommandExecutionException e)
						{
							// A failure on one cube is only logged, and the loop goes on with the
							// remaining cubes.
							if (CogAdminLogger.getInstance().isErrorEnabled())
							{
								CogAdminLogger.getInstance().error("DatasourceDispatcherResource: " + "Cube configuration failed for cube:" + cube.getConfiguredName() + " on queryService Id:"  + qsResId, e);
							}
						}
					}
				}
				catch (Exception e)
				{
					if (CogAdminLogger.getInstance().isErrorEnabled())
					{
						CogAdminLogger.getInstance().error("DatasourceDispatcherResource: " + "An error occurred establishing list of cube for queryService Id:" + qsResId);
					}
					// A failure to list the query service's cubes ends the action as a fault.
					throw new BaseFaultType(e);
				}
			}
			return new ExecuteResourceActionResponse();
		}
		String sName = sAction.getName().trim();
		ArrayList<String> al = new ArrayList<String>(1);
		
 		al.add(sName);

 		for (Enumeration<ArgumentType> e = sAction.enumerateArgument(); e.hasMoreElements();)
 		{
	  		ArgumentType arg = e.nextElement();
	  		// Each argument becomes a context property so that later code can read it by name.
	  		context.setProperty(arg.getName(),arg.getContent());
 		}
	   
		try
		{
			return executeCubeAction(context, sAction, al);
		}
		catch (BaseFaultType e)
		{
			// An existing BaseFaultType is rethrown unchanged, so only other exceptions get
			// wrapped.
			throw e;
		}
		catch (Exception e)
		{
			throw new BaseFaultType(e);
		}
	}

	protected ExecuteResourceActionResponse executeCubeAction(IContext context, ExecuteResourceAction sAction, ArrayList<String> al) throws Exception
	{
		// The store ID comes from this resource's ID, and the cube name from the ID of the
		// resource it refers to.
		String storeId = getResourceID().getId();
		String cubeName = getResourceID().getReferringResourceID().getId();
		return ConsolidatedRolapConditionalMBeanCubeActionsHandler.executeCubeAction(context, storeId, cubeName, sAction, false);
	}
}
