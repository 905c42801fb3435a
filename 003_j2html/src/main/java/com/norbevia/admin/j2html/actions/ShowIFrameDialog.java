package com.norbevia.admin.j2html.actions;

import com.ibm.json.java.JSONObject;

/**
* Client side event handling that causes a dialog to be opened with the contents
* being the content at the specified url.
*/
public class ShowIFrameDialog extends AbstractAction
{
    private String srcURI = null;
    
    public ShowIFrameDialog(String srcURI)
    {
        super();
        this.srcURI = srcURI;        
    }
    
    @Override
    public String getActionType()
    {
        return ACTIONTYPE_IFRAMEDIALOG;
    }

    @Override
    public JSONObject getAction()
    {
        JSONObject actionObj = new JSONObject();
        // srcURI is not checked; whatever was passed is sent as src.
        actionObj.put("src", srcURI);
        
        return actionObj;
    }
}
