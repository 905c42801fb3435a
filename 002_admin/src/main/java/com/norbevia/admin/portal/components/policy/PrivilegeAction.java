/*
 * Wraps an action name as a privileges-type action whose JSON payload carries that name under
 * "actionName".
 */
package com.norbevia.admin.portal.components.policy;

import com.norbevia.admin.j2html.actions.AbstractAction;
import com.ibm.json.java.JSONObject;

public class PrivilegeAction extends AbstractAction
{
	public final static String ACTIONTYPE_PRIVILEGES = "Privileges";
	private String actionName;
	
	public PrivilegeAction( String actionName ){
		this.actionName = actionName;
	}
	
	public String getActionType() {
		return ACTIONTYPE_PRIVILEGES;
	}	
	
	public String getActionName(){
		return actionName;
	}
	
	/**
	 * Builds a new object on each call; for example, the name "update" gives
	 * {"actionName":"update"}.
	 */
	public JSONObject getAction() {
		JSONObject action = new JSONObject(); 
		action.put("actionName",actionName);
		return action;
	}

}
