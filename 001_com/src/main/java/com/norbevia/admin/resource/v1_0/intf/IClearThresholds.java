package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.cogadmin.v1_0.ClearThresholds;
import com.norbevia.admin.ws.cogadmin.v1_0.ClearThresholdsResponse;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

/**
 * Implemented by resources whose threshold values can be cleared; failures surface as
 * BaseFaultType.
 */
public interface IClearThresholds {

	/**
	 * Based on user input, clear the selected threshold value, if possible.
	 * 
	 */
	public ClearThresholdsResponse clearThresholds(ClearThresholds clearThresholds, IContext context) throws BaseFaultType;

}
