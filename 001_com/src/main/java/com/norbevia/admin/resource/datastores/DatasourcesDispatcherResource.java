/*
 * Runs a resource action on every cube configured for one query service and answers with a
 * response that echoes the action name. executeResourceAction first copies the action's arguments
 * into the context, then hands off to executeCubeAction. executeCubeAction looks up the configured
 * cubes by this resource's store ID and calls the consolidated cube action handler once per cube.
 * Any failure reaches the caller as a BaseFaultType.
 */
package com.norbevia.admin.resource.datastores;

import com.norbevia.admin.resource.datastores.actions.ConsolidatedRolapConditionalMBeanCubeActionsHandler;
import com.norbevia.admin.resource.v1_0.QSResource;
import com.norbevia.admin.ws.cogadmin.v1_0.ArgumentType;
import com.norbevia.admin.ws.cogadmin.v1_0.CogQueryRelationshipsByType;
import com.norbevia.admin.ws.cogadmin.v1_0.CogQueryRelationshipsByTypeResponse;
import com.norbevia.admin.ws.cogadmin.v1_0.Details;
import com.norbevia.admin.ws.cogadmin.v1_0.ExecuteResourceAction;
import com.norbevia.admin.ws.cogadmin.v1_0.ExecuteResourceActionResponse;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.Enumeration;

public class DatasourcesDispatcherResource extends QSResource 
{
    public static final String RESOURCE_TYPE_DATASOURCES_DISPATCHER = "queryService_rolapDataSource";

    @Override
    public ExecuteResourceActionResponse executeResourceAction(final ExecuteResourceAction sAction, final IContext context) throws BaseFaultType 
    {
        // The name is trimmed once and then used both for the response and as the single entry of
        // the list handed to executeCubeAction.
        final String sName = sAction.getName().trim();
        final ArrayList<String> al = new ArrayList<String>(1);
        al.add(sName);

        // Arguments become context properties keyed by argument name before any cube is touched,
        // so the cube handler sees them through the context; a repeated name keeps the last value.
        final Enumeration<ArgumentType> e = sAction.enumerateArgument();
        while (e.hasMoreElements()) 
        {
            final ArgumentType arg = e.nextElement();
            context.setProperty(arg.getName(), arg.getContent());
        }

        // The response carries only the name and an empty Details, and it is returned only if
        // every cube action finishes without throwing.
        final ExecuteResourceActionResponse response = new ExecuteResourceActionResponse();
        response.setName(sName);
        final Details details = new Details();
        response.setDetails(details);

        // Faults already of type BaseFaultType pass through unchanged and any other exception is
        // wrapped, so this method throws only BaseFaultType.
        try {
            executeCubeAction(context, sAction, al);
            return response;
        } catch (final BaseFaultType e1) {
            throw e1;
        } catch (Exception e1) {
            throw new BaseFaultType(e1);
        }
    }

    protected void executeCubeAction(IContext context, ExecuteResourceAction sAction, ArrayList<String> al) throws Exception 
    {
        final CubeConfigurationQuery query = CubeConfigurationQuery.getInstance();
        // An empty cube set means the loop runs zero times and the action is reported as done.
        final ConfiguredCubeSet configuredCubes = query.getQueryServiceConfiguredCubes(context, getStoreID(), false);

        for (final ConfiguredCube configuredCube : configuredCubes) 
        {
            // Each call targets this resource's ID and the cube's configured name; the first
            // exception ends the loop, leaving later cubes untouched.
            ConsolidatedRolapConditionalMBeanCubeActionsHandler.executeCubeAction(context, getResourceID().getId(), 
                    								configuredCube.getConfiguredName(), sAction, true);
        }
    }

    @Override
    public CogQueryRelationshipsByTypeResponse cogQueryRelationshipsByType(CogQueryRelationshipsByType query, IContext context) throws BaseFaultType 
    {
        return super.cogQueryRelationshipsByType(query, context);
    }

    @Override
    protected ArrayList getServices(IContext context) 
    {
        // The list holds only this resource's own type.
        final ArrayList<String> services = new ArrayList<String>();
        services.add(getResourceType());
        return services;
    }
}
