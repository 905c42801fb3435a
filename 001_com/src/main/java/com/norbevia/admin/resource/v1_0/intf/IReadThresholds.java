package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.cogadmin.v1_0.ReadThresholds;
import com.norbevia.admin.ws.cogadmin.v1_0.ReadThresholdsResponse;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

/**
 * Read side of threshold handling, alongside IWriteThresholds and IClearThresholds; failures
 * surface as BaseFaultType.
 */
public interface IReadThresholds {

	/**
	 * Based on user input, read the selected threshold value, if possible.
	 * 
	 */
	public ReadThresholdsResponse readThresholds(ReadThresholds readThresholds, IContext context) throws BaseFaultType;

}
