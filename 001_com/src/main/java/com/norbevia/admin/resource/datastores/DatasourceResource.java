/*
 * Builds the WSDM relationship view for a data source: the dispatchers that contain it, grouped by
 * server group, with one overall status. buildRelationshipRequest produces the content-manager
 * query for the dispatchers. addQRBTParticipant takes the returned dispatcher objects and adds a
 * root participant for the data source. It then adds one participant per server group whose
 * configured cubes include the resource being queried, and sets the root participant's
 * OperationalStatus from the statuses of those server groups. Both methods share the IContext,
 * whose "resourceID", "cmObject" and similar properties are set and reset around each handler run.
 */
package com.norbevia.admin.resource.datastores;

import com.norbevia.admin.common.CMRequestHelper;
import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.common.ResourcePropertiesRetriever;
import com.norbevia.admin.common.castor.CogadminCastorFieldHandler;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.resource.v1_0.CMResource;
import com.norbevia.admin.resource.v1_0.Constants;
import com.norbevia.admin.resource.v1_0.PropertyType;
import com.norbevia.admin.resource.v1_0.Resource;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.admin.resource.v1_0.intf.IPropertiesHandler;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.OperationalStatusType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipParticipantType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DatasourceResource extends CMResource
{
    /**
     * Resource type of a server group under a data source. It is the value that "serverGroup_"
     * plus a base type of "dataSource" gives in addQRBTParticipant.
     */
    public static final String RESOURCE_TYPE_DATASOURCE_SERVERGROUP = "serverGroup_dataSource";


    /**
     * Returns the content-manager query request for the relationship type asked for. Only
     * "containedBy" is accepted, in any letter case, and it selects every dispatcher whose shown
     * attribute is 'true'. Any other type is logged as a warning and rejected with the
     * "error.qrbt.unsupportedtype" fault.
     */
    protected String buildRelationshipRequest(String requestedType, IContext context) throws BaseFaultType
    {
        try
        {
            String sSearchPath = "";

            if (requestedType.equalsIgnoreCase("containedBy"))
                sSearchPath = "/configuration//dispatcher[@shown='true']";
            else
            {
                if (CogAdminLogger.getInstance().isWarnEnabled())
                    CogAdminLogger.getInstance().warn("buildCMRequest(" + requestedType + ") Unsupported Type.");
                throw new BaseFaultType("error.qrbt.unsupportedtype", new String[] {requestedType}, null);
            }

            // add properties to fetch from CM

            Locale tLocale = MessagesManagerFacade.createLocale((String) context.getProperty("PRODUCT_LOCALE"));
            // The dispatcher properties come from the shared response list, resolved in the
            // product locale taken from the context.
            ArrayList<PropertyType> cmProps = ResourcePropertiesRetriever.getInstance(context).getiResourceCMProperties("dispatcher",  Constants.QRBT_RESPONSE_PROP_LIST, tLocale);
            // dispatcherPath and serverGroup are added so that each returned dispatcher object
            // carries the two parameters addQRBTParticipant reads.
            PropertyType dispPath = new PropertyType("dispatcherPath", "cm");
            dispPath.setCMObjectName("dispatcherPath");
            cmProps.add(dispPath);
            PropertyType svrGroup = new PropertyType("serverGroup", "cm");
            svrGroup.setCMObjectName("serverGroup");
            cmProps.add(svrGroup);

            if (sSearchPath.length() > 0)
            {
                return CMRequestHelper.buildCMQueryRequest(sSearchPath, cmProps);
            }
            else
            {
                if (CogAdminLogger.getInstance().isWarnEnabled())
                    CogAdminLogger.getInstance().warn("buildCMRequest(" + requestedType + ") Unsupported Type.");

                throw new BaseFaultType ("error.qrbt.unsupportedtype", new String[] {requestedType}, null);
            }
        }
        catch (BaseFaultType e)
        {
            throw e;
        }
        catch (Exception e)
        {
            if (CogAdminLogger.getInstance().isErrorEnabled())
                CogAdminLogger.getInstance().error ("buildCMRequest(" + requestedType + ")", e);

            throw new BaseFaultType ("error.exception", e);
        }

    }
    
    /**
     * Fills the relationship in two stages. First it adds the data source's own participant. It
     * then groups the dispatcher objects into server groups, keeping only groups whose configured
     * cubes include the cube this request refers to. Finally it adds one participant per group and
     * folds their statuses into the root participant.
     */
    protected void addQRBTParticipant(RelationshipType relationship, String sType, List<GenericCMObject> cmObjects, ArrayList<String> listOfProperties, IContext context) throws BaseFaultType
    {
        ArrayList<RelationshipParticipantType> listOfParticipant = new ArrayList<RelationshipParticipantType>(cmObjects.size());
        HashMap<String, GenericCMObject> serverGroups = new HashMap<>();
        IPropertiesHandler healthHandler = null;
        ArrayList<String> sysQRBTProps = null;
        // The shared constant list is cloned, because addAll below would otherwise add the
        // caller's properties to it for every later request.
        sysQRBTProps  = (ArrayList<String>)Constants.QRBT_RESPONSE_PROP_LIST.clone();
        setContext(context);
        sysQRBTProps.addAll(listOfProperties);
     
    	IPropertiesHandler dataSourceHandler = ResourcePropertiesRetriever.getInstance(context).getPropertiesHandler(context, getResourceType(), sysQRBTProps);
        dataSourceHandler.doIt(context);
        
        // The root participant is generated with a null health handler; its OperationalStatus is
        // overwritten at the end of this method.
        RelationshipParticipantType rootDatasourceParticipant = generateQRBTPaticipant(dataSourceHandler, healthHandler, context, true);
        
        relationship.addParticipant(rootDatasourceParticipant);
        
        for (int i = 0; i < cmObjects.size(); i++)
        {
            GenericCMObject cmObj = cmObjects.get(i);
            String storeID = cmObj.getParameter("storeID", "");
            IResourceID resId = ResourceIdFactory.getResourceID(cmObj.getType(), storeID, context);
            
            // Objects without a storeID cannot be turned into a resource and are only logged.
            if (storeID != null && storeID.length() != 0)
            {
                String dispPath = "";

                // Only dispatchers get a path; other resource types get "" set on their looked-up
                // resource.
                if (resId.getBaseType().equals("dispatcher"))
                    dispPath = cmObj.getParameter("dispatcherPath", "");

                CMResource cmRes = (CMResource)ResourceLookupManager.getInstance().find(resId);
                cmRes.setDispatcherPath(dispPath);

                String svrGroupName = cmObj.getParameter("serverGroup", "");

                // A dispatcher with no server group counts as member of "DefaultServerGroup", the
                // same name DatasourceServerGroupQuery uses.
                if (svrGroupName == null || svrGroupName.length() == 0)
                    svrGroupName = "DefaultServerGroup";

                try
                {
                    CubeConfigurationQuery query = CubeConfigurationQuery.getInstance();

                    IResourceID contextResId = (IResourceID)context.getProperty("resourceID");

                    // The group is kept only if its configured cube list, from the cube
                    // configuration query, contains the id of the resource that the context's
                    // resourceID refers to. Any failure here aborts the whole method as a
                    // BaseFaultType.
                    if (query.getServerGroupConfiguredCubes(context, svrGroupName, true).contains(contextResId.getReferringResourceID().getId()))
                        addServerGroup(serverGroups, svrGroupName, cmObj);
                }
                catch (Exception e)
                {
                    throw new BaseFaultType(e);
                }
            }
            else
            {    
                CogAdminLogger.getInstance().warn("addQRBTParticipant: Invalid Object");
            }    
        }
        
        resetContext(context);

        // add the server group participants and consolidate their status into the datasource participant
        IResourceID parentResId = (IResourceID)context.getProperty("resourceID");
        
        listOfParticipant = buildQRBTContainerParticipants(serverGroups, "serverGroup_" + parentResId.getBaseType(), listOfProperties, context);

        // Each distinct status sets the bit at its getType() value. For example, two groups with
        // the same status set one bit, while groups with two different statuses set two bits.
        // getCubeStatus maps that bit set to one status for the data source.
        BitSet consolidatedStatusBitSet = new BitSet(3);
        
        for(int i  = 0; i < listOfParticipant.size(); i++)
        {
            RelationshipParticipantType p = listOfParticipant.get(i);
            relationship.addParticipant(p);
            Object operationalStatus =
                CogadminCastorFieldHandler.getCogadminCastorType(p, "OperationalStatus").getValue();
            consolidatedStatusBitSet.set(OperationalStatusType.valueOf(
                    operationalStatus.toString()).getType());
        }
        
        OperationalStatusType statusType = RolapCubeConsolidatedOperationalStatusHandler.getCubeStatus(consolidatedStatusBitSet);
        CogadminCastorFieldHandler.getCogadminCastorType(rootDatasourceParticipant, "OperationalStatus").setValue(statusType);
    }
    
    /**
     * Builds one participant per entry in containerMap, whose key is a server group name. Each
     * child resource is found by an id made from resourceType, the name and this resource's
     * referring resource. Its properties are read by a handler run against the context. An empty
     * map returns an empty list without touching the context.
     */
    private ArrayList<RelationshipParticipantType> buildQRBTContainerParticipants(HashMap<String, GenericCMObject> containerMap, String resourceType,
                                                                                 ArrayList<String> listOfProperties,
                                                                                 IContext context)
                                                                          throws BaseFaultType
    {
        if (containerMap.isEmpty())
            return new ArrayList<RelationshipParticipantType>();

        ArrayList<String> props = new ArrayList<String>();
        
        props.addAll(listOfProperties);
        // The handler reads the caller's properties and the standard response properties together.
        props.addAll(Constants.QRBT_RESPONSE_PROP_LIST);

        ArrayList<RelationshipParticipantType> listOfparticipants = new ArrayList<RelationshipParticipantType>();

        for (Map.Entry<String, GenericCMObject> pair : containerMap.entrySet())
        {
            String storeID = pair.getKey();
            GenericCMObject participantCMObj = pair.getValue();

            // A non-null resourceType makes the map key the display name; a blank name falls back
            // to "DefaultServerGroup".
            String defaultName = (resourceType!=null)? storeID: participantCMObj.getParameter("defaultName", "");
            
            if(defaultName == null || defaultName.length() == 0)
            {
              defaultName = "DefaultServerGroup";
            }
            
            IResourceID resourceId = ResourceIdFactory.getResourceID((resourceType!=null)? resourceType:participantCMObj.getType(), storeID, 
                                                                     this.getResourceID().getReferringResourceID(), context);
            
            Resource serverGroupChildRes = (Resource)ResourceLookupManager.getInstance().find(resourceId);

            if (storeID != null && storeID.equals("DefaultServerGroup"))
	      {
              Locale tLocale = MessagesManagerFacade.createLocale((String) context.getProperty("PRODUCT_LOCALE"));
              storeID = MessagesManagerFacade.getInstance().getMessage(tLocale, "ui.defaultservergroup");
 	      }
            
            // The handler is not given the dispatcher object but a new object of the child's type
            // carrying only defaultName. The object is placed in the context together with the
            // child's MBean name pattern.
            GenericCMObject cmObj = new GenericCMObject(resourceId.getType());
            cmObj.setParameter("defaultName", defaultName);
            context.setProperty("cmObject", cmObj);
            context.setProperty("resourceMbeanPattern", serverGroupChildRes.getMBeanNamePattern(context));
            
            IPropertiesHandler handler = ResourcePropertiesRetriever.getInstance(context).getPropertiesHandler(context, serverGroupChildRes.getResourceType(), props);
            // The child's id and resource are put into the context before doIt and participant
            // generation run.
            context.setProperty("resourceID", resourceId);
            context.setProperty("IResource", serverGroupChildRes);
            
            handler.doIt(context);
            RelationshipParticipantType p = serverGroupChildRes.generateQRBTPaticipant(handler, null, context);
            listOfparticipants.add(p);

            // The context is reset after each group, so values set for one group are not seen by
            // the next.
            resetContext(context);
        }

        return listOfparticipants;
    }
    
    /**
     * Adds the object under its server group name only if the name is not yet present. The first
     * dispatcher seen for a group is kept, and later ones are ignored.
     */
    private void addServerGroup(HashMap<String, GenericCMObject> containerMap, String storeID, GenericCMObject cmObj)

    // adding servergroup
    {
        GenericCMObject existingObj = containerMap.get(storeID);

        if (existingObj == null)
            containerMap.put(storeID, cmObj);
    }
}
