/*
 * Runs a resource action on every cube configured for a server group, on behalf of one query
 * service store. For each cube it calls the consolidated cube action handler. When that fails with
 * an instruction-details exception as root cause, it passes that exception, the cubes the user has
 * confirmed and the store ID to the handler's confirmed-cubes path and moves on to the next cube.
 * Any other fault aborts the loop.
 */
package com.norbevia.admin.resource.datastores;

import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.resource.datastores.actions.ConsolidatedRolapConditionalMBeanCubeActionsHandler;
import com.norbevia.admin.resource.v1_0.CMResourceID;
import com.norbevia.admin.ws.cogadmin.v1_0.ExecuteResourceAction;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.admin.xts.XTSDetailsInstructionException;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;

public class DatasourcesServerGroupResource extends DatasourceServerGroupResource 
{
    public static final String RESOURCE_TYPE_DATASOURCES_SERVERGROUP = "serverGroup_rolapDataSource";

    @Override
    protected CMResourceID getParticipantResourceId(String type, String storeId, IContext context) throws BaseFaultType 
    {
        // A participant ID is built only when the inherited configuredCubes collection is
        // non-empty, and it takes this resource's referring resource ID; otherwise null is
        // returned.
        if (configuredCubes.size() > 0) {
            CMResourceID resourceID = (CMResourceID) ResourceIdFactory.getResourceID(type, storeId, context);
            resourceID.setReferringResourceID(getResourceID().getReferringResourceID());
            return resourceID;
        }
        return null;
    }

    @Override
    protected void executeCubeAction(IContext context, String qsStoreId, ExecuteResourceAction sAction, ArrayList<String> userConfirmedImpactedCubes) throws Exception 
    {
        final CubeConfigurationQuery query = CubeConfigurationQuery.getInstance();
        // Cubes are looked up by this server group's resource ID, while each action targets the
        // qsStoreId passed in.
        final ConfiguredCubeSet configuredCubes = query.getServerGroupConfiguredCubes(context, getResourceID().getId(), false);

        for (final ConfiguredCube configuredCube : configuredCubes) 
        {
            try {
                ConsolidatedRolapConditionalMBeanCubeActionsHandler.executeCubeAction(context, qsStoreId, 
                        														configuredCube.getConfiguredName(), sAction, true);
            } catch (BaseFaultType e) {
                if (e.getRootCause() instanceof XTSDetailsInstructionException)
                {
                    ConsolidatedRolapConditionalMBeanCubeActionsHandler.executeActionsOnConfirmedCubesInDetailsException(context, 
                    								(XTSDetailsInstructionException) (e.getRootCause()), userConfirmedImpactedCubes, qsStoreId, sAction, true);
                }
                else 
                    throw e;
            }
        }
    }

    @Override
    protected String getChildParticipantType() 
    {
        return "queryService";
    }
}
