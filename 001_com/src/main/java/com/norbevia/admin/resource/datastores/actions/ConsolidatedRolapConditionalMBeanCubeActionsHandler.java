package com.norbevia.admin.resource.datastores.actions;

import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.resource.datastores.CacheableQuery;
import com.norbevia.admin.resource.datastores.CubeConfigurationQuery;
import com.norbevia.admin.resource.v1_0.MBeanActionType;
import com.norbevia.admin.resource.v1_0.Resource;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.admin.resource.v1_0.RolapConditionalMBeanCubeActionsHandler;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.ws.cogadmin.v1_0.ExecuteResourceAction;
import com.norbevia.admin.ws.cogadmin.v1_0.ExecuteResourceActionResponse;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.admin.xts.XTSDetailsInstructionException;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.services.IContext;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * Consolidate actions for the cube allowing the configured query
 * services the opportunity to execute the action(s) and to skip
 * if the query service is not configured for the cube.
 * 
 * Also, detect any dependency through exception details and prompt the user to 
 * force the action.
 */
public class ConsolidatedRolapConditionalMBeanCubeActionsHandler
		extends RolapConditionalMBeanCubeActionsHandler
{	
	// max # of times we retry force action on dependent cubes
	private static final int MAX_RETRY_COUNT = 5;
	
	/**
	 * Resources other than rolapCube and rolapVirtualCube fan the action out to every query
	 * service that has the cube configured. Cube resources run the action directly and follow up
	 * on dependency details.
	 */
	@Override
	public void doIt(IContext context) throws BaseFaultType
	{		
		IResourceID currentResourceId = (IResourceID)context.getProperty("resourceID");
		// we are only supporting one action per cube.
		MBeanActionType actionType = (MBeanActionType)getActionList().get(0);
		ExecuteResourceAction executeAction = new ExecuteResourceAction();
		executeAction.setName(actionType.getID().toString()); // always just one action
		
		// if we are a specific query service cube then 
		if (!"rolapCube".equals(currentResourceId.getType()) && !"rolapVirtualCube".equals(currentResourceId.getType()))
		{
			// On this path the referring id is the cube name.
			String cubeName = currentResourceId.getReferringResourceID().getId();
			try
			{
				CubeConfigurationQuery cubeConfigQuery = CubeConfigurationQuery.getInstance();
				/*
				 * Get the list of query services
				 */
				CacheableQuery qsQuery = new CacheableQuery();
				qsQuery.setSearchPath("/configuration//queryService");
				qsQuery.addProperty("storeID");
				List<GenericCMObject> responseList = qsQuery.execute(context);

				boolean success = false;
				List<BaseFaultType> fail = new ArrayList<BaseFaultType>();
				for (GenericCMObject cmQsObj:responseList)
				{
					String qsStoreId = cmQsObj.getParameter("storeID", null);
					// Query services without this cube configured are skipped without error.
					if (cubeConfigQuery.getQueryServiceConfiguredCubes(context, qsStoreId, false).contains(cubeName))
					{
						try
						{
							executeCubeAction(context, qsStoreId, cubeName, executeAction, false);
							success = true;
						}
						catch (BaseFaultType e)
						{
							// reveal dependencies
							// for admintask UI to confirm force impacts
							if (e.getRootCause() instanceof XTSDetailsInstructionException)
							{								
			                     // A dependency details fault is rethrown at once so the UI can
			                     // ask the user to confirm. The remaining query services are not
			                     // tried.
			                     throw e;	                
							}
							
							fail.add(e);
						}
					}
				}
				// Some succeeded and some failed gives a partial exception listing the failures.
				// All failed gives the first failure.
				// None succeeded with no failures means the cube is configured nowhere.
				if (success && fail.size() > 0)
				{
					throw new XTSPartialInstructionException("Errors occurred executing consolidated action:" + actionType.getOperation() + " on cube:" + cubeName
							, fail.toArray(new Exception[fail.size()]));
				}
				else if (fail.size() > 0)
				{
					throw fail.get(0);
				}
				else if (!success && fail.size() == 0)
				{
					throw new XTSInstructionException("Unable to execute action:" + actionType.getOperation() + " on cube:" + cubeName + ". The the cube is not configured.");
				}
				// restore the original resourceID back in the context
				context.setProperty("resourceID", currentResourceId);		
				
			}
			catch (BaseFaultType e)
			{
				throw e;
			}
			catch (Exception e)
			{
				throw new BaseFaultType(e);
			}
		}
		else
		{
			// just execute the action
			try
			{
				super.doIt(context);
			}
			catch (BaseFaultType e)
			{
				// reveal impacts to user so admintask UI can prompt
				int retryCount = 0;
				// The count is stored under "retryCount" plus the resource id by
				// executeCubeAction. When it is absent, counting starts at 0.
				Object oRetryCount = ContextCache.getProperty(context, "retryCount" + currentResourceId);
				if (oRetryCount != null)
				{
					retryCount = Integer.parseInt(oRetryCount.toString());
				}
				
				// With force off, only cubes the user has already confirmed are acted on.
				boolean force = 
					false;

				// The referring id of the cube is passed on as the query service store id.
				String dispStoreId = currentResourceId.getReferringResourceID().getId();
				String cubeName = currentResourceId.getId();			
				
				if (e.getRootCause() instanceof XTSDetailsInstructionException)
				{
					executeCubeActionOnDependentCubes(context, dispStoreId,
							cubeName, executeAction, force, retryCount, e);
				}
				else
				{
					throw e;
				}
			}
		}
	}
	
	public static ExecuteResourceActionResponse executeCubeAction(
			IContext context, String qsStoreId, String cubeName,
			ExecuteResourceAction sAction, boolean force) throws BaseFaultType
	{
		return executeCubeAction(context, qsStoreId, cubeName, sAction, force, 0);
	}	
	
	/**
	 * Overwrites resourceID and IResource in the shared context. Callers that need the originals
	 * must restore them.
	 */
	private static ExecuteResourceActionResponse executeCubeAction(IContext context, String qsStoreId, String cubeName, ExecuteResourceAction sAction, boolean force, int retryCount)
	throws BaseFaultType
	{
		try
		{
			IResourceID qsResourceID = ResourceIdFactory.getResourceID("cm", "queryService", qsStoreId, null);			
			IResourceID cubeResourceID = ResourceIdFactory.getResourceID("cm", "rolapCube", cubeName, qsResourceID);
			
			context.setProperty("resourceID",cubeResourceID);
					
			Resource cubeResource = (Resource) ResourceLookupManager.getInstance().find(cubeResourceID); 
			context.setProperty("IResource", cubeResource);
			// While caching is disabled this write does nothing, so the count is not recorded.
			ContextCache.setProperty(context, "retryCount" + cubeResourceID, retryCount);
			
			return cubeResource.executeResourceAction(sAction, context);
		}
		catch (BaseFaultType e)
		{
			// reveal impacts to user so admintask UI can prompt
			if (e.getRootCause() instanceof XTSDetailsInstructionException)
			{
				// Recurses through executeCubeActionOnDependentCubes, bounded by MAX_RETRY_COUNT.
				return executeCubeActionOnDependentCubes(context, qsStoreId,
						cubeName, sAction, force, retryCount, e);
			}
			else
			{
				throw e;
			}
		}
	}

	protected static ExecuteResourceActionResponse executeCubeActionOnDependentCubes(
			IContext context, String qsStoreId, String cubeName,
			ExecuteResourceAction sAction, boolean force, int retryCount,
			BaseFaultType detailsFault) throws BaseFaultType
	{
		// collect the cube names the user has confirmed from the error details in the context
		ArrayList<String> userConfirmedImpactedCubes = new ArrayList<String>();
		String errorDetail = null;
		// Detail keys are read from suffix 1 upward and stop at the first missing one. With
		// suffixes 1, 2 and 4, only 1 and 2 are read.
		int i = 1;
		do
		{
			errorDetail = (String)context.getProperty(
					CONTEXT_ERROR_DETAIL_PREFIX + i++);
			
			if (errorDetail != null)
			{
				errorDetail = extractCubeNameFromErrorDetail(errorDetail);
				
				if (CogAdminLogger.getInstance().isDebugEnabled())
				{
					CogAdminLogger.getInstance().debug("RolapConditionalMBeanCubeActionsHandler::checkConditions(): adding errorDetail: " + errorDetail);
				}
				
				userConfirmedImpactedCubes.add(errorDetail);		
				
			}
		}
		while (errorDetail != null);
		
		//tell the command to only execute the action on the cubes whose dependencies the
		//user has been shown and confirmed in the previous try
		try
		{
			//clear context cache as we'll need to actually 
			// re-query for current state of resources
			ContextCache.clear(context);
			// The root cause must be an XTSDetailsInstructionException. Both callers check this
			// before calling.
			executeActionsOnConfirmedCubesInDetailsException(context, 
					(XTSDetailsInstructionException)detailsFault.getRootCause(),
					userConfirmedImpactedCubes, qsStoreId, sAction, force);
		}
		catch (XTSDetailsInstructionException e)
		{
			// Dependencies still unconfirmed go back as a fault so the UI can prompt again.
			throw new BaseFaultType(e);
		}
		
		// Compares before incrementing. Starting from 0, retries run with counts 1 through 5, and
		// a count of 5 stops, giving five retries at most.
		if (retryCount++ < MAX_RETRY_COUNT)
		{
			return executeCubeAction(context, qsStoreId, cubeName, sAction, force, retryCount); 
		}
		
		String msg = new StringBuilder().append("executeCubeAction ").append(sAction.getName())
			.append(" on cube:")
			.append(cubeName)
			.append(" qsStoreId:")
			.append(qsStoreId)
			.append(" failed after maximum ")
			.append(MAX_RETRY_COUNT)
			.append(" unsuccessful attempts.").toString();
		
		if (CogAdminLogger.getInstance().isWarnEnabled())
		{
			CogAdminLogger.getInstance().warn(msg);
		}
		
		throw new BaseFaultType(msg);
	}
	
	private static List selectNodes(Element e, String xPath) {
		return e.selectNodes(xPath);
	}	
	
	public static void executeActionsOnConfirmedCubesInDetailsException(IContext context, XTSDetailsInstructionException e,
			List<String> userConfirmedImpactedCubes, String qsStoreId, ExecuteResourceAction sAction, boolean force)
		throws XTSDetailsInstructionException, BaseFaultType
	{
		// CONTENT_LOCALE must be set in the context for the locale to be built.
		Element currentFaultElement = e.getFaultXML(
				MessagesManagerFacade.createLocale((String)context.getProperty("CONTENT_LOCALE")), false);
		// The text of every exceptionDetail element is taken as a dependent cube name.
		List<Element> exceptionDetails = 
			selectNodes(currentFaultElement, "*//*[local-name()='exceptionDetail']");
		
		// disable caching while acting on the cubes themselves
		// because we will need to be requerying for up to date resource state
		ContextCache.disableCaching(context);
		for (Element myDetail:exceptionDetails)
		{
			String dependentCubeName = myDetail.getText();
			// Force acts on every dependent cube. Otherwise the first unconfirmed cube ends the
			// loop, after the confirmed cubes before it have already run.
			if (force || userConfirmedImpactedCubes.contains(dependentCubeName))
			{
				// ensure we are acting only on the relevant cube, and not all cubes on the query service
				try
				{
					executeCubeAction(context, qsStoreId, dependentCubeName, sAction, force);
				}
				catch (BaseFaultType fault)
				{
					ContextCache.enableCaching(context);
					throw fault;
				}
			}
			else
			{
				//else rethrow the details exception with the cube impacts that are left
				ContextCache.enableCaching(context);
				throw e;
			}
		}
		ContextCache.enableCaching(context);
	}	
	
}
