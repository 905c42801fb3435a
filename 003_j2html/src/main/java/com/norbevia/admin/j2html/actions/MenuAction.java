package com.norbevia.admin.j2html.actions;

import com.norbevia.admin.j2html.J2HTMLException;
import com.ibm.json.java.JSONObject;

/**
* Event handling that causes a menu to be shown.
*/
public class MenuAction implements IAction
{
    /**
     * Same value as IAction.ACTIONTYPE_MENU, which getActionType returns.
     */
    public static final String ACTION_TYPE_MENU = "menu";
    
    /**
    * {@inheritDoc}
    */
    public String getActionType()
    {
        return ACTIONTYPE_MENU;
    }

    /* (non-Javadoc)
     * @see com.norbevia.admin.j2html.control.IBehaviour#getCogParam()
     */
    public JSONObject getCogParam() throws J2HTMLException
    {
        // Returns null, unlike AbstractAction subclasses, which always build an object with
        // actionType.
        return null;
    }

    /* (non-Javadoc)
     * @see com.norbevia.admin.j2html.control.IBehaviour#getCogType()
     */
    public String getCogType()
    {
        return "action";
    }
}
