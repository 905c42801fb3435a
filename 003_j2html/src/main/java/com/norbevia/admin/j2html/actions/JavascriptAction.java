/*
 * Action that asks the client to call a named function: getAction emits functionName plus, when
 * arguments are set, an args array in the given order, and AbstractAction.getCogParam merges these
 * under the action type "function". Arguments given to the constructor can be replaced later
 * through setArguments, which changes what the next getAction call emits.
 */
package com.norbevia.admin.j2html.actions;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

/**
* Client side event handling.
*/
public class JavascriptAction extends AbstractAction
{
    /**
    * Argument values that stand for the client event object and for the client tag
    * object this action was defined on.
    */
    public static final String ARGUMENT_CLIENT_EVENT_OBJECT     = "_EVENT_";
    public static final String ARGUMENT_CLIENT_TAG_OBJECT       = "_TAG_";
        
    private String functionName = null;
    private String[] arguments = null;
    
    public JavascriptAction(String functionName)
    {
        this(functionName, null);
    }
    
    public JavascriptAction(String functionName, String[] arguments)
    {
        super();
        this.functionName = functionName;
        this.arguments = arguments;
    }
    
    public void setArguments(String[] arguments)
    {
        this.arguments = arguments;
    }
    
    @Override
    public String getActionType()
    {
        return ACTIONTYPE_FUNCTION;
    }

    @Override
    public JSONObject getAction()
    {
        JSONObject actionObj = new JSONObject();
        actionObj.put("functionName", functionName);
        // A null array leaves out the args key entirely, while an empty array still produces an
        // empty args list.
        if (arguments != null)
        {
            JSONArray argsArray = new JSONArray();
            actionObj.put("args", argsArray);
            for (int i=0; i<arguments.length; i++)
            {
                argsArray.add(arguments[i]);
            }
        }
        return actionObj;
    }
}
