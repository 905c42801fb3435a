/*
 * Describes a dialog whose content the client fetches as a fragment: getAction builds a "content"
 * object from the url, the optional target fragment ID and the parameters, and a "ui" object from
 * the style value, position, size and title. Constructors chain down to the full one and fill in
 * defaults: OK/Cancel style with no fragment ID, and x 168, y 10, width 550, height 100.
 * AbstractAction.getCogParam merges "content" and "ui" into the cog parameters under the action
 * type "dialog".
 */
package com.norbevia.admin.j2html.actions;

import com.norbevia.admin.j2html.ControlledComponent;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.utils.Parameters;
import com.ibm.json.java.JSONObject;

/**
* Client side event handling that causes a dialog to be opened with the contents
* being the content at the specified url as fetched by the client.
*/
public class ShowDialogAction extends AbstractAction
{
    private String url = null;
    private String title;
    private Parameters parms = null;
    /**
     * The button layouts use values up to 8, below the single-bit values 16, 32 and 64, so
     * combining one layout with those bits keeps each part distinct, e.g. 1 | 16 | 64 = 81.
     */
    public final static int STYLE_HIDDEN             = 0;
    
    public final static int STYLE_BTN_OKCANCEL       = 1;
    public final static int STYLE_BTN_OKCANCELAPPLY  = 2;
    public final static int STYLE_BTN_BTN_CLOSE      = 3;
    public final static int STYLE_BTN_BTN_CANCEL     = 4;
    public final static int STYLE_BTN_BTN_YESNO      = 5;
    public final static int STYLE_BTN_BTN_YESNOCANCEL= 6;
    public final static int STYLE_BTN_BTN_NOBUTTONS  = 8;


    
    public final static int STYLE_RESIZABLE          = 16;
    
    public final static int STYLE_MODELESS           = 32;
    public final static int STYLE_CENTER             = 64;
    
    private int styles;
    
    private String targetFragId = null;
    
    private int x;
    private int y;
    private int height;
    private int width;
    
    public ShowDialogAction(ControlledComponent target, String title, Parameters parms)
    {
        // Only the target's URI is used here; no fragment ID is sent and the style defaults to
        // OK/Cancel.
        this(target.getTargetURI(), title, parms);
    }
    
    public ShowDialogAction(ControlledComponent target, String title, Parameters parms, int styles)
        throws J2HTMLException
    {
        // Here the unique ID of the target's context becomes the targetFragID sent to the client.
        this(target.getTargetURI(), target.getContext().getUniqueID(), title, parms, styles);
    }
    
    public ShowDialogAction(String url, String title, Parameters parms)
    {
        this(url, null, title, parms, STYLE_BTN_OKCANCEL);
    }
    
    public ShowDialogAction(String url, String targetFragId, String title, Parameters parms, int styles)
    {
        this(url, targetFragId, title, parms, styles, 168, 10, 550, 100);
    }
    
    /**
    * Create a ShowDialog action.
    * 
    * @param url
    * @param targetFragId
    * @param title
    * @param parms
    * @param styles
    * @param x
    * @param y
    * @param width
    * @param height
    */
    public ShowDialogAction(String url, String targetFragId, String title, Parameters parms, int styles, int x, int y, int width, int height)
    {
        super();
        this.url = url;
        this.targetFragId = targetFragId;
        this.title = title;
        this.parms = parms;
        this.styles = styles;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
    
    @Override
    public String getActionType()
    {
        return ACTIONTYPE_DIALOG;
    }

    @Override
    public JSONObject getAction()
    {
        JSONObject actionObj = new JSONObject();
        JSONObject contentObj = new JSONObject();
        // The content type is always "fragment"; a null url, fragment ID or parameter set just
        // leaves its key out.
        contentObj.put("type", "fragment");
        if (url != null)
        {
            contentObj.put("url", url);
        }
        if (targetFragId != null)
        {
            contentObj.put("targetFragID", targetFragId);
        }
        if (parms != null)
        {
            contentObj.put("param", parms.toJson());
        }
        
        actionObj.put("content", contentObj);
        
        JSONObject uiObj = new JSONObject();
        uiObj.put("styles", styles);
        uiObj.put("x", x);
        uiObj.put("y", y);
        // Width and height go out as dx and dy, and id is always an empty string.
        uiObj.put("dx", width);
        uiObj.put("dy", height);
        uiObj.put("id","");
        uiObj.put("title", title);
        actionObj.put("ui", uiObj);
        
        return actionObj;
    }

}
