package com.norbevia.admin.resource.v1_0.intf;

/**
 * An IResourceAttribute defines the common interface which must be implemented
 * by all resource attributes, allowing setting and retrieving an attribute's ID.
 */
public interface IResourceAttribute extends Cloneable
{

    /**
     * Ask the resource attribute to now initialize itself.
     */
    public void initialize();

    /**
     * Obtain the generic type of ID of the resource Attribute. The meaning of
     * the ID is determined by the implementing type.
     */
    public Object getID();

    /**
     * Set the generic type of ID of the resource attribute. The meaning of the
     * ID is determined by the implementing type.
     */
    public void setID(Object oID);

    /**
     * Gets the name of the handler class to process this attribute.
     */
    public String getHandlerName();

    /**
     * Sets the name of the handler class to process this attribute.
     */
    public void setHandlerName(String sHandlerName);

    /**
     * Allows the attribute to be cloned
     */
    public Object clone();

}
