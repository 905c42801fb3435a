/*
 * Implements the system-level administrative resource, which serves two kinds of requests. The
 * first is relationship queries: it builds a content-store query request for a relationship type,
 * and it separately turns a list of returned content-store objects into relationship participants.
 * Those participants are the system itself, services, dispatchers, and server or server-group
 * containers. The second is listing and cancelling interactive activities, which it does by
 * running the handler for the "InteractiveActivities" property and converting that handler's value
 * into a response. Methods pass state through the shared IContext: each one sets properties such
 * as "cmObject", "resourceMbeanPattern" or the operation request, calls the handler's doIt, and
 * then calls resetContext so the next handler does not see stale values.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.AdminMetadataRetriever;
import com.norbevia.admin.common.CMRequestHelper;
import com.norbevia.admin.common.COGAdminUtils;
import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.common.ResourcePropertiesRetriever;
import com.norbevia.admin.common.castor.CogadminCastorType;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.resource.v1_0.intf.ICancelInteractiveActivities;
import com.norbevia.admin.resource.v1_0.intf.IGetInteractiveActivities;
import com.norbevia.admin.resource.v1_0.intf.IPropertiesHandler;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.resource.v1_0.intf.IResourceProperty;
import com.norbevia.admin.ws.cogadmin.v1_0.ActivitySummaryType;
import com.norbevia.admin.ws.cogadmin.v1_0.ActivityType;
import com.norbevia.admin.ws.cogadmin.v1_0.CancelInteractiveActivities;
import com.norbevia.admin.ws.cogadmin.v1_0.CancelInteractiveActivitiesResponse;
import com.norbevia.admin.ws.cogadmin.v1_0.GetInteractiveActivities;
import com.norbevia.admin.ws.cogadmin.v1_0.GetInteractiveActivitiesResponse;
import com.norbevia.admin.ws.cogadmin.v1_0.PageType;
import com.norbevia.admin.ws.cogadmin.v1_0.StatusSummaryType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.QueryRelationshipsByType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.QueryRelationshipsByTypeResponse;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipParticipantType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.management.openmbean.CompositeData;

/**
 * System resource for relationship and interactive-activity operations. The protected hooks
 * isSupported, getSearchPath, getCMProps and addQRBTChildParticipant return defaults here. As a
 * result, relationship types not handled directly are rejected or produce no child participants
 * unless a subclass overrides those hooks.
 */
public class SystemResource extends Resource implements
		IGetInteractiveActivities, ICancelInteractiveActivities
{
	@Override
	public QueryRelationshipsByTypeResponse queryRelationshipsByType(
			QueryRelationshipsByType query, IContext context)
			throws BaseFaultType
	{
		return super.queryRelationshipsByType(query, context);
	}

	/**
	 * Builds the participants in two passes. For service queries, the first pass removes
	 * dispatchers from the object list and records each one's store ID and dispatcher path. The
	 * second pass handles each remaining object according to the relationship type. The system
	 * participant is always added to the relationship first, followed by either the per-object
	 * participants or, for servers and server groups, one participant per collected container.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
	protected void addQRBTParticipant(RelationshipType relationship,
			String relationshipType, List<GenericCMObject> cmObjects,
			ArrayList<String> listOfProperties, IContext context)
			throws BaseFaultType
	{
		// Collects the participants for services, dispatchers and child types. The servers and
		// servergroups branches never add to it, and it is replaced by container participants
		// after the loop.
		ArrayList listOfParticipant = new ArrayList(cmObjects.size());
		// Despite its name, this map is used both for servers (keyed by host) and for server
		// groups (keyed by group name). Each key maps to the first dispatcher object seen for it.
		HashMap servers = new HashMap();
		// Maps a dispatcher's store ID to its dispatcher path. It is filled only in the services
		// branch, where services look up their parent dispatcher's path through it.
		HashMap dispatchers = new HashMap();
		if (relationshipType.equals("services")
				|| AdminMetadataRetriever.isService(context,
						relationshipType))
		{
			// If dispatcher is defined as a service, the dispatcher is
			// included in the returned list with other services. It is
			// excluded from the list of services and no Relationship
			// Participant is created for the dispatcher.

			ArrayList tempCMObjects = new ArrayList(cmObjects.size());

			// Separates dispatchers from services. For example, the list [dispatcher A, service
			// S1, service S2] leaves {A's storeID: A's path} in the dispatcher map and [S1, S2] as
			// the object list.
			for (int i = 0; i < cmObjects.size(); i++)
			{
				GenericCMObject cmObj = cmObjects.get(i);
				String baseType = ResourceIdFactory.getResourceID(
						cmObj.getType(), null, context).getBaseType();
				if (baseType.equals("dispatcher"))
				{
					String storeID = cmObj
							.getParameter("storeID", "");
					String dispPath = cmObj.getParameter(
							"dispatcherPath", "");
					// A dispatcher without both a path and a store ID is dropped entirely: it is
					// neither recorded in the map nor kept in the object list.
					if (dispPath != null && dispPath.length() > 0
							&& storeID != null && storeID.length() > 0)
					{
						dispatchers.put(storeID, dispPath);
					} // if (dispPath != null && dispPath.length() > 0)
				} // if (baseType.equals("dispatcher"))
				else
				{
					tempCMObjects.add(cmObj);
				}
			} // for (int i = 0; i < cmObjects.size(); i++)
			// If every object was a dispatcher, the filtered list is empty and the original list
			// is kept, so those dispatchers still go through the second loop.
			if (tempCMObjects.size() > 0)
			{
				cmObjects = tempCMObjects;
			}
		}

		// The health handler is run only once, for the system resource under the "consolidated"
		// MBean type. That happens when listing dispatchers, or when listing services and at least
		// one dispatcher was recorded. The handler is then passed to every participant built
		// below.
		IPropertiesHandler healthHandler = null;
		ArrayList sysQRBTProps = null;
		if (relationshipType.equals("dispatchers")
				|| (dispatchers.size() > 0 && (relationshipType
						.equals("services") || AdminMetadataRetriever
						.isService(context, relationshipType))))
		{
			context.setProperty("resourceMbeanType", "consolidated");
			this.setContext(context);
			healthHandler = ResourcePropertiesRetriever.getInstance(context)
					.getPropertiesHandler(context, getResourceType(),
							Constants.QRBT_RESPONSE_PROP_HEALTH_LIST);
			healthHandler.doIt(context);
			resetContext(context);
			// The constant list is cloned because the requested properties are added to it later,
			// and that addition must not change the shared constant. When a health handler exists,
			// the list without health properties is used.
			sysQRBTProps = (ArrayList) Constants.QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST
					.clone();
		}
		else
		{
			sysQRBTProps = (ArrayList) Constants.QRBT_RESPONSE_PROP_LIST
					.clone();
		}

		for (int i = 0; i < cmObjects.size(); i++)
		{
			GenericCMObject cmObj = cmObjects.get(i);
			String storeID = cmObj.getParameter("storeID", "");
			IResourceID resId = ResourceIdFactory.getResourceID(cmObj.getType(),
					storeID, context);
			String baseType = resId.getBaseType();
			// The resource ID is resolved before this check, but an object with no store ID is
			// only logged and skipped.
			if (storeID == null || storeID.length() == 0)
			{
				CogAdminLogger.getInstance().warn(
						"addQRBTParticipant: Invalid Object");
				continue;
			}
			// The configuration object is turned into a synthetic "system" object carrying the
			// resolved ID and its objectClass, and is published in the context as "cmObject".
			if (baseType.equals("configuration"))
			{
				GenericCMObject sysCMObj = new GenericCMObject("system");
				sysCMObj.setParameter("storeID", resId.getId());
				sysCMObj.setParameter("objectClass", cmObj
						.getParameter("objectClass", ""));
				context.setProperty("cmObject", sysCMObj);
			} else
			{
				// A dispatcher uses its own path. Any other object looks up its parent's store ID
				// in the dispatcher map, which gives null when the parent was not recorded, for
				// example outside service queries.
				String dispPath = "";
				if (baseType.equals("dispatcher"))
				{
					dispPath = cmObj.getParameter(
							"dispatcherPath", "");
				} else
				{
					String parentStoreID = cmObj
							.getParameter("parent", "");
					dispPath = (String) dispatchers.get(parentStoreID);
				}
				// The object found for this ID is expected to be a CMResource, and the dispatcher
				// path is set on it before any handler runs.
				CMResource cmRes = (CMResource) ResourceLookupManager
						.getInstance().find(resId);
				cmRes.setDispatcherPath(dispPath);
				if (relationshipType.equals("servers"))
				{
					// Only dispatchers count as servers, keyed by the host parsed from the
					// dispatcher path. If the path cannot be parsed, the error is logged and that
					// object contributes no server.
					if (baseType.equals("dispatcher"))
					{
						try
						{
							HashMap names = COGAdminUtils
									.parseDispatcherPath(cmObj.getParameter(
											"dispatcherPath", ""));
							storeID = (String) names
									.get("host");
							addServerContainer(context, servers, storeID, cmObj);
						} // try
						catch (BaseFaultType e)
						{
							CogAdminLogger.getInstance().error(
									"Could not parse dispatcher path." ,e);
						} // catch (BaseFaultType e)
					} // if (baseType.equals("dispatcher"))
				}// if (relationshipType.equals("servers"))
				else if (relationshipType.equals("servergroups"))
				{
					String svrGroupName = cmObj.getParameter(
							"serverGroup", "");
					// A dispatcher with no server group falls into "DefaultServerGroup", and that
					// name is later replaced by a localized label in
					// buildQRBTContainerParticipants.
					if (svrGroupName == null || svrGroupName.length() == 0)
					{
						svrGroupName = "DefaultServerGroup";
					}
					addServerContainer(context, servers, svrGroupName, cmObj);
				}// if (relationshipType.equals("servergroups"))
				else if ((relationshipType.equals("dispatchers") && baseType
						.equals("dispatcher"))
						|| (relationshipType.equals("services") || AdminMetadataRetriever
								.isService(context, relationshipType)))
				{
					// Dispatchers (when listing dispatchers) and all objects in service queries
					// get their own participant. Their handler fetches the requested properties
					// plus the non-health list, because health comes from the shared
					// healthHandler.
					context.setProperty("cmObject", cmObj);
					context.setProperty("resourceMbeanPattern",
							cmRes.getMBeanNamePattern(context));
					ArrayList props = new ArrayList();
					props.addAll(listOfProperties);
					props.addAll(Constants.QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST);
					IPropertiesHandler handler = ResourcePropertiesRetriever
							.getInstance(context).getPropertiesHandler(context,
									cmRes.getResourceType(), props);
					handler.doIt(context);
					resetContext(context);
					// The path is read back from the resource after its handler has run. Only
					// objects whose resource reports a non-empty dispatcher path are added as
					// participants.
					dispPath = cmRes.getDispatcherPath(context);
					if (dispPath != null && dispPath.length() > 0)
					{
						RelationshipParticipantType p = cmRes
								.generateQRBTPaticipant(handler, healthHandler,
										context);
						listOfParticipant.add(p);
					}
				}// if (relationshipType.equals("dispatchers") && baseType.equals("dispatcher"))
				else
				{
					// Every other combination goes to the child hook, which does nothing in this
					// class.
					addQRBTChildParticipant(context, relationshipType, listOfProperties, listOfParticipant, healthHandler, cmObj, cmRes);
				}
			}
		} // for (int i = 0; i < cmObjects.size(); i++)

		// The system participant is built after the loop with the requested properties added to
		// its property list. It is added to the relationship before any other participant.
		setContext(context);
		sysQRBTProps.addAll(listOfProperties);
		IPropertiesHandler sysHandler = ResourcePropertiesRetriever.getInstance(
				context).getPropertiesHandler(context, getResourceType(),
				sysQRBTProps);
		sysHandler.doIt(context);
		RelationshipParticipantType participant = this
				.generateQRBTPaticipant(sysHandler, healthHandler, context,
						true);
		relationship.addParticipant(participant);
		resetContext(context);

		// Replacing the list loses nothing here, because for these two types the loop only filled
		// the container map.
		if (relationshipType.equals("servers"))
		{
			listOfParticipant = buildQRBTContainerParticipants(servers,
					"server", listOfProperties, context);
		} // if (relationshipType.equals("servers"))
		else if (relationshipType.equals("servergroups"))
		{
			listOfParticipant = buildQRBTContainerParticipants(servers,
					"serverGroup", listOfProperties,
					context);
		} // else if (relationshipType.equals("servergroups"))

		for (int i = 0; i < listOfParticipant.size(); i++)
		{
			RelationshipParticipantType p = (RelationshipParticipantType) listOfParticipant
					.get(i);
			relationship.addParticipant(p);
		}
	} // addQRBTParticipant

	/**
	 * Extension point for relationship types not handled above. This default adds no participant.
	 */
	protected void addQRBTChildParticipant(IContext context, String relationshipType, ArrayList listOfProperties, ArrayList listOfParticipant, IPropertiesHandler healthHandler, GenericCMObject cmObj, CMResource cmRes)
		throws BaseFaultType
    {
		// do nothing
    }

	/**
	 * Keeps the first object for each key and ignores later ones. For example, two dispatchers on
	 * the same host produce one server participant.
	 */
	protected void addServerContainer(IContext context, HashMap containerMap,
			String storeID, GenericCMObject cmObj) throws BaseFaultType
	{
		if (containerMap.get(storeID) == null)
		{
			containerMap.put(storeID, cmObj);
		} // if (containerMap.get(storeID) == null)
	} // addServerContainer

	/**
	 * Builds one participant of the given type per map entry, with the entry key as its ID. An
	 * empty map yields an empty list without fetching any properties. Both callers pass a non-null
	 * type, so the name comes from the key; with a null type, the name and type would be read from
	 * the stored object instead.
	 */
	protected ArrayList buildQRBTContainerParticipants(HashMap containerMap,
			String resourceType, ArrayList listOfProperties, IContext context)
			throws BaseFaultType
	{
		if (containerMap.isEmpty())
		{
			return new ArrayList();
		}
		ArrayList props = new ArrayList();
		props.addAll(listOfProperties);
		props.addAll(Constants.QRBT_RESPONSE_PROP_LIST);
		ArrayList listOfparticipants = new ArrayList();
		@SuppressWarnings("unchecked")
		Iterator it = containerMap.entrySet().iterator();
		while (it.hasNext())
		{
			@SuppressWarnings("unchecked")
			Map.Entry pair = (Map.Entry) it.next();
			String storeID = (String) pair.getKey();
			GenericCMObject participantCMObj = (GenericCMObject) pair
					.getValue();
	
			String defaultName = (resourceType != null) ? storeID
					: participantCMObj.getParameter("defaultName",
							"");
	
			// An empty or missing name falls back to "DefaultServerGroup", which the next check
			// then localizes.
			if (defaultName == null || defaultName.length() == 0)
			{
				defaultName = "DefaultServerGroup";
			}
			String participantResourceType = (resourceType != null) ? resourceType
					: ResourceIdFactory.getResourceID(
							participantCMObj.getType(), null, context)
							.getBaseType();
			IResourceID id = ResourceIdFactory.getResourceID(
					participantResourceType, storeID, context);
			Resource res = (Resource) ResourceLookupManager.getInstance().find(
					id);
	
			// The key "DefaultServerGroup" is shown as the "ui.defaultservergroup" message in the
			// locale taken from the PRODUCT_LOCALE context property.
			if (storeID != null && storeID.equals("DefaultServerGroup"))
			{
				Locale tLocale = MessagesManagerFacade
						.createLocale((String) context
								.getProperty("PRODUCT_LOCALE"));
				defaultName = MessagesManagerFacade.getInstance().getMessage(
						tLocale, "ui.defaultservergroup");
			}
	
			// The synthetic "serverContainer" object carries only the display name. It is set in
			// the context together with the resource's MBean pattern and ID before the handler
			// runs, and the context is reset after each entry.
			GenericCMObject cmObj = new GenericCMObject(
					"serverContainer");
			cmObj.setParameter("defaultName", defaultName);
			context.setProperty("cmObject", cmObj);
			context.setProperty("resourceMbeanPattern",
					res.getMBeanNamePattern(context));
			context.setProperty("resourceID", res.getResourceID());
			IPropertiesHandler handler = ResourcePropertiesRetriever
					.getInstance(context).getPropertiesHandler(context,
							res.getResourceType(), props);
			handler.doIt(context);
			// No health handler is passed for container participants.
			RelationshipParticipantType p = res.generateQRBTPaticipant(handler,
					null, context);
			listOfparticipants.add(p);
			resetContext(context);
		} // while(it.hasNext())
		return listOfparticipants;
	} // buildQRBTContainerParticipants

	/**
	 * Assembles the query text with CMRequestHelper. The system query for the shown configuration
	 * comes first, then an optional dispatcher query, then the main query for the requested type.
	 * If there is no search path or no properties, an "error.qrbt.unsupportedtype" fault is
	 * thrown.
	 */
	@Override
	protected String buildRelationshipRequest(String requestedType,
			IContext context) throws BaseFaultType
	{
		try
		{
			StringBuffer sSearchPath = new StringBuffer();
			ArrayList cmProps = new ArrayList();
			StringBuffer sDispSearchPath = new StringBuffer();
			ArrayList dispProps = new ArrayList();
			Locale tLocale = MessagesManagerFacade
					.createLocale((String) context
							.getProperty("PRODUCT_LOCALE"));

			if (requestedType
					.equalsIgnoreCase("dispatchers")
					|| requestedType
							.equalsIgnoreCase("servers")
					|| requestedType
							.equalsIgnoreCase("servergroups"))
			{
				// Dispatchers, servers and server groups all query the shown dispatchers.
				// dispatcherPath is always requested, because servers are keyed by the host parsed
				// from it. serverGroup is added only for server groups.
				sSearchPath.append("/configuration//dispatcher[@shown='true']");
				cmProps = ResourcePropertiesRetriever.getInstance(
						context).getiResourceCMProperties(
						"dispatcher",
						Constants.QRBT_RESPONSE_PROP_LIST, tLocale);
				PropertyType dispPath = new PropertyType(
						"dispatcherPath", "cm");
				dispPath.setCMObjectName("dispatcherPath");
				cmProps.add(dispPath);
				if (requestedType
						.equalsIgnoreCase("servergroups"))
				{
					PropertyType svrGroup = new PropertyType(
							"serverGroup", "cm");
					svrGroup.setCMObjectName("serverGroup");
					cmProps.add(svrGroup);
				}
			}// if dispatchers, servers or servergroups
			else if (requestedType
					.equalsIgnoreCase("services"))
			{
				String seviceFilter = genSearchPathServiceFilter(context);
				if (seviceFilter.length() == 0)
				{
					sSearchPath = new StringBuffer();
				}// if (seviceFilter.length() == 0)
				else
				{
					sSearchPath.append("/configuration//dispatcher[@shown='true']")
							.append("/*").append(seviceFilter);
					cmProps = getServiceProperties(context,
							Constants.QRBT_RESPONSE_PROP_LIST,
							"dispatcher", tLocale);
					// A separate dispatcher query returns each dispatcher's store ID and path, so
					// services can later be matched to their parent dispatcher.
					sDispSearchPath
							.append("/configuration//dispatcher[@shown='true']");
					populateServicePropsForCMRequest(cmProps, dispProps);
				}// if else
			}// else if services
			else if (AdminMetadataRetriever.isService(context, requestedType))
			{
				sSearchPath.append("/configuration//dispatcher[@shown='true']")
						.append("/*[@objectClass='").append(requestedType)
						.append("']");
				cmProps = ResourcePropertiesRetriever.getInstance(
						context).getiResourceCMProperties(requestedType,
						Constants.QRBT_RESPONSE_PROP_LIST, tLocale);
				sDispSearchPath
						.append("/configuration//dispatcher[@shown='true']");
				populateServicePropsForCMRequest(cmProps, dispProps);
			}// else if (AdminMetadataRetriever.isService(context,requestedType))
			else
			{
				// isSupported returns false in this class, so any other type faults here unless a
				// subclass overrides it.
				if (!isSupported(requestedType))
				{
					CogAdminLogger.getInstance().warn(
							"buildCMRequest: Unsupported Type");
					throw new BaseFaultType("error.qrbt.unsupportedtype",
							new String[] { requestedType }, null);
				} // if (!isSupported(requestedType))
				sSearchPath.append(getSearchPath(requestedType));
				cmProps = getCMProps(context, requestedType, tLocale);
			} // else

			// The system query fetches only storeID and objectClass, the two parameters that the
			// configuration branch of addQRBTParticipant reads.
			String sysSearchPath = "/configuration[@shown='true']";
			PropertyType sysStoreId = new PropertyType(
					"storeID", "cm");
			sysStoreId.setCMObjectName("storeID");
			PropertyType sysObjectClass = new PropertyType(
					"objectClass", "cm");
			sysObjectClass.setCMObjectName("objectClass");
			ArrayList sysProps = new ArrayList();
			sysProps.add(sysStoreId);
			sysProps.add(sysObjectClass);

			if (sSearchPath.length() > 0 && cmProps.size() > 0)
			{
				StringBuffer req = CMRequestHelper.startCMQueryRequest();
				CMRequestHelper.appendQueryRequest(req, sysSearchPath, sysProps);
				// The read-permission and shown filter is appended to the dispatcher and main
				// paths but not to the system path.
				if (sDispSearchPath.length() > 0 && dispProps.size() > 0)
				{
					CMRequestHelper.appendQueryRequest(req, sDispSearchPath
							.append("[permission('read') and @shown='true']")
							.toString(), dispProps);

				}
				CMRequestHelper.appendQueryRequest(req, sSearchPath.append(
						"[permission('read') and @shown='true']").toString(),
						cmProps);
				CMRequestHelper.endCMQueryRequest(req);
				return req.toString();
			}
			CogAdminLogger.getInstance()
					.warn("buildCMRequest: Unsupported Type");
			throw new BaseFaultType("error.qrbt.unsupportedtype",
					new String[] { requestedType }, null);
		} // try
		catch (BaseFaultType e)
		{
			// Rethrown unchanged so that specific fault codes such as the unsupported-type code
			// reach the caller. Any other exception is logged and wrapped as "error.exception".
			throw e;
		} // catch (BaseFaultType e)
		catch (Exception e)
		{
			CogAdminLogger.getInstance().error("buildCMRequest", e);
			throw new BaseFaultType("error.exception", e);
		} // catch (Exception e)
	} // buildRelationshipRequest

	/**
	 * Default hooks for types outside dispatchers and services. Each one returns false or null.
	 */
	protected boolean isSupported(String relationshipType)
	{
		return false;
	}

	protected String getDispatcherSearchPath(String requestedType)
	{
		return null;
	}

	protected String getSearchPath(String requestedType)
	{
		return null;
	}

	protected ArrayList getCMProps(IContext context, String resourceType,
			Locale locale)
	{
		return null;
	}

	/**
	 * Adds "parent" to the service properties, which is used to find the parent dispatcher's path.
	 * Adds dispatcherPath and storeID to the dispatcher query, which fill the dispatcher map.
	 */
	private void populateServicePropsForCMRequest(ArrayList cmProps,
			ArrayList dispProps)
	{
		PropertyType parent = new PropertyType("parent",
				"cm");
		parent.setCMObjectName("parent");
		cmProps.add(parent);

		PropertyType dispPath = new PropertyType("dispatcherPath",
				"cm");
		dispPath.setCMObjectName("dispatcherPath");
		dispProps.add(dispPath);

		PropertyType dispStoreId = new PropertyType("storeID",
				"cm");
		dispStoreId.setCMObjectName("storeID");
		dispProps.add(dispStoreId);
	}

	@Override
	public String getMBeanNamePattern(IContext context)
	{
		// The system MBean pattern is built with the "group=System" key.
		return getMBeanNameWithServiceTypePattern(context, "group=System");
	}

	@Override
	protected void setContext(IContext context)
	{
		// Publishes the system search path, MBean pattern, resource type and this resource before
		// a system-level handler runs. A null context is ignored.
		if (context != null)
		{
			context.setProperty("cmSearchPath",
					"/configuration[@shown='true']");
			context.setProperty("resourceMbeanPattern",
					getMBeanNamePattern(context));
			context.setProperty("cmResourceType",
					getResourceType());
			context.setProperty("IResource", this);
		}
	}

	/**
	 * Method: getInteractiveActivities
	 * 
	 * description: Used to retrieve Interactive Activities information.
	 * 
	 * Exceptions: BaseFaultType - if no handler or no value is available
	 * for the InteractiveActivities property
	 * 
	 * @param request
	 *            - the GetInteractiveActivities operation type.
	 * @param context
	 * @return The operation response type GetInteractiveActivitiesResponse.
	 */
	@Override
	public GetInteractiveActivitiesResponse getInteractiveActivities(
			GetInteractiveActivities request, IContext context)
			throws BaseFaultType
	{
		// Looks up the single handler for "InteractiveActivities" and hands it the request through
		// the context key "getInteractiveActivitiesRequest". Only the first property's value is
		// converted. A missing handler or an empty property list is logged and raised as
		// "error.interactiveactivities.general".
		IPropertiesHandler pHandler = ResourcePropertiesRetriever.getInstance(
				context).getSinglePropertyHandler(context, this.getResourceType(),
				"InteractiveActivities");

		if (pHandler != null)
		{
			context.setProperty("getInteractiveActivitiesRequest",
					request);

			pHandler.doIt(context);
			ArrayList propList = pHandler.getPropertyList();
			if (propList != null && propList.size() > 0)
			{
				IResourceProperty prop = (IResourceProperty) propList.get(0);
				Object value = prop.getValue();
				return genInteractiveActivitesResponse(value);
			} // if (propList != null && propList.size() > 0)
		} // if null != pHandler

		CogAdminLogger
				.getInstance()
				.error(
						"GetInteractiveActivities: Couldn't get mbean handler for system resource property 'InteractiveActivities'.");

		throw new BaseFaultType("error.interactiveactivities.general");
	}

	/**
	 * generate out response of getInteractiveActivities from mbean call
	 * response
	 * 
	 * @param value
	 *            - the return value of mbean call.
	 * @return The operation response type GetInteractiveActivitiesResponse.
	 */
	private GetInteractiveActivitiesResponse genInteractiveActivitesResponse(
			Object value)
	{
		// A value that is not an Object[] produces a response with no activities, default page
		// info and a "total" of 0. An array is read as [PageType, CompositeData[] of activities,
		// status summary].
		GetInteractiveActivitiesResponse response = new GetInteractiveActivitiesResponse();
		PageType resultPageInfo = null;
		Object statusSummaryMap = null;
		if (value != null
				&& Object[].class.isAssignableFrom(value.getClass()))
		{
			Object[] valueObj = (Object[]) value;
			resultPageInfo = (PageType) valueObj[0];
			statusSummaryMap = valueObj[2];

			CompositeData[] activityList = (CompositeData[]) valueObj[1];
			if (activityList != null)
			{
				for (int i = 0; i < activityList.length; i++)
				{
					CompositeData data = activityList[i];
					if (data != null)
					{
						ActivityType activity = new ActivityType();
						// Every item of each activity's composite becomes a name and string
						// property, with null values written as "".
						Set keyset = data.getCompositeType().keySet();
						for (Iterator iter = keyset.iterator(); iter.hasNext();)
						{
							String itemName = (String) iter.next();
							Object itemValue = data.get(itemName);
							if (itemName
									.equalsIgnoreCase("StartTime")
									|| itemName
											.equalsIgnoreCase("RequestTime"))
							{
								// StartTime and RequestTime are converted only when they are Long
								// milliseconds. For example, 0L becomes the XML Schema timestamp
								// of the epoch, while other value types are passed through with
								// toString.
								if (itemValue != null
										&& Long.class == itemValue.getClass())
								{
									Date aDate = new Date(
											((Long) itemValue).longValue());
									itemValue = COGAdminUtils.XMLSchemaDateFormat
											.getTimeStamp(aDate);
								}
							}
							if (itemName != null && itemName.length() > 0)
							{
								com.norbevia.admin.ws.cogadmin.v1_0.PropertyType property = new com.norbevia.admin.ws.cogadmin.v1_0.PropertyType();
								property.setName(itemName);
								property.setContent((itemValue == null) ? ""
										: itemValue.toString());
								activity.addProperty(property);
							}
						}
						response.addActivity(activity);
					}
				}
			}
		}
		// Without page info from the handler, a default page is used: start 1, end 1, maxObjects 0
		// and more false.
		if (resultPageInfo == null)
		{
			resultPageInfo = new PageType();

			com.norbevia.admin.ws.cogadmin.v1_0.PropertyType resultPageProperty = new com.norbevia.admin.ws.cogadmin.v1_0.PropertyType();
			resultPageProperty.setName("start");
			resultPageProperty.setContent("1");
			resultPageInfo.addPageProperty(resultPageProperty);

			resultPageProperty = new com.norbevia.admin.ws.cogadmin.v1_0.PropertyType();
			resultPageProperty.setName("end");
			resultPageProperty.setContent("1");
			resultPageInfo.addPageProperty(resultPageProperty);

			resultPageProperty = new com.norbevia.admin.ws.cogadmin.v1_0.PropertyType();
			resultPageProperty.setName("maxObjects");
			resultPageProperty.setContent("0");
			resultPageInfo.addPageProperty(resultPageProperty);

			resultPageProperty = new com.norbevia.admin.ws.cogadmin.v1_0.PropertyType();
			resultPageProperty.setName("more");
			resultPageProperty.setContent("false");
			resultPageInfo.addPageProperty(resultPageProperty);
		}
		response.setPageInfo(resultPageInfo);

		ActivitySummaryType summary = new ActivitySummaryType();
		int statusCount = 0;
		// Two summary shapes are accepted: a HashMap of status to long[], where the first element
		// is the count, or a CompositeData of status to Long. For example, {"running": long[]{3}}
		// adds one entry, "running" 3. Empty status names and negative counts are skipped.
		if (statusSummaryMap != null)
		{
			// This is an exact class check, so a HashMap subclass goes to the CompositeData branch
			// and adds nothing there.
			if (statusSummaryMap.getClass() == HashMap.class)
			{
				HashMap statusCounts = (HashMap) statusSummaryMap;
				Set keyset = statusCounts.keySet();
				for (Iterator iter = keyset.iterator(); iter.hasNext();)
				{
					String status = iter.next().toString();
					Object valueObj = statusCounts.get(status);
					if (status != null && valueObj != null)
					{
						long count = ((long[]) valueObj)[0];
						if (status.length() > 0 && count >= 0)
						{
							addStatusSummaryType(summary, status, count);
							statusCount++;
						}
					}
				}
			}
			else
			{
				if (CompositeData.class
						.isAssignableFrom(statusSummaryMap.getClass()))
				{
					CompositeData statusCounts = (CompositeData) statusSummaryMap;
					Set keyset = statusCounts.getCompositeType().keySet();
					for (Iterator iter = keyset.iterator(); iter.hasNext();)
					{
						String status = iter.next().toString();
						Object valueObj = statusCounts.get(status);
						if (status != null && valueObj != null)
						{
							long count = ((Long) valueObj).longValue();
							if (status.length() > 0 && count >= 0)
							{
								addStatusSummaryType(summary, status, count);
								statusCount++;
							}
						} // if
					} // for
				} // if
			} // else
		} // if
		// When no usable count was found, a "total" of 0 is added so the summary is never empty.
		if (statusCount == 0)
		{
			addStatusSummaryType(summary, "total", 0);
		}
		response.setSummary(summary);

		return response;
	}// genInteractiveActivitesResponse

	/**
	 * sub routine to add a StatusSummaryType to the given ActivitySummaryType
	 * 
	 * @param summary
	 *            - previously created ActivitySummaryType
	 * @param status
	 *            - status of the summary
	 * @param count
	 *            - status count information
	 */
	private void addStatusSummaryType(ActivitySummaryType summary,
			String status, long count)
	{
		StatusSummaryType summaryType = new StatusSummaryType();
		summaryType.setStatus(status);
		// The count is written as a decimal string, for example 3 becomes "3".
		summaryType.setContent(String.valueOf(count));
		summary.addStatusSummary(summaryType);
	}

	/**
	 * Method: cancelInteractiveActivities
	 * 
	 * description: Used to cancel Interactive Activities by request ID.
	 * 
	 * Exceptions: BaseFaultType - if no handler or no value is available
	 * for the InteractiveActivities property
	 * 
	 * @param request
	 *            - the CancelInteractiveActivities operation type.
	 * @param context
	 * @return The operation response type
	 *         CancelInteractiveActivitiesResponse.
	 */
	@Override
	public CancelInteractiveActivitiesResponse cancelInteractiveActivities(
			CancelInteractiveActivities request, IContext context)
			throws BaseFaultType
	{
		// Same flow as getInteractiveActivities, with the request under
		// "cancelInteractiveActivitiesRequest" and the fault code
		// "error.interactiveactivities.cancel.general".
		IPropertiesHandler pHandler = ResourcePropertiesRetriever.getInstance(
				context).getSinglePropertyHandler(context, this.getResourceType(),
				"InteractiveActivities");

		if (pHandler != null)
		{
			context.setProperty("cancelInteractiveActivitiesRequest",
					request);

			pHandler.doIt(context);
			ArrayList propList = pHandler.getPropertyList();
			if (propList != null && propList.size() > 0)
			{
				IResourceProperty prop = (IResourceProperty) propList.get(0);
				Object value = prop.getValue();
				return genCancelInteractiveActivitiesResponse(value);
			} // if (propList != null && propList.size() > 0)
		} // if

		CogAdminLogger
				.getInstance()
				.error(
						"CancelInteractiveActivities: Couldn't get mbean handler for system resource property 'InteractiveActivities'.");

		throw new BaseFaultType("error.interactiveactivities.cancel.general");
	}

	/**
	 * generate out response of cancelInteractiveActivities from mbean call
	 * response
	 * 
	 * @param value
	 *            - the return value of mbean call.
	 * @return The operation response type
	 *         CancelInteractiveActivitiesResponse.
	 */
	private CancelInteractiveActivitiesResponse genCancelInteractiveActivitiesResponse(
			Object value)
	{
		CancelInteractiveActivitiesResponse response = new CancelInteractiveActivitiesResponse();
		if (value != null
				&& Object[].class.isAssignableFrom(value.getClass()))
		{
			// The value is read as three parallel String arrays: request IDs, dispatchers and
			// responses. There is one Result per response, indexed by position.
			Object[] results = (Object[]) value;
			String[] ids = ((String[]) results[0]);
			String[] dispatchers = ((String[]) results[1]);
			String[] responses = ((String[]) results[2]);
			if (responses != null && responses.length > 0)
			{
				Object[] listOfResults = new Object[responses.length];
				for (int i = 0; i < responses.length; i++)
				{
					CogadminCastorType cct = new CogadminCastorType("Result");
					CogadminCastorType reqId = new CogadminCastorType(
							"RequestID");
					// A missing ID or dispatcher array, or a null entry, becomes "". For example,
					// two responses with a null ID array give two Results with an empty RequestID.
					reqId
							.setValue((ids == null || ids[i] == null) ? ""
									: ids[i]);
					cct.addAttribute(reqId);
					CogadminCastorType disp = new CogadminCastorType(
							"DispatcherName");
					disp
							.setValue((dispatchers == null || dispatchers[i] == null) ? ""
									: dispatchers[i]);
					cct.addAttribute(disp);
					cct.setValue(responses[i]);
					listOfResults[i] = cct;
				}
				// A null or empty responses array leaves the response without any result objects.
				response.setAnyObject(listOfResults);
			}
		}
		return response;
	}
}
