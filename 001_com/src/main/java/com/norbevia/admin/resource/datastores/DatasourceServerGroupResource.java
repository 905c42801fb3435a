/*
 * Builds and fills the "containedBy" relationship of a server group that refers to a cube.
 * buildRelationshipRequest turns the group's dispatchers into one content-store query for their
 * query services. addQRBTParticipant keeps the returned query services whose configured cubes
 * match, builds a child participant for each kept one, and folds the children's operational
 * statuses into the root participant. The configuredCubes field is set by addQRBTParticipant and
 * read later by getParticipantResourceId. executeResourceAction runs a cube action on every query
 * service of the group, except for one action that it hands to the superclass.
 */
package com.norbevia.admin.resource.datastores;

import com.norbevia.admin.common.CMRequestHelper;
import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.common.ResourcePropertiesRetriever;
import com.norbevia.admin.common.castor.CogadminCastorFieldHandler;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.resource.datastores.actions.ConsolidatedRolapConditionalMBeanCubeActionsHandler;
import com.norbevia.admin.resource.v1_0.CMResource;
import com.norbevia.admin.resource.v1_0.CMResourceID;
import com.norbevia.admin.resource.v1_0.Constants;
import com.norbevia.admin.resource.v1_0.PropertyType;
import com.norbevia.admin.resource.v1_0.Resource;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.admin.resource.v1_0.ServerContainerResource;
import com.norbevia.admin.resource.v1_0.intf.IPropertiesHandler;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.service.CogAdminService;
import com.norbevia.admin.service.Dispatcher;
import com.norbevia.admin.ws.cogadmin.v1_0.Details;
import com.norbevia.admin.ws.cogadmin.v1_0.ExecuteResourceAction;
import com.norbevia.admin.ws.cogadmin.v1_0.ExecuteResourceActionResponse;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.OperationalStatusType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipParticipantType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Server group resource whose children are the query services of the group
 * that have the referred cube configured.
 */
public class DatasourceServerGroupResource extends ServerContainerResource
{
	/**
	 * Cubes configured on this server group, stored at the start of each addQRBTParticipant call
	 * and read by getParticipantResourceId; transient, so Java serialization leaves it out.
	 */
	protected transient Collection<ConfiguredCube> configuredCubes = null;

	/**
	 * @see com.norbevia.admin.resource.v1_0.Resource#buildRelationshipRequest(java.lang.String, com.norbevia.cps.services.IContext)
	 */
	protected String buildRelationshipRequest(String requestedType,
			IContext context) throws BaseFaultType
	{
		try
		{
			// Collects one entry per dispatcher, joined by "|"; it stays empty for any type other
			// than containedBy or when the group has no dispatchers, and that leads to the
			// unsupported-type fault below.
			String sSearchPath = ""; //$NON-NLS-1$
			if (requestedType.equalsIgnoreCase("containedBy")) //$NON-NLS-1$
			{
				IResourceID resourceId = (IResourceID) context.getProperty("resourceID"); //$NON-NLS-1$
				String serverGroup = resourceId.getId();
				Collection<Dispatcher> dispatchers = CogAdminService.getServerGroupDispatchers(serverGroup);
				for (Dispatcher disp: dispatchers)
				{
					String dispSearchPath = disp.getSearchPath();
					// The separator goes only before the second and later entries, so dispatchers
					// at paths A and B give "A/queryService|B/queryService".
					if (sSearchPath.length() > 0)
					{
						sSearchPath = sSearchPath + "|"; //$NON-NLS-1$
					}
					dispSearchPath = dispSearchPath + "/queryService"; //$NON-NLS-1$
					sSearchPath = sSearchPath + dispSearchPath;
				}
			    Locale tLocale = MessagesManagerFacade.createLocale((String) context.getProperty("PRODUCT_LOCALE"));
			    ArrayList cmProps = ResourcePropertiesRetriever.getInstance(context).getiResourceCMProperties(
			            "queryService", Constants.QRBT_RESPONSE_PROP_LIST, tLocale); //$NON-NLS-1$
				// storeID and defaultName are added to the retrieved properties because
				// addQRBTParticipant reads storeID and buildQRBTContainerParticipants reads
				// defaultName from each returned object.
				PropertyType storeIdProp = new PropertyType("storeID", "cm"); //$NON-NLS-1$ //$NON-NLS-2$
				storeIdProp.setCMObjectName("storeID"); //$NON-NLS-1$
				cmProps.add(storeIdProp);
				PropertyType defaultNameProp = new PropertyType("defaultName", "cm");
				defaultNameProp.setCMObjectName("defaultName");
				cmProps.add(defaultNameProp);
				// With an empty path no request is built, and control falls through to the fault
				// below.
				if (sSearchPath.length() > 0)
				{
					return CMRequestHelper
							.buildCMQueryRequest(sSearchPath, cmProps);
				}
			}
			if (CogAdminLogger.getInstance().isWarnEnabled())
				CogAdminLogger.getInstance().warn(
						"buildCMRequest(" + requestedType //$NON-NLS-1$
								+ ") Unsupported Type."); //$NON-NLS-1$
			// Reached for any unsupported type and also for containedBy when the group has no
			// dispatchers.
			throw new BaseFaultType(
					"error.qrbt.unsupportedtype", new String[] { requestedType }, null); //$NON-NLS-1$
		}
		catch (BaseFaultType bft)
		{
			// Rethrown unchanged so that the next catch does not wrap the unsupported-type fault
			// in a generic error.exception fault.
			throw bft;
		}
		catch (Exception e)
		{

			if (CogAdminLogger.getInstance().isErrorEnabled())
				CogAdminLogger.getInstance().error(
						"buildCMRequest(" + requestedType + ")", e);//$NON-NLS-1$ //$NON-NLS-2$

			throw new BaseFaultType("error.exception", e);//$NON-NLS-1$
		}
	}

	/**
	 * <li>Here the listOfParticipant array must be of queryService 
	 * <li>For each queryService returned, check the queryService_rolapCube config and compare the storeId,
	 *    return it only if it matches
	 */
	protected void addQRBTParticipant(RelationshipType relationship,
			String sType, List cmObjects, ArrayList listOfProperties, IContext context)
			throws BaseFaultType
	{
		CubeConfigurationQuery cubeConfigurationQuery = CubeConfigurationQuery.getInstance();
        IResourceID serverGroupResourceId = (IResourceID) context.getProperty("resourceID");
        try
            {
            // The cubes are loaded before any participant is built, so getParticipantResourceId
            // sees the list for the group named by the current resourceID.
            configuredCubes = cubeConfigurationQuery.getServerGroupConfiguredCubes(context, serverGroupResourceId.getId(), false);
            }
        catch (Exception e1)
            {
            throw new BaseFaultType(e1);
            }
		ArrayList<RelationshipParticipantType> listOfParticipant = new ArrayList<RelationshipParticipantType>(cmObjects.size());
		HashMap<String, GenericCMObject> serverGroups = new HashMap<String, GenericCMObject>();
		IPropertiesHandler healthHandler = null;
		ArrayList<String> sysQRBTProps=null;
		
        // The shared constant list is cloned so that adding the caller's properties does not
        // change it for other callers.
        sysQRBTProps=(ArrayList<String>)Constants.QRBT_RESPONSE_PROP_LIST.clone();
       
        // setContext here is paired with the resetContext call after the loop over the
        // content-store objects.
        setContext(context);
        
        sysQRBTProps.addAll(listOfProperties);
        IPropertiesHandler dataSourceHandler = ResourcePropertiesRetriever.getInstance(context).
            getPropertiesHandler(context, getResourceType(), sysQRBTProps);
        dataSourceHandler.doIt(context);
        // The root participant is built without a health handler; its OperationalStatus is
        // overwritten at the end with the status combined from the children.
        RelationshipParticipantType rootParticipant = generateQRBTPaticipant(dataSourceHandler, healthHandler, context, true);
        relationship.addParticipant(rootParticipant); 
    
		// Each object is a query service from the request built above; the ones kept go into
		// serverGroups keyed by storeID.
		for (int i = 0; i < cmObjects.size(); i++)
		{
			
			GenericCMObject cmObj = (GenericCMObject) cmObjects.get(i);
			String storeID = cmObj.getParameter("storeID", ""); //$NON-NLS-1$ //$NON-NLS-2$
			IResourceID resId = ResourceIdFactory.getResourceID(cmObj
					.getType(), storeID, context);
			// getParameter defaults to "", so an object without a storeID is only logged and
			// skipped, although a resource id has already been made for it.
			if (storeID != null && storeID.length() != 0)
			{
				String dispPath = ""; //$NON-NLS-1$
				// The dispatcher path is copied only when the id's base type is "dispatcher";
				// otherwise the resource gets an empty path.
				if (resId.getBaseType().equals("dispatcher")) //$NON-NLS-1$
				{
					dispPath = cmObj.getParameter("dispatcherPath", ""); //$NON-NLS-1$ //$NON-NLS-2$
				}
				CMResource cmRes = null;
				cmRes = (CMResource) ResourceLookupManager.getInstance().find(resId);
				cmRes.setDispatcherPath(dispPath);
				String svrGroupName = cmObj.getParameter("serverGroup", "");
				if (svrGroupName == null || svrGroupName.length() == 0)
                {
                    svrGroupName = "DefaultServerGroup";
                } 
                try
                {
                CubeConfigurationQuery query = CubeConfigurationQuery.getInstance();
                IResourceID rootServerGroupResourceId = (IResourceID) context.getProperty("resourceID");
                // When the group id refers to a cube, a query service is kept only if that cube's
                // id is among its configured cubes; with no referred cube it is kept if any cube
                // is configured on it.
                if (rootServerGroupResourceId.getReferringResourceID() != null)
                {
                    // we need to find if the cube(from rootServerGroupResourceId.getReferringResourceID()) is running on the current queryService
                    Collection qsConfiguredCubes = query.getQueryServiceConfiguredCubes(context, storeID, true);
                    if (qsConfiguredCubes.contains(rootServerGroupResourceId.getReferringResourceID().getId()))
                    {
                        addDispatcher(serverGroups,storeID,cmObj);
                    }
                }
                else
                {
                    // no cube referred: keep the query service if any cube is configured on it
                    Collection qsConfiguredCubes = query.getQueryServiceConfiguredCubes(context, storeID, false);
                    if (qsConfiguredCubes.size() > 0)
                    {
                        addDispatcher(serverGroups,storeID,cmObj);
                    }
                }
                }
            catch (Exception e)
                {
                throw new BaseFaultType(e);
                }
			}
			else
			{
				CogAdminLogger.getInstance().warn("addQRBTParticipant: Invalid Object"); //$NON-NLS-1$
			}
		}
		resetContext(context);
		// Kept query services become children of the type from getChildParticipantType; an empty
		// map gives no children.
		listOfParticipant = buildQRBTContainerParticipants(serverGroups, getChildParticipantType(), listOfProperties, context);
		// Each child sets the bit for its status type, so repeated statuses set one bit and the
		// set records only which statuses occur; getCubeStatus turns that set into the root's
		// single status, including when no bit is set.
		BitSet consolidatedStatusBitSet = new BitSet(3);
		for (int i = 0; i < listOfParticipant.size(); i++)
        {
		    RelationshipParticipantType p = listOfParticipant.get(i);
            relationship.addParticipant(p);
            Object operationalStatus = CogadminCastorFieldHandler.getCogadminCastorType(p, "OperationalStatus").getValue();
            consolidatedStatusBitSet.set(OperationalStatusType.valueOf(operationalStatus.toString()).getType());
        }
		
		OperationalStatusType statusType = RolapCubeConsolidatedOperationalStatusHandler.getCubeStatus(consolidatedStatusBitSet);
		CogadminCastorFieldHandler.getCogadminCastorType(rootParticipant, "OperationalStatus").setValue(statusType);
	}

	protected String getChildParticipantType()
	{
		// Takes the part after the first underscore, so a type "serverGroup_rolapCube" gives
		// "queryService_rolapCube"; a type without "_" makes split return one element and index 1
		// throws.
		return "queryService_" + getResourceID().getType().split("_")[1];
	}

    /**
     * Builds one participant per map entry in HashMap iteration order, not in the order the
     * content store returned the objects.
     */
    private ArrayList<RelationshipParticipantType> buildQRBTContainerParticipants(
            HashMap<String, GenericCMObject> containerMap, String resourceType, 
            ArrayList<String> listOfProperties, IContext context)
            throws BaseFaultType
    {
        if (containerMap.isEmpty())
            return new ArrayList<RelationshipParticipantType>();
        ArrayList<String> props = new ArrayList<String>();
        props.addAll(listOfProperties);
        // Caller properties come first, followed by the standard response properties.
        props.addAll(Constants.QRBT_RESPONSE_PROP_LIST);
        ArrayList<RelationshipParticipantType> listOfparticipants = new ArrayList<RelationshipParticipantType>();
        for (Map.Entry<String, GenericCMObject> pair : containerMap.entrySet())
           {
           String storeID = pair.getKey();
           GenericCMObject participantCMObj = pair.getValue();
           participantCMObj.getParameter("defaultName", ""); //$NON-NLS-1$ //$NON-NLS-2$
           // The child id uses resourceType when it is given, else the object's own type, and
           // carries this resource's referring id so that the child stays tied to the same cube.
           IResourceID resourceId = ResourceIdFactory.getResourceID(resourceType!=null?resourceType:participantCMObj.getType(),
                   storeID, getResourceID().getReferringResourceID(), context);
           
           Resource childRes = (Resource) ResourceLookupManager.getInstance()
                 .find(resourceId);
           // The context holds this child's object, MBean pattern, id and resource while its
           // handler runs; resetContext is called after each child, before the next child's values
           // are set.
           context.setProperty("cmObject", participantCMObj);
           context.setProperty("resourceMbeanPattern", childRes.getMBeanNamePattern(context));
           IPropertiesHandler handler =
               ResourcePropertiesRetriever.getInstance(context).getPropertiesHandler(context, childRes.getResourceType(), props);
           context.setProperty("resourceID", resourceId);
           context.setProperty("IResource", childRes);
           handler.doIt(context);
           RelationshipParticipantType p = childRes.generateQRBTPaticipant(handler, null, context);
           listOfparticipants.add(p);
           resetContext(context);
           }
        return listOfparticipants;
    }

	private void addDispatcher(HashMap<String, GenericCMObject> containerMap,
			String storeID, GenericCMObject cmObj)
	{
		// The first object stored for a storeID wins, and later duplicates are ignored.
		if (containerMap.get(storeID) == null)
		{
			containerMap.put(storeID, cmObj);
		}
	}

    @Override
    protected CMResourceID getParticipantResourceId(String type, String storeId, IContext context) throws BaseFaultType
    {
        // The id type is the given type with "_dataSource" added, for example "queryService"
        // becomes "queryService_dataSource".
        CMResourceID resourceID = (CMResourceID)ResourceIdFactory.getResourceID(
                type + "_" + "dataSource", storeId, context);
        resourceID.setReferringResourceID(getResourceID().getReferringResourceID());
        String cubeName = getResourceID().getReferringResourceID().getId();
        ConfiguredCube targetCube = CubeConfigurationQuery.getConfiguredCube(configuredCubes, cubeName);
        // Returns null when the referred cube is not in the configuredCubes list from the last
        // addQRBTParticipant call.
        return (targetCube != null) ? resourceID : null;
    }
    
	public ExecuteResourceActionResponse executeResourceAction(
	        ExecuteResourceAction sAction, IContext context) throws BaseFaultType
	{
	    // This one action goes to the superclass; every other action name is run as a cube action
	    // on each query service of the group.
	    if (sAction.getName().equals("RemoveDataStoreFromServerGroup"))
	        return super.executeResourceAction(sAction, context);
	    
        String sName = sAction.getName().trim();
        ArrayList<String> al= new ArrayList<String>(1);
        al.add(sName);

        ExecuteResourceActionResponse response = new ExecuteResourceActionResponse();
        response.setName(sName);
        Details details = new Details();
        response.setDetails(details);

        try
        {
            String serverGroupName = getResourceID().getId();
            List<String> qsStoreIds = new ArrayList<String>();
            // Queries every query service in the configuration together with its parent and the
            // parent's serverGroup, then filters by group name in code.
            final CacheableQuery qsQuery = new CacheableQuery();
            qsQuery.setSearchPath("/configuration//queryService");
            qsQuery.addProperty("storeID");
            qsQuery.addProperty("parent");
            qsQuery.addRefPropProperty("parent", "serverGroup");
            List<GenericCMObject> responseList = qsQuery.execute(context);
            for(GenericCMObject obj :  responseList)
            {
                GenericCMObject dispObj = obj.getChildObject("parent");
                // A missing or empty server group counts as DefaultServerGroup, the same fallback
                // that addQRBTParticipant uses.
                String serverGroup = dispObj.getParameter("serverGroup", "DefaultServerGroup");
                if(serverGroup.length() == 0)
                {
                    serverGroup = "DefaultServerGroup";
                }
                if(serverGroup.equals(serverGroupName))
                {
                    qsStoreIds.add(obj.getParameter("storeID", null));
                }
            }
            
            // Actions run one after another; the first exception stops the rest and is wrapped as
            // a fault. On success the response carries only the name and empty details.
            for(String qsStoreId : qsStoreIds)
            {
                executeCubeAction(context, qsStoreId, sAction, al);
            }
        }
        catch (Exception e1)
        {
            throw new BaseFaultType(e1);
        }

        return response;
	}
    
    protected void executeCubeAction(IContext context, String qsStoreId, ExecuteResourceAction sAction, ArrayList<String> al) throws Exception
    {
        // The cube is named by the id of this resource's referring resource.
        ConsolidatedRolapConditionalMBeanCubeActionsHandler.executeCubeAction(context, qsStoreId, getResourceID().getReferringResourceID().getId(), sAction, false);
    }
}
