/*
 * Names the controller events for a page fragment and states what each event carries. The first
 * block covers loading, unloading, resizing and refreshing. The second covers changes to window
 * state, mode and title, retrieval before and after, and destruction. ControllerEvent is the
 * implementation of this interface.
 */
package com.norbevia.admin.j2html.control;

import com.ibm.json.java.JSONObject;

public interface IControllerEvent {
    
    /**
     * Lifecycle event names are compared with getName() on an IControllerEvent.
     */
    public static final String CONTROLLER_EVENT_LOAD = "fragment.load";
    public static final String CONTROLLER_EVENT_UNLOAD = "fragment.unload";
    public static final String CONTROLLER_EVENT_RESIZE = "fragment.resize";
    public static final String CONTROLLER_EVENT_REFRESH = "fragment.refresh";
    
    public static final String CONTROLLER_EVENT_CHANGE = "fragment.windowstate.change";
    public static final String CONTROLLER_EVENT_RETRIEVE_BEFORE = "fragment.retrieve.before";
    public static final String CONTROLLER_EVENT_RETRIEVE_AFTER = "fragment.retrieve.after";
    public static final String CONTROLLER_EVENT_MODE_CHANGE = "fragment.mode.change";
    public static final String CONTROLLER_EVENT_TITLE_CHANGE = "fragment.title.change";
    public static final String CONTROLLER_EVENT_DESTROY = "fragment.destroy";    
    
    public static final String CONTROLLER_EVENT_CREATE = "fragment.create";
    /**
     * Unlike the other names, this one starts with "cogadmin." rather than "fragment.", so code
     * that matches on the "fragment." prefix will miss it.
     */
    public static final String CONTROLLER_EVENT_EXECUTE_ACTION = "cogadmin.fragment.action.execute";

    
    
    public String getName();
    /**
     * May be null when the event was built without a context.
     */
    public JSONObject getContext();
    /**
     * May be null when the event was built without a function name.
     */
    public String getFunction();
}
