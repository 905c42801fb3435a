/*
 * Serves the datasource system resource by building content-store queries and the participants
 * that come back from them. buildRelationshipRequest picks a search path and property list from
 * the requested relationship type and places them after a system-level query in one request.
 * addQRBTParticipant loads the cubes configured on the system before it delegates to the
 * superclass. addServerContainer admits a server group only when it has configured cubes.
 * addQRBTChildParticipant builds a data source participant and uses those loaded cubes to point
 * its id at a cube and set HasChildren.
 */
package com.norbevia.admin.resource.datastores;

import com.norbevia.admin.common.CMRequestHelper;
import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.common.ResourcePropertiesRetriever;
import com.norbevia.admin.common.castor.CogadminCastorType;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.resource.datastores.actions.ConsolidatedRolapConditionalMBeanCubeActionsHandler;
import com.norbevia.admin.resource.v1_0.CMResource;
import com.norbevia.admin.resource.v1_0.CMResourceID;
import com.norbevia.admin.resource.v1_0.Constants;
import com.norbevia.admin.resource.v1_0.PropertyType;
import com.norbevia.admin.resource.v1_0.SystemResource;
import com.norbevia.admin.resource.v1_0.intf.IPropertiesHandler;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.ws.cogadmin.v1_0.ExecuteResourceAction;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipParticipantType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DatasourceSystemResource extends SystemResource {

	/**
	 * @see com.norbevia.admin.resource.v1_0.Resource#buildRelationshipRequest(java.lang.String, com.norbevia.cps.services.IContext)
	 */
	protected String buildRelationshipRequest(String requestedType,
										      IContext context) throws BaseFaultType
	{
		try
		{
			StringBuffer sSearchPath = new StringBuffer();
		        ArrayList<PropertyType> cmProps = new ArrayList<PropertyType>();	
			StringBuffer sDispSearchPath = new StringBuffer();
			ArrayList dispProps = new ArrayList();

			Locale tLocale = MessagesManagerFacade.createLocale((String) context.getProperty("PRODUCT_LOCALE"));

			// "servergroups" is matched ignoring case; the three datasource types must match
			// exactly.
			if (requestedType.equalsIgnoreCase("servergroups"))
			{
				// Returns shown dispatchers together with their dispatcher path and server group.
				sSearchPath.append(
						"/configuration//dispatcher[@shown='true']"); //$NON-NLS-1$
				cmProps = ResourcePropertiesRetriever.getInstance(context).
				getiResourceCMProperties(
					"dispatcher", Constants.QRBT_RESPONSE_PROP_LIST, //$NON-NLS-1$
					tLocale);
				PropertyType dispPath = new PropertyType("dispatcherPath","cm");//$NON-NLS-1$ //$NON-NLS-2$
				dispPath.setCMObjectName("dispatcherPath");	
				cmProps.add(dispPath);
				PropertyType svrGroup = new PropertyType("serverGroup","cm");
				svrGroup.setCMObjectName("serverGroup");
				cmProps.add(svrGroup);
			}
			else if ("datasources".equals(requestedType))
			{
				// Fetch both rolapDataSource and rolapVirtualDataSource
				sSearchPath.append("CAMID(\":\")/*[@objectClass='rolapDataSource' or @objectClass='rolapVirtualDataSource']");
				cmProps = getCMProps(context, requestedType, tLocale);
			}
			else if ("datasources_base".equals(requestedType))
			{
				// Fetch rolapDataSource only
				sSearchPath.append("CAMID(\":\")/*[@objectClass='rolapDataSource']");
				// The type is rewritten to "datasources" so that getCMProps returns the dataSource
				// properties; the fault message further down then shows the rewritten name.
				requestedType = "datasources";
				cmProps = getCMProps(context, requestedType, tLocale);
			}
			else if ("datasources_virtual".equals(requestedType))
			{
				// Fetch rolapVirtualDataSource only
				sSearchPath.append("CAMID(\":\")/*[@objectClass='rolapVirtualDataSource']");
				requestedType = "datasources";
				cmProps = getCMProps(context, requestedType, tLocale);
			}
			else
			{
				CogAdminLogger.getInstance().warn(
						"buildCMRequest: Unsupported Type"); //$NON-NLS-1$
				throw new BaseFaultType(
						"error.qrbt.unsupportedtype", new String[] { requestedType }, null);//$NON-NLS-1$
			}
			// A query for the configuration object's storeID and objectClass goes first in the
			// same request, ahead of the main query.
			String sysSearchPath = "/configuration[@shown='true']";
			PropertyType sysStoreId = new PropertyType("storeID", "cm");
			sysStoreId.setCMObjectName("storeID");
			PropertyType sysObjectClass = new PropertyType("objectClass", "cm");
			sysObjectClass.setCMObjectName("objectClass");
			ArrayList sysProps = new ArrayList();
			sysProps.add(sysStoreId);
			sysProps.add(sysObjectClass);
			// A request is built only when there is a search path and at least one property; for
			// example, an empty property list from the retriever still ends in the
			// unsupported-type fault.
			if (sSearchPath.length() > 0 && cmProps.size() > 0)
			{
			    StringBuffer req = CMRequestHelper.startCMQueryRequest();
			    CMRequestHelper.appendQueryRequest(req, sysSearchPath, sysProps);
			    if (sDispSearchPath.length() > 0 && dispProps.size() > 0)
			    {
			        CMRequestHelper.appendQueryRequest(
			            req, sDispSearchPath.append(
			                "[permission('read') and @shown='true']").toString(), dispProps);
			    }
			    // The main query is limited to objects that are shown and that the caller can
			    // read.
			    CMRequestHelper.appendQueryRequest(
			        req, sSearchPath.append(
			            "[permission('read') and @shown='true']").toString(), cmProps);
			    CMRequestHelper.endCMQueryRequest(req);
			    return req.toString();
			}
			CogAdminLogger.getInstance().warn(
				"buildCMRequest: Unsupported Type"); //$NON-NLS-1$
			throw new BaseFaultType(
				"error.qrbt.unsupportedtype", new String[] { requestedType }, null);//$NON-NLS-1$
		}
		catch (BaseFaultType e)
		{
			throw e;
		}
		catch (Exception e)
		{
			CogAdminLogger.getInstance().error("buildCMRequest", e); //$NON-NLS-1$
			throw new BaseFaultType("error.exception", e); //$NON-NLS-1$
		}
	}

	/**
	 * @see com.norbevia.admin.resource.v1_0.Resource#getCMProps(com.norbevia.cps.services.IContext, java.lang.String, java.util.Locale)
	 */
	protected ArrayList getCMProps(IContext context, String relationshipType,
			Locale locale)
	{
		// Only "datasources" has properties, so any other type gets null.
		if ("datasources".equals(relationshipType))
			return ResourcePropertiesRetriever.getInstance(context).
				getiResourceCMProperties(
					"dataSource", Constants.QRBT_RESPONSE_PROP_LIST, locale);//$NON-NLS-1$
		else
			return null;
	}

	/**
	 * Cubes configured on the system, set by addQRBTParticipant and read by
	 * addQRBTChildParticipant; transient, so serialization leaves it out.
	 */
	private transient Collection<ConfiguredCube> systemConfiguredCubes = null;
	/**
	 *  Loads the cubes configured on the system before the participants are built.
	 */
	protected void addQRBTParticipant(RelationshipType relationship, String relationshipType,
			List<GenericCMObject> cmObjects, ArrayList<String> listOfProperties, IContext context)
			throws BaseFaultType
	{
		CubeConfigurationQuery query = CubeConfigurationQuery.getInstance();
		try
		{
			// The cubes are loaded before the superclass builds the participants, so
			// addQRBTChildParticipant can match captions against them.
			systemConfiguredCubes = query.getSystemConfiguredCubes(context, true);
		}
		catch (Exception e)
		{
			throw new BaseFaultType(e);
		}
		super.addQRBTParticipant(relationship, relationshipType, cmObjects, listOfProperties, context);
	}

	/**
	 * Adds the server group only if it has at least one configured cube.
	 */
	protected void addServerContainer(
			IContext context, HashMap containerMap,
			String storeID, GenericCMObject cmObj) throws BaseFaultType
	{
		// A storeID that is already present is not queried again; a group with no configured cubes
		// is not stored, so a later call for the same storeID queries again.
		if (containerMap.get(storeID) == null)
		{
			CubeConfigurationQuery query = CubeConfigurationQuery.getInstance();
			try
			{
				// we get all the cubes configured on the server group
				Collection serverGroupConfiguredCubes = query.getServerGroupConfiguredCubes(context, storeID, false);
				if (serverGroupConfiguredCubes.size() > 0)
				{
					containerMap.put(storeID, cmObj);
				}
			}
			catch (Exception e)
			{
				throw new BaseFaultType(e);
			}
		}
	}

	protected void addQRBTChildParticipant(IContext context, String relationshipType,
			ArrayList listOfProperties, ArrayList listOfParticipant,
			IPropertiesHandler healthHandler, GenericCMObject cmObj,
			CMResource cmRes) throws BaseFaultType
	{
		// only when the top container is datasources then only to the
		// processing of adding the children.
		if (!relationshipType.startsWith("datasources"))
		{
			return;
		}
		// The current resourceID is saved because it is replaced by the child's id while its
		// handler runs, and it is put back at the end.
		IResourceID currentResourceId = (IResourceID) context.getProperty("resourceID");//$NON-NLS-1$
		context.setProperty("cmObject", cmObj);//$NON-NLS-1$
		context.setProperty("resourceMbeanPattern",
				cmRes.getMBeanNamePattern(context));//$NON-NLS-1$
		context.setProperty("resourceID", cmRes.getResourceID());//$NON-NLS-1$
		ArrayList props = new ArrayList();
		props.addAll(listOfProperties);
		// The caller's properties plus the list without health, with OperationalStatus added by
		// name.
		props.addAll(Constants.QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST);
	    props.add("OperationalStatus");
		IPropertiesHandler handler = ResourcePropertiesRetriever.getInstance(
				context).getPropertiesHandler(context, cmRes.getResourceType(), props);//$NON-NLS-1$
		handler.doIt(context);
		resetContext(context);
		RelationshipParticipantType p = cmRes.generateQRBTPaticipant(
				handler, healthHandler, context);
		listOfParticipant.add(p);
		// Null when addQRBTParticipant has not loaded cubes on this instance; the participant's id
		// and HasChildren are then left as the handler produced them.
		if (systemConfiguredCubes != null)
		{
			boolean hasChildren = false;
			CogadminCastorType hasChildrenType = null;
			for (Object obj: p.getAnyObject())
			{
				CogadminCastorType type = (CogadminCastorType)obj;
				if ("HasChildren".equals(type.getName()))
				{
					hasChildrenType = type;
				}
				// The caption is looked up among the configured cubes; a match makes the referring
				// id use the cube's configured name and sets hasChildren, while no match uses the
				// caption itself, for example caption "Sales" without a match refers to cube
				// "Sales".
				if ("Caption".equals(type.getName()))
				{
					// A rolapVirtualDataSource role (cogadmin:role:rolapVirtualDataSource) maps to a
					// rolapVirtualCube. Every other role maps to a rolapCube.
					String cubeType = (p.getRole().equals(Constants.PARTICIPANT_ROLE_PREFIX + ":rolapVirtualDataSource") ?
							"rolapVirtualCube" : "rolapCube");
					CMResourceID resourceId = (CMResourceID)ResourceIdFactory.getResourceID(p.getResourceId());
					ConfiguredCube targetCube = CubeConfigurationQuery.getConfiguredCube(systemConfiguredCubes,
                        type.getValue());
					if (targetCube != null)
					{
						resourceId.setReferringResourceID(ResourceIdFactory.getResourceID("cm",
								cubeType, targetCube.getConfiguredName(), null));
						hasChildren = true;
					}
					else
					{
						resourceId.setReferringResourceID(ResourceIdFactory.getResourceID("cm",
							cubeType, type.getValue().toString(), null));
					}
					p.setResourceId(resourceId.toString());
				}
			}
			// HasChildren is overwritten only when the participant carries that property.
			if (hasChildrenType != null)
			{
				hasChildrenType.setValue(Boolean.valueOf(hasChildren));
			}
		}
		context.setProperty("resourceID", currentResourceId);//$NON-NLS-1$
	}

    protected void executeCubeAction(IContext context, String qsStoreId, ExecuteResourceAction sAction, ArrayList<String> al) throws Exception
    {
        // The cube is named by the id of this resource's referring resource.
        ConsolidatedRolapConditionalMBeanCubeActionsHandler.executeCubeAction(context, qsStoreId, getResourceID().getReferringResourceID().getId(), sAction, false);
    }
}
