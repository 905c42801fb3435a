/*
 * Action whose cog type is "checkbox_toggler"; its action type is whatever string the caller
 * passes, and its action body carries only an optional actionName, which
 * AbstractAction.getCogParam merges into the cog parameters.
 */
package com.norbevia.admin.j2html.actions;

import com.ibm.json.java.JSONObject;

/**
* Client side event handling.
*/
public class CheckBoxTogglerAction extends AbstractAction
{
    private String actionType = null;
    private String actionName = null;
        
    public CheckBoxTogglerAction(String actionType)
    {
        this(actionType, null);

    }
    
    public CheckBoxTogglerAction(String actionType, String actionName)
    {
        super();   
        this.actionName = actionName;
        this.actionType = actionType;
    }
       
    @Override
    public String getCogType()
    {
        return "checkbox_toggler";
    } 
    
    @Override
    public String getActionType()
    {
        return actionType;
    }

    @Override
    public JSONObject getAction()
    {
        // With no name the method returns null, so getCogParam adds nothing beyond actionType and
        // the base flags.
        if (actionName != null)
        {
            JSONObject actionObj = new JSONObject();
            actionObj.put("actionName", actionName);
            
            return actionObj;
        }
        else
        {
            return null;
        }       
    }
}
