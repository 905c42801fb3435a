/*
 * Computes one operational status summarizing the cubes under a system, data source, server group,
 * dispatcher or query service resource, and stores it as the text of the handler's first property.
 * doIt works on a copy of the caller's context, narrows to a single cube for data source
 * resources, and calls getChildCubeStatus. getChildCubeStatus walks the query services found in CM
 * and filters them by the resource. It reads each service's containedBy relationships and records
 * each cube's status as a bit in a BitSet. getCubeStatus then folds those bits into a single
 * status. Query results are kept in ContextCache under fixed keys and reused when present.
 */
package com.norbevia.admin.resource.datastores;

import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.common.castor.CogadminCastorFieldHandler;
import com.norbevia.admin.resource.datastores.actions.ContextCache;
import com.norbevia.admin.resource.v1_0.CMResourceID;
import com.norbevia.admin.resource.v1_0.Resource;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.admin.resource.v1_0.RolapCubeOperationalStatusHandler;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.resource.v1_0.intf.IResourceProperty;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.OperationalStatusType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.QueryRelationshipsByType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.QueryRelationshipsByTypeResponse;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.services.IContext;
import com.norbevia.cps.services.helpers.ContextImpl;

import java.util.BitSet;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;

/**
 * Derives a consolidated Operational Status for the cubes beneath a resource (system, data source, server group,
 * dispatcher or query service).
 */
public class RolapCubeConsolidatedOperationalStatusHandler extends RolapCubeOperationalStatusHandler 
{
    
    /**
     * Obtains the resource ID of the queried resource from the context. Based on the resource type, the child cubes of
     * that resource are queried for their operational status and a cumulative operational status representing all the
     * queried cubes is set on the property.
     * 
     * @param rootContext The context
     */

    @Override
    public void doIt(final IContext rootContext) throws BaseFaultType 
    {		
        // A copy is needed because getChildCubeStatus overwrites the resourceID property for each
        // query service it visits, while the caller's context keeps its own resourceID.
        final ContextImpl context = copyContext(rootContext);
        final IResourceID resourceId = (IResourceID) context.getProperty("resourceID");
        final IResourceProperty property = m_propertyList.get(0);
        // Every branch searches all query services under configuration; narrowing by resource
        // happens inside getChildCubeStatus.
        final String searchPath = "/configuration//queryService";
		
        if ("system".equals(resourceId.getType())) 
        {
            property.setValue(getChildCubeStatus(context, resourceId, searchPath));
        } 
        else if ("rolapDataSource".equals(resourceId.getType())	|| "rolapVirtualDataSource".equals(resourceId.getType())) 
        {
            try {
                // For data sources, the matching configured cube is recorded as the referring
                // resource ID, typed rolapVirtualCube or rolapCube, so getChildCubeStatus counts
                // only that cube; if no cube matches, the property is left unset.
                final ConfiguredCube cube = queryConfiguredCube(context, resourceId);
                if (cube != null) {
                    String type = (cube.isVirtual()) ? "rolapVirtualCube" : "rolapCube";
                    ((CMResourceID) resourceId).setReferringResourceID(ResourceIdFactory.getResourceID("cm", type, cube.getConfiguredName(), null));
                    property.setValue(getChildCubeStatus(context, resourceId, searchPath));
                }
            } catch (Exception e) {
                throw new BaseFaultType(e);
            }
        }
        else if ("serverGroup".equals(resourceId.getType())) 
        {
            property.setValue(getChildCubeStatus(context, resourceId, searchPath));
        }
        else if ("serverGroup".equals(resourceId.getBaseType()))
        {
        	property.setValue(getChildCubeStatus(context, resourceId, searchPath));
        }
        else if ("dispatcher".equals(resourceId.getType())) 
        {
            property.setValue(getChildCubeStatus(context, resourceId, searchPath));
        } 
        else if ("queryService".equals(resourceId.getType())) 
        {
            property.setValue(getChildCubeStatus(context, resourceId, searchPath));
        }
        else if ("queryService".equals(resourceId.getBaseType())) 
        {
            property.setValue(getChildCubeStatus(context, resourceId, searchPath));
        }
        else {
            throw new BaseFaultType("RolapCubeConsolidatedOperationalStatusHandler. Unsupported resourceType: " + resourceId.getType());
        }
        // ContextCache.copy runs from the working context to rootContext only when a branch
        // succeeded; unsupported types and faults skip it.
        ContextCache.copy(context, rootContext);
    }
	
    protected ConfiguredCube queryConfiguredCube(final ContextImpl context, final IResourceID resourceId) throws Exception 
    {
        // The system-wide cube list is queried once and stored under systemConfiguredCubes, so
        // later calls on the same context reuse it; the cube is then picked by the resource's ID.
        Collection<ConfiguredCube> configuredCubes = (Collection<ConfiguredCube>) ContextCache.getProperty(context, "systemConfiguredCubes");
        if (configuredCubes == null) {
            configuredCubes = CubeConfigurationQuery.getInstance().getSystemConfiguredCubes(context, true);
            ContextCache.setProperty(context, "systemConfiguredCubes", configuredCubes);
        }
        return CubeConfigurationQuery.getConfiguredCube(configuredCubes, resourceId.getId());
    }
	
    private ContextImpl copyContext(final IContext rootContext) 
    {
        ContextImpl context = new ContextImpl();
        // Each property of rootContext is copied by name into a fresh ContextImpl.
        for (Object propName: rootContext.getPropertyNames()) {
            context.setProperty(propName.toString(), rootContext.getProperty(propName.toString()));
        }
        return context;
    }
	
    @SuppressWarnings("boxing")
    protected String getChildCubeStatus(final IContext context, final IResourceID resourceId, final String queryServiceSearchPath) throws BaseFaultType 
    {
        // A non-null cube name, taken from the referring resource ID, limits the result to that
        // single cube; null means all cubes count.
        String cubeName = null;
        if (resourceId.getReferringResourceID() != null) {
            cubeName = resourceId.getReferringResourceID().getId();
        }
		
        final List<GenericCMObject> qsList = queryCMForQueryServices(context, queryServiceSearchPath);
        final BitSet statusBitSet = new BitSet(OperationalStatusType.UNKNOWN.getType());

        for (final GenericCMObject qsObject : qsList) {
            final String qsStoreId = qsObject.getParameter("storeID", null);
            // The server group comes from the query service's parent; a missing or empty value is
            // treated as DefaultServerGroup.
            String dispServerGroup = qsObject.getChildObject("parent").getParameter("serverGroup", "DefaultServerGroup");
		        	
            if ("".equals(dispServerGroup)) {
                dispServerGroup = "DefaultServerGroup";
            }

            // Query service resources keep only the service with the same store ID, and server
            // group resources keep only services whose parent is in that group; every other base
            // type keeps all services.
            if (resourceId.getBaseType().equals("queryService")) {
                if (!resourceId.getId().equals(qsStoreId)) {
                    continue;
                }
            }
            else if (resourceId.getBaseType().equals("serverGroup")) {
                if (!resourceId.getId().equals(dispServerGroup)) {
                    continue;
                }
            }
	        	
            final ConfiguredCubeSet configuredCubes = queryCMForQSConfiguredCubes(context, qsStoreId);
            // A service that does not have the requested cube configured adds nothing to the
            // status.
            if ( (cubeName != null) && !configuredCubes.contains(cubeName)) {
                continue;
            }

		    		
            final IResourceID qsResourceId = ResourceIdFactory.getResourceID("cm", "queryService", qsStoreId, null);
            // From here on the working context's resourceID names this query service, and it is
            // not restored after the loop.
            context.setProperty("resourceID", qsResourceId);		    		
            final Resource qsResource = (Resource) ResourceLookupManager.getInstance().find(qsResourceId);
            final QueryRelationshipsByTypeResponse qrbtResponse = getQRBTResponseForQSConfiguredCubes(context, qsResourceId, qsResource);
				
            //In case the query service does not have any cube participants.
            if(qrbtResponse.getRelationship(0).getParticipantCount() == 1)
            {
                // UNKNOWN is recorded only when CM still lists configured cubes for this service;
                // a service with none adds nothing.
                try {
                    if(queryServiceHasConfiguredCubes(context, qsResourceId))
                        statusBitSet.set(OperationalStatusType.UNKNOWN.getType());
                } catch (Exception e) {
                    throw new BaseFaultType(e);
                }
            }
            else
            {
                // The loop starts at index 1, consistent with the count of exactly 1 above
                // standing for no cube participants.
                for (int i = 1; i < qrbtResponse.getRelationship(0).getParticipantCount(); i++) {	
                    final String cubeResourceId = qrbtResponse.getRelationship(0).getParticipant(i).getResourceId();
                    final String childCubeName = ResourceIdFactory.getResourceID(cubeResourceId).getId();
                    if (cubeName == null || childCubeName.equals(cubeName)) 
                    {
                        // Each cube's OperationalStatus text is mapped through
                        // OperationalStatusType.valueOf to its int type, and that int is the bit
                        // set; statuses repeated across cubes collapse into one bit.
                        final String status = CogadminCastorFieldHandler.getCogadminCastorType(qrbtResponse.getRelationship(0).getParticipant(i), "OperationalStatus").getValue().toString();

                        statusBitSet.set(OperationalStatusType.valueOf(status).getType());
                    }
                }								
            }			      		
        }
        return getCubeStatus(statusBitSet).toString();
    }

    protected QueryRelationshipsByTypeResponse getQRBTResponseForQSConfiguredCubes(final IContext context, final IResourceID qsResourceId, final Resource qsResource) throws BaseFaultType 
    {
        // The containedBy response is cached under the query service ID's string form, so the
        // relationship query runs once per service on a given context.
        QueryRelationshipsByTypeResponse qrbtResponse = (QueryRelationshipsByTypeResponse) ContextCache.getProperty(context, qsResourceId.toString());
        if (qrbtResponse == null) {
            final QueryRelationshipsByType qrbt = new QueryRelationshipsByType();				
            qrbt.setRequestedType("containedBy");
            qrbtResponse = qsResource.queryRelationshipsByType(qrbt, context);
            ContextCache.setProperty(context, qsResourceId.toString(), qrbtResponse);
        }
        return qrbtResponse;
    }

    protected ConfiguredCubeSet queryCMForQSConfiguredCubes(final IContext context, final String qsStoreId) throws BaseFaultType 
    {
        final CubeConfigurationQuery qsQuery = CubeConfigurationQuery.getInstance();
        try {
            // Exceptions from the cube lookup are wrapped so callers see only BaseFaultType.
            return qsQuery.getQueryServiceConfiguredCubes(context, qsStoreId, false);
        } catch (Exception e1) {
            throw new BaseFaultType(e1);
        }
    }

    protected boolean queryServiceHasConfiguredCubes(final IContext context, final IResourceID qsResourceId) throws Exception
    {
        CubeConfigurationQuery query = CubeConfigurationQuery.getInstance();
        final ConfiguredCubeSet configuredCubes = query.getQueryServiceConfiguredCubes(context, qsResourceId.getId(), false);
        // True when at least one cube is configured for the service's store ID.
        return (configuredCubes.size() > 0);
    }

    protected List<GenericCMObject> queryCMForQueryServices(final IContext context, final String queryServiceSearchPath) throws BaseFaultType 
    {
        // A list already cached under the search path is reused. Otherwise a CacheableQuery
        // fetches each query service's storeID and parent, plus the parent's serverGroup and
        // storeID, and any failure is wrapped as BaseFaultType.
        List<GenericCMObject> qsList = (List<GenericCMObject>) ContextCache.getProperty(context, queryServiceSearchPath);

        if (qsList == null) {	
            final CacheableQuery query = new CacheableQuery();
            query.setSearchPath(queryServiceSearchPath);
            query.addProperty("storeID");
            query.addProperty("parent");
            query.addRefPropProperty("parent","serverGroup");
            query.addRefPropProperty("parent","storeID");
            try {
                qsList = query.execute(context);

            } catch (Exception e) {
                throw new BaseFaultType(e);
            }
        }
        return qsList;
    }

    /**
     * getCubeStatus: converts the input BitSet into an OpStatus enum. If only one bit is set, that bit is used. If more
     * than one bit is set, status 1 is used when bit 0 or bit 1 is among them, otherwise the lowest set bit is used.
     * With no bit set, status 3 (UNKNOWN) is used.
     * 
     * @param statusBitSet the collected cube statuses
     * @return A corresponding OpStatus enum, UNKNOWN is returned by default
     */
    public static OperationalStatusType getCubeStatus(BitSet statusBitSet) 
    {
        // Example: bits AVAILABLE and UNKNOWN give cardinality 2 with the AVAILABLE bit set, so
        // the result is PARTIALLYAVAILABLE; two bits with neither of those give the lower of the
        // two; no bits leave UNKNOWN.
        int best = OperationalStatusType.UNKNOWN_TYPE;
        if (statusBitSet.cardinality() == 1) {
            best = statusBitSet.nextSetBit(0);
        } else if (statusBitSet.cardinality() > 1) {
            if (statusBitSet.get(OperationalStatusType.AVAILABLE_TYPE) || statusBitSet.get(OperationalStatusType.PARTIALLYAVAILABLE_TYPE)) {
                best = OperationalStatusType.PARTIALLYAVAILABLE_TYPE;
            }
            else {
                best = statusBitSet.nextSetBit(0);
            }
        }

        // return proper status type based on the int value
        Enumeration<OperationalStatusType> enumn = OperationalStatusType.enumerate();
        // The chosen int is turned back into an enum instance by scanning every
        // OperationalStatusType for the one whose type matches.
        while (enumn.hasMoreElements()) {
            OperationalStatusType opType = enumn.nextElement();
            if (opType.getType() == best) {
                return opType;
            }
        }

        // should never get here
        return OperationalStatusType.UNKNOWN;
    }
}
