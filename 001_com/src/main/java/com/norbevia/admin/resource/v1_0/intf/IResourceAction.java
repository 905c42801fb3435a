package com.norbevia.admin.resource.v1_0.intf;

import java.util.List;

/**
 * An IResourceAction represents an action that can be executed on a resource.
 */
public interface IResourceAction extends IResourceAttribute
{

    /**
     * Return the string ID of the action.
     */
    public String getID();

    /**
     * Return the caption of the action.
     */
    public Object getCaption();

    /**
     * Set the caption for the action.
     */
    public void setCaption(Object oCaption);

    /**
     * Return the description of the action.
     */
    public Object getDescription();

    /**
     * Set the description for the action.
     */
    public void setDescription(Object oDescription);

    /**
     * Return the help of the action.
     */
    public Object getHelp();

    /**
     * Set the help for the action.
     */
    public void setHelp(Object oHelp);

    /**
     * Return the tooltip of the action.
     */
    public Object getTooltip();

    /**
     * Set the tooltip for the action.
     */
    public void setTooltip(Object oTooltip);

    /**
     * Return the icon of the action.
     */
    public Object getIcon();

    /**
     * Set the icon for the action.
     */
    public void setIcon(Object oIcon);

    /**
     * Return the action's condition expressions.
     */
    public List getConditions();
    
    /**
     * Set the action's condition expressions.
     */
    public void setConditions(List conditions);

    /**
     * Set a list of required components that are required in order for the
     * action to be visible  
     */
    public void setRequiredComponents( List comps );

    /**
     * Return a list of required components that are required in order for the
     * action to be visible 
     */
    public List getRequiredComponents();

    /**
     * Return the action's value.
     */
    public Object getValue();
    
    /**
     * Set the action's value.
     */
    public void setValue(Object value);

}
