package com.norbevia.admin.userpreferences.datasourcecredentials;

import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.actions.AbstractAction;
import com.ibm.json.java.JSONObject;

/**
 * Base abstract class for credential actions.<br/>
 * An action carries a name in its JSON action object.
 */
public abstract class DataSourceCredentialAction extends AbstractAction 
{
	public static final String ACTIONTYPE_DATASOURCECREDENTIALS = "DataSourceCredentials";

	/**
	 * This value is stored under "actionName" in the remove action's JSON object.
	 */
	static final String REMOVE_ENTRIES = "removeEntries";

    private JSONObject action = null;

    /**
     * Returns null until setAction has run. createRemoveAction is the factory here that sets it.
     */
    public JSONObject getAction() throws J2HTMLException 
    {
        return action;
    }

    public String getActionType()
    {
        return ACTIONTYPE_DATASOURCECREDENTIALS;
    }

    /**
     * Load the action request with predefined information 
     * @param action
     */
    void setAction(JSONObject action)
    {
        this.action = action;
    }
    
    /**
     * 
     * @return the name of the action to define on the action object
     */
    abstract protected String getActionName();
    
    /**
     * Creates and sets a remove action
     * 
     * @return The remove action holding the action request
     */
    static DataSourceCredentialAction createRemoveAction()
    {
    	// Each call builds a new RemoveAction with its own JSON object.
    	RemoveAction removeAction = null;
    	removeAction = new RemoveAction();
    	
    	DataSourceCredentialAction.setUpAction(removeAction);
    	return removeAction;
    }

    /**
     * Setup a predefined action with the corresponding action name. 
     * 
     * @param dataSourceCredentialAction
     */
    private static void setUpAction(DataSourceCredentialAction dataSourceCredentialAction)
    {
    	JSONObject jsonAction = null;
    	jsonAction = new JSONObject();

    	// The call goes to the subclass instance, so the remove action gets
    	// {"actionName":"removeEntries"}.
    	jsonAction.put("actionName", dataSourceCredentialAction.getActionName());
    	dataSourceCredentialAction.setAction(jsonAction);
    }
    
    private static class RemoveAction extends DataSourceCredentialAction
    {
		@Override
		protected String getActionName() {
			return REMOVE_ENTRIES;
		}
    }
}
