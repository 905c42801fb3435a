package com.norbevia.admin.j2html.actions;

/*
 * ActionImpl.java
 *
    * Implementation for IAction interface.
    *
 */

public class ActionImpl implements IAction {


    /**
     * String indicating action type.
        *
        * @return String
     */
    public String getActionType()
    {
        return null;
    }

    public String getCogType()
    {
        return null;
    }

    /**
     * Every method returns null, so callers must accept a null type, cog type and parameters.
     */
    public com.ibm.json.java.JSONObject getCogParam()
            throws com.norbevia.admin.j2html.J2HTMLException
    {
        return null;
    }
}
