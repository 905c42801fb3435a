package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.cogadmin.v1_0.ExecuteResourceAction;
import com.norbevia.admin.ws.cogadmin.v1_0.ExecuteResourceActionResponse;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

/**
 * The action to run is chosen by the QName carried in the request; failures surface as
 * BaseFaultType.
 */
public interface IExecuteResourceAction {

	/**
	 * Execute the action identified by the QName on the resource this request
	 * was sent to.
	 * 
	 */
	public ExecuteResourceActionResponse executeResourceAction(ExecuteResourceAction executeResourceAction, IContext context) throws BaseFaultType;

}
