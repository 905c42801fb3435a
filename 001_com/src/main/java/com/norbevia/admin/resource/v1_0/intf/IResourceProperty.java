package com.norbevia.admin.resource.v1_0.intf;

import java.util.HashMap;

/**
 * An IResourceProperty represents a WS-RF ResourceProperty.
 */
public interface IResourceProperty extends IResourceAttribute
{

    /**
     * Returns the value of the property in the format which the class
     * interprets it to be.
     */
    public Object getValue();

    /**
     * Sets the value of the property.
     */
    public void setValue(Object oValue);
    
    /**
     * Is the value of the property complex only.
     */    
    public boolean isComplexValue();
    
    /**
     * Set whether the value of the property is complex
     */    
    public void setComplexValue(boolean isComplexValue);
            
    /**
     * Obtain the map of attributes for this property
     */
    public HashMap getAttributes();
   
}
