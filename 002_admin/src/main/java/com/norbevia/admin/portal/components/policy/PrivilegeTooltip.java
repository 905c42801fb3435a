/*
 * Tooltip action that reports the same privileges action type as PrivilegeAction. It asks the
 * client for tooltip data through a "getTooltipParam" JSON request carrying the key and name set
 * by setContext.
 */
package com.norbevia.admin.portal.components.policy;

import com.norbevia.admin.j2html.actions.AbstractSmartTooltip;
import com.ibm.json.java.JSONObject;

public class PrivilegeTooltip extends AbstractSmartTooltip
{
	private String name = null;
	private String key = null;
	
	public PrivilegeTooltip(){
	}
	
	/**
	 * Call this before getAction; until then both key and name stay null in the request.
	 */
	public void setContext( String key, String name ){
		this.name = name;
		this.key = key;
	}
	
	
	public JSONObject getAction() {
		JSONObject actionObj = new JSONObject();
		actionObj.put("actionName", "getTooltipParam");
		actionObj.put("type", "JSON");		
		actionObj.put("key", key );
		actionObj.put("name", name );
		return actionObj;
	}

	/** 
	* Implementers need to provide the Action type for the 
	* components associated action.
	*/
	public String getActionType() {
		return PrivilegeAction.ACTIONTYPE_PRIVILEGES;
	}

}
