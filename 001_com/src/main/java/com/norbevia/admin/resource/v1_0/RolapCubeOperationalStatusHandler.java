/*
 * Maps the cube state strings defined in RolapCubeStatusHandler to operational status values,
 * which the inherited doIt then passes to localize and writes back into the property. Running maps
 * to available, stopped and disabled map to unavailable, and the starting, stopping, paused and
 * pausing states map to partially available.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.ws.wsdm.muws2.v1_1.OperationalStatusType;

import java.util.HashMap;
import java.util.Map;

public class RolapCubeOperationalStatusHandler extends RolapCubeStatusHandler {

	private static final Map<String,String> statusMap = new HashMap<String,String>(){{
		put( RUNNING,  OperationalStatusType.AVAILABLE.toString() );
		put( STOPPED,  OperationalStatusType.UNAVAILABLE.toString() );
		put( STARTING, OperationalStatusType.PARTIALLYAVAILABLE.toString() );
		put( STOPPING, OperationalStatusType.PARTIALLYAVAILABLE.toString() );
		put( DISABLED, OperationalStatusType.UNAVAILABLE.toString() );
		put( PAUSED,   OperationalStatusType.PARTIALLYAVAILABLE.toString() );
		put( PAUSING,  OperationalStatusType.PARTIALLYAVAILABLE.toString() );
	}};
	
	@Override
	protected String getMappedValue( String key ) {
		if ( statusMap != null ) {
			String sRetValue = statusMap.get( key );
			if ( sRetValue != null ) {
				return sRetValue;
			}
		}
		// Any state not in the map, including null, falls back to unknown.
		return OperationalStatusType.UNKNOWN.toString();		
	}

}
