package com.norbevia.admin.j2html.actions;

import com.norbevia.admin.j2html.control.IBehaviour;

/**
* Defines an interface that encapsulates mechanisms for defining what actions a control takes when an event occurs.
   *
*/
public interface IAction extends IBehaviour
{
    
    /**
     * Same value as AbstractAction.PROMPT_TYPE_CONFIRM; both must stay "confirm", since Prompt
     * accepts only the values in AbstractAction's list. The ACTIONTYPE values below are what
     * AbstractAction.getCogParam writes under "actionType".
     */
    public static final String PROMPT_TYPE_CONFIRM              = "confirm";
    
    /**
     * String representing the retrieve action type.
     */
    public static final String ACTIONTYPE_RETRIEVE              = "retrieve";
    
    /**
     * String representing the single action type.
     */
    public static final String ACTIONTYPE_SINGLE                = "single";
    
    /**
     * String representing the function action type.
     */
    public static final String ACTIONTYPE_FUNCTION              = "function";
    
    /**
     * String representing the dialog action type.
     */
    public static final String ACTIONTYPE_DIALOG                = "dialog";
    
    /**
     * String representing the transient update action type.
     */
    public static final String ACTIONTYPE_TRANSIENTUPDATE       = "trans";
    
    /**
     * String representing the menu action type.
     */
    public static final String ACTIONTYPE_MENU                  = "menu";
        
    /**
     * String representing the iframe dialog action type.
     */
    public static final String ACTIONTYPE_IFRAMEDIALOG          = "iframeDialog";
    
    /**
     * String indicating action type.
     * 
     * @return String
     */
    public String getActionType();
    
}
