package com.norbevia.admin.j2html.control;

import com.norbevia.admin.j2html.J2HTMLException;
import com.ibm.json.java.JSONObject;

/**
 * getCogParam carries parameters specific to the type, so its content depends on the getCogType
 * value.
 */
public interface IBehaviour {
    
    public static final String COG_TYPE_TOOLTIP = "tooltip";
    
    /**
     * Returns the behaviour type.
     * @return the behaviour type, such as {@link #COG_TYPE_TOOLTIP}
     */
    public String getCogType();

    /**
     * Returns the type-specific behaviour parameters.
     * @return the parameters as a JSON object
     * @throws J2HTMLException 
     */
    public JSONObject getCogParam() throws J2HTMLException;
}
