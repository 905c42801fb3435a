package com.norbevia.admin.j2html.control;

import com.ibm.json.java.JSONObject;

/**
 * A component that can receive controller events, has an ID, a depth and a row count, and can
 * expose JSON variables to the client.
 */
public interface IControlledComponent extends IMarkup{
    public void fireEvent(IControllerEvent event);
    public String getComponentID();
    public int getDepth();
    public int getNumRow();
    /**
     * The persist flag chooses whether the variable is kept.
     */
    public void addClientPublicVariable(JSONObject var, boolean persist);
    
}
