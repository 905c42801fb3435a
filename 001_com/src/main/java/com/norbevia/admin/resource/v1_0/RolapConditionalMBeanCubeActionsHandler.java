package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.common.ResourcePropertiesRetriever;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.v1_0.intf.IPropertiesHandler;
import com.norbevia.admin.resource.v1_0.intf.IResource;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.resource.v1_0.intf.IResourceProperty;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.admin.xts.XTSDetailsInstructionException;
import com.norbevia.admin.xts.XTSUserRecoverableInstructionException;
import com.norbevia.cps.cache.CacheException;
import com.norbevia.cps.services.IContext;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;

import java.util.ArrayList;
import java.util.List;

/**
 * Guards cube start, stop, restart and pause actions. If the action would affect other cubes, it
 * faults with those cubes' names, unless the user has already confirmed them through numbered
 * errorDetail context properties. The three flags are instance state: checkConditions sets them,
 * and getException reads them and may change them.
 */
public class RolapConditionalMBeanCubeActionsHandler extends MBeanByRefActionsHandler {

	private boolean isStartOperation = false;
	private boolean isStopOrRestartOrPauseOperation = false;
	private boolean isRestartOperation = false;
	
	public static String CONTEXT_ERROR_DETAIL_PREFIX = "errorDetail";

	private static final String START = "startCubes";
	private static final String FORCE_START = "forceStartCubes";

	private static final String RESTART = "restartCubes";
	
	private static final String FORCE_STOP = "forceStopCubes";
	private static final String STOP = "stopCubes";
	private static final String PAUSE = "pauseCubes";
	private static final String RUNNING_DEPENDENT_CUBES = "RunningDependentCubes";
	private static final String STOPPED_SOURCE_CUBES = "StoppedSourceCubes";

	
	/**
	 * extracts the cube name from the given resource id
	 * do not validate at this point that the found cube name is valid
	 * if no cube is found in the chain of referring resources, null is returned
	 * @param resourceId
	 * @return
	 * @throws BaseFaultType
	 */
	public static String extractCubeNameFromResourceId(IResourceID resourceId) throws BaseFaultType {
		if ( resourceId == null ) {
			return null;
		}
		// A type ending in "Cube" (for example rolapCube or rolapVirtualCube) ends the search. Any
		// other type walks up the referring chain until that chain runs out and null is returned.
		if (resourceId.getType().endsWith("Cube")) {
			return resourceId.getId();
		}
		else {
			return extractCubeNameFromResourceId(resourceId.getReferringResourceID());
		}
	}
	
	
	/**
	 * extracts the cube name from the given errorDetail property value
	 * do not validate at this point that the found cube name is valid
	 * if errorDetail is not a resource id, it is returned unchanged
	 * @param errorDetail
	 * @return
	 */
	public static String extractCubeNameFromErrorDetail(String errorDetail) {
		try {
			IResourceID resourceId =
				com.norbevia.admin.common.ResourceIdFactory.getResourceID(errorDetail);
			// An id that parses but has no cube anywhere in its chain yields null, not
			// errorDetail.
			return extractCubeNameFromResourceId(resourceId);
		} catch (BaseFaultType e) {
			// errorDetail was not a resourceId
			return errorDetail;
		}
	}

	
	/**
	 * Checks the conditions as defined for a given dispatcher instruction
	 */
	@Override
	protected void checkConditions(IContext context, MBeanActionType mat) throws XTSInstructionException, BaseFaultType {
		
		CogAdminLogger.getInstance().enter("RolapConditionalMBeanCubeActionsHandler::checkConditions", new Object[] { mat.getOperation() });
		int i = 1;
		String errorDetail = null;
		ArrayList<String> userConfirmedImpactedCubes = new ArrayList<String>();
		
		String operation = mat.getOperation();
		// forceStartCubes matches neither flag, so an already forced start skips every check.
		// forceStopCubes is still checked.
		isStopOrRestartOrPauseOperation = ( FORCE_STOP.equals(operation) || STOP.equals(operation) || RESTART.equals(operation)|| PAUSE.equals(operation) );
		isStartOperation = START.equals(operation);
		isRestartOperation = RESTART.equals(operation);
		if( isStartOperation || isStopOrRestartOrPauseOperation ) {
			// retrieve previous (confirmed) list of errorDetai(s)...
			do {
				// Reads errorDetail1, errorDetail2 and so on, stopping at the first missing
				// number. After a gap, later entries are never read. An entry that resolves to no
				// cube is skipped but does not stop the scan.
				errorDetail = (String)context.getProperty(CONTEXT_ERROR_DETAIL_PREFIX + i++);
				if ( errorDetail != null ) {
					String impactedCube = extractCubeNameFromErrorDetail(errorDetail);
					if ( impactedCube != null ) {
						CogAdminLogger.getInstance().debug("RolapConditionalMBeanCubeActionsHandler::checkConditions(): adding errorDetail: " + impactedCube);
						userConfirmedImpactedCubes.add(impactedCube);
					}
				}
			} while( errorDetail != null );

			// Stop, restart and pause look for running cubes that depend on the target. Start
			// looks for stopped source cubes.
			String targetPropertyName = (isStopOrRestartOrPauseOperation ? RUNNING_DEPENDENT_CUBES : STOPPED_SOURCE_CUBES);
			checkOperation(context, mat, userConfirmedImpactedCubes, targetPropertyName);

			// A restart runs both checks. If the dependents check throws, the sources check is not
			// reached.
			if ( isRestartOperation ) {
				// when restarting, also check for other impacted cubes
				checkOperation(context, mat, userConfirmedImpactedCubes, STOPPED_SOURCE_CUBES);
			}
		}
		CogAdminLogger.getInstance().exit("Exiting RolapConditionalMBeanCubeActionsHandler::checkConditions()");
	}	
	
	private void checkOperation(IContext context, MBeanActionType mat, ArrayList<String> userConfirmedImpactedCubes, String targetPropertyName) throws XTSDetailsInstructionException, BaseFaultType {

		String operation = mat.getOperation();
		CogAdminLogger.getInstance().enter("RolapConditionalMBeanCubeActionsHandler::checkOperation", new String[] { operation, targetPropertyName });

		try {
			IPropertiesHandler handler;
			IResource res = (IResource) context.getProperty("IResource");
			if (requiresCheck(res, targetPropertyName) ) {

				handler = null;
				handler = getSinglePropertyHandler(context, res.getResourceID(), targetPropertyName);
								
				// retrieve current list of errorDetail...
				handler.doIt(context);
				
				List<IResourceProperty> impactedCubes = handler.getPropertyList();
				CMResourceID cmResourceId = (CMResourceID)res.getResourceID();
				String targetCubeName = cmResourceId.getId();
				
				ArrayList<String> impactedCubeNames = new ArrayList<String>();
				// Every returned property value must be a List of cube names. Any other value
				// aborts with a fault.
				for( IResourceProperty impactedCube : impactedCubes ) {					
					if ( impactedCube.getValue() instanceof List ) { 
						for( String impactedCubeName : (List<String>)impactedCube.getValue() ) {
							impactedCubeNames.add(impactedCubeName);
						}
					} else {
						throw new BaseFaultType("Unable to acquire " + impactedCube.getValue() + " property for target cube", new Object[] {res.getResourceID()});					
					}
				}

				// No impacted cubes means the operation runs unchanged.
				if ( ! impactedCubeNames.isEmpty() ) {
					List<String> localizedImpactedCubeNames = getLocalizedCubeNames(context, impactedCubeNames);

					// Confirmation is checked against localized (defaultName) names, so confirmed
					// entries must match that form. Only a plain start can become forceStartCubes.
					// Stop-type operations and the restart sources check always fault when
					// impacted cubes remain.
					if ( isStartOperation && userHasAgreedToActionImpactedCubes(localizedImpactedCubeNames, userConfirmedImpactedCubes) ) {
						CogAdminLogger.getInstance().debug("RolapConditionalMBeanCubeActionsHandler::checkOperation:Check condition passed. It appears the user has confirmed the current impact list so setting action to 'forceStartCubes'");
						mat.setOperation(FORCE_START);
					}
					else {
						// The localized list can be empty even when names were found, if the
						// content store returns no match. In that case no fault is raised.
						if( localizedImpactedCubeNames.size() > 0) {
							CogAdminLogger.getInstance().debug("RolapConditionalMBeanCubeActionsHandler::checkOperation:Check condition failed. It appears the user has not confirmed the current impact list so throwing an XTSDetailsInstructionException");
							XTSDetailsInstructionException exception = getException(operation, targetCubeName, targetPropertyName);
							for( String impactedCubeName : localizedImpactedCubeNames ) {
								exception.addFaultDetail(impactedCubeName);
							}
							throw exception;
						}
					}
				}
			}
		}
		catch (CacheException exc) {
			// Cache failures reach callers only as BaseFaultType.
			throw new BaseFaultType(exc);
		}
		finally {
			CogAdminLogger.getInstance().exit("RolapConditionalMBeanCubeActionsHandler::checkOperation", new String[] { operation, targetPropertyName });
		}

	}
	
	
	/**
	 * obtain the localized names of the given cubes
	 * @param impactedCubeNames
	 * @return
	 */
	protected List<String> getLocalizedCubeNames(IContext context, List<String> impactedCubeNames ) throws BaseFaultType {
		return RolapCubeResource.getLocalizedCubeNames(context, impactedCubeNames);
	}

	
	protected IPropertiesHandler getSinglePropertyHandler(IContext context, IResourceID resourceId, String targetPropertyName) throws CacheException, BaseFaultType {
		return ResourcePropertiesRetriever.getInstance(context).getSinglePropertyHandler(
				context, resourceId.getType(), targetPropertyName);
	}
	
	protected IPropertiesHandler getPropertiesHandler(IContext context, IResourceID resourceId, ArrayList<String> properties) throws CacheException, BaseFaultType {
		return ResourcePropertiesRetriever.getInstance(context).getPropertiesHandler(
				context, resourceId.getType(), properties );
	}

	
	/**
	 * returns true if the userConfirmedImpactedCubes list 
	 * holds every item of the impactedCubes list; 
	 * otherwise, this method return false
	 * @param impactedCubes
	 * @param userConfirmedImpactedCubes
	 * @return
	 */
	private boolean userHasAgreedToActionImpactedCubes( 
			List<String> impactedCubes, 
			List<String> userConfirmedImpactedCubes )
	{
		// all impactedCubes items must be in the userConfirmedImpactedCubes list
		for (String impactedCube : impactedCubes)
		{
			// Exact, case-sensitive match. An empty impacted list counts as agreed, and duplicates
			// do not matter.
			if (!userConfirmedImpactedCubes.contains(impactedCube)) {
				// found an impactedCube item that wasn't confirmed by the user
				return false;
			}
		}
		return true;
	}

	
	private boolean requiresCheck(IResource res, String targetPropertyName) throws BaseFaultType {

		return true;
		
	}

	
	private XTSDetailsInstructionException getException(String operation, String targetCubeName, String targetPropertyName) {
		String key = null;
		// Example: stopCubes with RunningDependentCubes gives "error.stopcubes.hasDependents".
		// forceStopCubes uses the same key as stopCubes.
		if( isStopOrRestartOrPauseOperation && ! targetPropertyName.equals(STOPPED_SOURCE_CUBES)) {
			// check for dependent cubes
			if ( FORCE_STOP.equals(operation) ) {
				operation = STOP;
			}
			key = "error." + operation.toLowerCase() + ".hasDependents";
		} else {
			// check for stopped source cubes
			if ( isRestartOperation && targetPropertyName.equals(STOPPED_SOURCE_CUBES) ) {
				// A restart missing sources is reported as a start,
				// "error.recoverable.startcubes.confirmStartSources". Clearing the flag makes the
				// exception user-recoverable, and the flag stays cleared until the next
				// checkConditions.
				operation = "startCubes";
				isStopOrRestartOrPauseOperation = false;
			}
			key = "error.recoverable." + operation.toLowerCase() + ".confirmStartSources";
		}
		String[] args = { targetCubeName };
		// stop-type operations get a plain details exception, others a user-recoverable one
		return (isStopOrRestartOrPauseOperation ? new XTSDetailsInstructionException(key, args) : new XTSUserRecoverableInstructionException(key, args));  
	}
}
