/*
 * Maps the cube state strings from RolapCubeStatusHandler to message ids, which the inherited doIt
 * localizes for the product locale and writes back into the requested property.
 */
package com.norbevia.admin.resource.v1_0;

import java.util.HashMap;
import java.util.Map;

public class RolapCubeStateHandler extends RolapCubeStatusHandler {

	protected final static String DEFAULT = "IDS_OPST_UNKNOWN_CAPTION";
	
	//convert the cube states to message ids for the portal
	private static final Map<String,String> statusMap = new HashMap<String,String>(){{
		put( RUNNING,  "IDS_PROP_CUBESTATE_RUNNING" );
		put( STOPPED,  "IDS_PROP_CUBESTATE_STOPPED" );
		put( STARTING, "IDS_PROP_CUBESTATE_STARTING" );
		put( STOPPING, "IDS_PROP_CUBESTATE_STOPPING" );
		put( DISABLED, "IDS_PROP_CUBESTATE_DISABLED" );
		put( PAUSED,   "IDS_PROP_CUBESTATE_PAUSED" );
		put( PAUSING,  "IDS_PROP_CUBESTATE_PAUSING" );
	}};
	
	
	@Override
	protected String getMappedValue( String key ) {
		if ( statusMap != null ) {
			String sRetValue = statusMap.get( key );
			if ( sRetValue != null ) {
				return sRetValue;
			}
		}
		// An unmapped or null state gets the unknown caption id, so localization still receives a
		// key.
		return DEFAULT;		
	}
	
}
