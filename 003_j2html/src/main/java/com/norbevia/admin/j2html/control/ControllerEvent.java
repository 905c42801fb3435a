/*
 * An event value object that carries a name, an optional JSON context and an optional function
 * name. It sets all three fields in the constructor and never changes them.
 */
package com.norbevia.admin.j2html.control;

import com.ibm.json.java.JSONObject;

public class ControllerEvent implements IControllerEvent{
    private String eventName;
    private JSONObject context;
    private String functionName = null;
    
    public ControllerEvent(String event, String functionName){
        // The context is left null. A call that passes a literal null as the second argument will
        // not compile, because it matches both two-argument constructors.
        this(event, null, functionName);
    }
    
    public ControllerEvent(String event, JSONObject context){
        // The function name is left null.
        this(event, context, null);
    }
    
    public ControllerEvent( String event, JSONObject context, String functionName){
        this.eventName = event;
        this.context = context;
        this.functionName = functionName;
    }
    
    public String getName(){
        return this.eventName;
    }

    public JSONObject getContext(){
        return this.context;
    }
    
    public String getFunction(){
        return this.functionName;
    }
}
