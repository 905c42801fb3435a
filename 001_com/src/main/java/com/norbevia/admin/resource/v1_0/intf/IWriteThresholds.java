package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.cogadmin.v1_0.WriteThresholds;
import com.norbevia.admin.ws.cogadmin.v1_0.WriteThresholdsResponse;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

/**
 * Overwrites any existing threshold value rather than merging with it; failures surface as
 * BaseFaultType.
 */
public interface IWriteThresholds {

	/**
	 * Based on user input, write/replace the selected threshold value, if
	 * possible.
	 * 
	 */
	public WriteThresholdsResponse writeThresholds(WriteThresholds writeThresholds, IContext context) throws BaseFaultType;

}
