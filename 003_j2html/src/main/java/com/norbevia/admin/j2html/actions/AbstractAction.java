package com.norbevia.admin.j2html.actions;

import com.norbevia.admin.j2html.J2HTMLException;
import com.ibm.json.java.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
* Class that encapsulates the low level implementation of the IAction interface.
*/
public abstract class AbstractAction implements IAction
{

    public static final String COGTYPE_ACTION                   = "action";
    
    public static final String PROMPT_TYPE_MESSAGE              = "message";
    public static final String PROMPT_TYPE_CONFIRM              = "confirm";
    
    public static final String PROMPT_MESSAGETYPE_QUESTION      = "question";
    public static final String PROMPT_MESSAGETYPE_ERROR         = "error";
    public static final String PROMPT_MESSAGETYPE_INFO          = "info";
    public static final String PROMPT_MESSAGETYPE_WARNING       = "warn";
    public static final String PROMPT_MESSAGETYPE_PLAIN         = "plain";
    
    public static final String EVENT_KEY_SPACE                  = "SPACE";
    public static final String EVENT_KEY_ENTER                  = "ENTER";
    
    /**
     * Only these prompt types are accepted; Prompt throws IllegalArgumentException for any other
     * type, including null.
     */
    private static final ArrayList PROMPTTYPE_LIST = new ArrayList();
    
    static
    {
        PROMPTTYPE_LIST.add(PROMPT_TYPE_MESSAGE);
        PROMPTTYPE_LIST.add(PROMPT_TYPE_CONFIRM);
    }
    
    private boolean isGroupAction;
    protected JSONObject markup;
        
    private Prompt prompt;
    
    /**
     * Defaults to false, so getCogParam sends stopPropagation true unless setPropogateEvent(true)
     * is called.
     */
    private boolean propogateEvent = false;
    private String eventKey = null;
    
    public AbstractAction()
    {
        this(false);
    }
    
    public AbstractAction(boolean isGroupAction)
    {
        setGroupAction(isGroupAction);
    }
    
    /**
    *  Sets whether or not the action for this component should be called on the group action.
    * 
    * @param isGroupAction
    */
    public void setGroupAction(boolean isGroupAction)
    {
        this.isGroupAction = isGroupAction;
    }
    
    /**
     * @return true if this is a group action
     */
    public boolean isGroupAction()
    {
        return isGroupAction;
    }
    
    /**
    * Binds the Action to a particular keyboard key which is relevant to the Control
    * to which the Action object is bound.
    * 
    * @param eventKey
    */
    public void setEventKey(String eventKey)
    {
        this.eventKey = eventKey;
    }
    
    /**
    * @see com.norbevia.admin.j2html.control.IBehaviour#getCogParam()
    */
    public JSONObject getCogParam() throws J2HTMLException
    {
        JSONObject cogParam = new JSONObject();
        cogParam.put("actionType", getActionType());
        // stopPropagation is the inverse of propogateEvent.
        cogParam.put("stopPropagation", !propogateEvent);
                
        if (eventKey != null)
        {
            cogParam.put("eventKey", eventKey);
        }
        
        // grpAction is written only when true; a missing key means it is not a group action.
        if (isGroupAction())
        {
            cogParam.put("grpAction", isGroupAction());
        }
        
        if (prompt != null)
        {
            cogParam.put("prompt", prompt);
        }
        
        // Subclass keys are copied last, so a key named actionType, stopPropagation, eventKey,
        // grpAction or prompt here replaces the value set above.
        JSONObject action = getAction();
        if (action != null)
        {
            Iterator iter = action.keySet().iterator();
            while (iter.hasNext())
            {
               String key = iter.next().toString();
               cogParam.put(key, action.get(key));
            }
        }
        return cogParam;
    }
    
    /**
    * Adds a prompt of the message prompt type to this event.
    * 
    * @param message
    */
    public void setPrompt(String message)
    {
        // Always a message-type prompt; a null message throws IllegalArgumentException.
        prompt = new Prompt(PROMPT_TYPE_MESSAGE, message);
    }
    
    /**
    * Adds a prompt of the specified prompt type to this event.
    * 
    * @param message
    * @param type
    */
    public void setPrompt(String message, String type)
    {
        // Type must be "message" or "confirm" and message must be non-null, otherwise
        // IllegalArgumentException is thrown and the previous prompt is kept.
        prompt = new Prompt(type, message, null);
    }
    
    /**
    * Adds a prompt of the specified prompt type to this event.
    * 
    * @param message
    * @param type
    * @param messageType
    */
    public void setPrompt(String message, String type, String messageType)
    {
        prompt = new Prompt(type, message, messageType);
    }
    
    /**
    * @see IAction#getActionType()
    */
    public abstract String getActionType();
     
    /**
    * @return internal representation of the action behaviour
    */
    public abstract JSONObject getAction() throws J2HTMLException;
    
    /**
    * Set to true to let the event propagate further at the javascript level.
    * 
    * @param propogateEvent
    */
    public void setPropogateEvent(boolean propogateEvent)
    {
        this.propogateEvent = propogateEvent;
    }
    
    /**
    * Used to store a Prompt value on an action
    */
    private class Prompt extends JSONObject
    {        
        public Prompt(String type, String message)
        {
            this(type, message, null);
        }
        
        public Prompt(String type, String message, String messageType)
        {
            // Message is checked before type, so a null message is reported even when the type is
            // also invalid.
            if (message != null)
            {
                put("text", message);
            }
            else
            {
                throw new IllegalArgumentException("Message cannot be null");
            }
            
            if (PROMPTTYPE_LIST.contains(type))
            {
                put("type", type);
            }
            else
            {
                throw new IllegalArgumentException("Unsupported promptType: " + type);
            }
            
            if (messageType != null)
            {
                put("messageType", messageType);
            }
        }
    }
    
    /**
    * @see com.norbevia.admin.j2html.control.IBehaviour#getCogType()
    */
    public String getCogType()
    {
        return COGTYPE_ACTION;
    }
}
