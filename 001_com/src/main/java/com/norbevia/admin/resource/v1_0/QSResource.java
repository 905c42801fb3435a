package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.CMRequestHelper;
import com.norbevia.admin.common.ResourcePropertiesRetriever;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.resource.v1_0.intf.IPropertiesHandler;
import com.norbevia.admin.resource.v1_0.intf.IResourceProperty;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipParticipantType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.cache.CacheException;
import com.norbevia.cps.services.IContext;
import com.norbevia.xts.ext.XTSExt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class QSResource extends CMResource {
	public static String	PROPERTY_CHILDREN	= "ChildIDs";
	private List<String>	xqeCubeNames			= null;


	/**
	 * Builds the CM query request for a relationship message. The search paths cover this resource and every
	 * cube reported as its child.
	 * 
	 * @param requestedType
	 * @param inTxnContext
	 * @return the CM query request
	 * @throws BaseFaultType
	 */
	protected String buildRelationshipRequest(String requestedType, IContext inTxnContext) throws BaseFaultType {
		// Only "containedBy" is accepted, in any letter case.
		if (requestedType.equalsIgnoreCase("containedBy") == false) {
			// invalid type, throw error
			throw new BaseFaultType("error.qrbt.unsupportedtype", new String[] { requestedType }, null);
		}
		Locale tLocale = MessagesManagerFacade.createLocale((String) inTxnContext.getProperty("PRODUCT_LOCALE"));

		// generate QRBT properties list
		ArrayList<List<String>> childProps = getServiceProperties(inTxnContext, Constants.QRBT_RESPONSE_PROP_LIST,
				"dispatcher", tLocale);
		// build search path based on CM tree
		List<String> sSearchPaths = new ArrayList<String>();

		// and add the cubes.
		xqeCubeNames = getChildren(inTxnContext);
		// The data source's own store ID comes first, and the cube paths follow in XQE order.
		sSearchPaths.add(new StringBuffer("storeID(\"").append(getStoreID()).append("\")").toString());

		for (Iterator<String> iter = xqeCubeNames.iterator(); iter.hasNext();) {
			String childDefaultName = iter.next();
			// build search path for the child cube
			String sSearchPath = RolapCubeResource.getSearchPath(XTSExt.xmlencode(childDefaultName));
			sSearchPaths.add(sSearchPath);
		}

		return CMRequestHelper.buildCMQueryRequest(sSearchPaths, childProps);
	}

	/**
	 * Returns the first list-valued property from the children handler. If no property holds a
	 * list, the result is an empty list.
	 */
	protected List<String> getChildren(IContext context) throws CacheException, BaseFaultType {
		setContext(context);
		IPropertiesHandler handler = ResourcePropertiesRetriever.getInstance(context).getSinglePropertyHandler(context,
				getResourceType(), PROPERTY_CHILDREN);
		handler.doIt(context);

		for (Iterator iter = handler.iterator(); iter.hasNext();) {
			Object element = iter.next();

			if (IResourceProperty.class.isAssignableFrom(element.getClass())) {
				IResourceProperty prop = (IResourceProperty) element;
				Object value = prop.getValue();

				if (List.class.isAssignableFrom(value.getClass()))
					return (List<String>) value;
			}
		}
		return new ArrayList<String>();
	}

	/**
	 * This method will create a participant for the current resource (data source), but also will create a participant
	 * for every cube which is a child of the QS resource
	 * 
	 * @param relationship
	 * @param sType
	 * @param cmObjects
	 * @param listOfProperties
	 * @param inTxnContext
	 * @throws BaseFaultType
	 */
	protected void addQRBTParticipant(RelationshipType relationship, String sType, List<GenericCMObject> cmObjects,
			ArrayList<String> listOfProperties, IContext inTxnContext) throws BaseFaultType {
		// add health property to the list of interested properties
		listOfProperties.addAll(Constants.QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST);

		// count minus 1 to discard the dispatcher object as XQE only returns results for cubes.
		int cmCubeCount = cmObjects.size() - 1;
		// Localized names are used only if buildRelationshipRequest already filled xqeCubeNames on
		// this instance and both sides report the same count.
		boolean localizeDataSourceNames = xqeCubeNames != null
				&& cmHasSameNumberOfCubesAsXQE(cmCubeCount, xqeCubeNames.size());

		// build QRBT participants
		for (int i = 0; i < cmObjects.size(); i++) {
			GenericCMObject cmObj = cmObjects.get(i);
			String storeID = cmObj.getParameter("storeID", "");

			// getParameter defaults to "", so an empty string means the object has no store ID and
			// no participant is added for it.
			if (storeID == null || storeID.length() == 0) {
				// no store id, continue
				continue;
			}

			String type = cmObj.getType();
			// Drops any prefix up to the first colon, e.g. "a:dispatcher" becomes "dispatcher".
			int idx = type.indexOf(":");
			if (idx != -1) {
				type = type.substring(idx + 1);
			}

			RelationshipParticipantType p = null;

			if (storeID.equals(getStoreID())) {
				 
				// the data source itself: health comes from the consolidated dispatcher properties
				inTxnContext.setProperty("resourceMbeanType", "consolidated");
				inTxnContext.setProperty("resourceMbeanPattern", getConsolidatedMBeanNamePattern(inTxnContext));
				inTxnContext.setProperty("cmResourceType", "dispatcher");


				IPropertiesHandler healthHandler = ResourcePropertiesRetriever.getInstance(inTxnContext)
						.getPropertiesHandler(inTxnContext, "dispatcher",
								Constants.QRBT_RESPONSE_PROP_HEALTH_LIST);
				healthHandler.doIt(inTxnContext);
				resetContext(inTxnContext);

				CMResource cmRes = this;

				inTxnContext.setProperty("cmObject", cmObj);

				inTxnContext.setProperty("resourceMbeanPattern", cmRes.getMBeanNamePattern(inTxnContext));

				IPropertiesHandler handler = ResourcePropertiesRetriever.getInstance(inTxnContext).getPropertiesHandler(
						inTxnContext, cmRes.getResourceType(), listOfProperties);
								handler.doIt(inTxnContext);
				p = cmRes.generateQRBTPaticipant(handler, healthHandler, inTxnContext,
						type.equals("dispatcher"));

			}
			else {

				// cube
				String sResourceType = RolapCubeResource.mapObjectClassToResourceType(cmObj.getParameter(
						"objectClass", null));

				// An objectClass with no cube mapping is logged and skipped, so it adds no
				// participant.
				if (sResourceType == null) {
					if (CogAdminLogger.getInstance().isErrorEnabled()) {
						CogAdminLogger.getInstance().error("QSResource::addQRBTParticipant - unexpected resource type ("+sResourceType+") for store id "+storeID+", treat as no-op.");
					}
					continue;
				}
				
				// Index i - 1 pairs the CM object at position i with the XQE name at position i -
				// 1, so the data source object is expected at position 0. Example: CM objects 1
				// and 2 take XQE names 0 and 1.
				String rolapDataSourceName = localizeDataSourceNames ? xqeCubeNames.get(i - 1) : cmObj.getParameter(
						"defaultName", storeID);

				if (!localizeDataSourceNames && CogAdminLogger.getInstance().isErrorEnabled()) {
					CogAdminLogger
							.getInstance()
							.error(
									"QSResource::addQRBTParticipant - Unable to localize dynamic cube data source name "
											+ rolapDataSourceName
											+ " due to a cube integrity issue between CM & Dynamic Query");
				}

				// The cube ID points back to this data source through its referring resource ID.
				CMResourceID cubeResId = getCubeResourceId(sResourceType, rolapDataSourceName);

				Resource res = (Resource) ResourceLookupManager.getInstance().find(cubeResId);

				inTxnContext.setProperty("cmObject", cmObj);
				((RolapCubeResource) res).setContext(inTxnContext);
				// Use "QUERY" request for the cube to get the right properties
				IPropertiesHandler handler = ResourcePropertiesRetriever.getInstance(inTxnContext).getPropertiesHandler(
						inTxnContext, res.getResourceType(), listOfProperties);
				handler.doIt(inTxnContext); // reads the cube CM object
				// get health properties for the cube

				IPropertiesHandler healthHandler = ResourcePropertiesRetriever.getInstance(inTxnContext)
						.getPropertiesHandler(inTxnContext, res.getResourceType(),
								Constants.QRBT_RESPONSE_PROP_HEALTH_LIST);
				// The cube's health is read after its main properties, and both are read before
				// the context is reset.
				healthHandler.doIt(inTxnContext);
				resetContext(inTxnContext);

				p = res.generateQRBTPaticipant(handler, healthHandler, inTxnContext,
						type.equals("dispatcher"));
			}
			relationship.addParticipant(p);
		}
	}

	protected CMResourceID getCubeResourceId(String sResourceType, String datasourceName) throws BaseFaultType {
		CMResourceID cubeResId = new CMResourceID(sResourceType, datasourceName);
		// the cube refers back to this resource
		cubeResId.setReferringResourceID(new CMResourceID(getResourceType(), getStoreID()));
		return cubeResId;
	}

	/**
	 * Checks that CM and XQE report the same number of cubes; logs an error if they differ.
	 */
	private boolean cmHasSameNumberOfCubesAsXQE(int numberOfCubesInCM, int numberOfCubesInXQE) {
		// A mismatch is logged, and cube names then fall back to each CM object's defaultName.
		if (numberOfCubesInCM != numberOfCubesInXQE) {
			if (CogAdminLogger.getInstance().isErrorEnabled()) {
				CogAdminLogger
						.getInstance()
						.error(
								"QSResource::cmHasSameNumberOfCubesAsXQE - CM cube count is out of sync with XQE. The cubes will not be displayed. CM="
										+ numberOfCubesInCM + ", XQE=" + numberOfCubesInXQE);
			}
			return false;
		}

		return true;
	}

}
