package com.norbevia.admin.portal.components.system;

import java.util.HashMap;
import java.util.Map;

/**
 * One metric property of a resource, as its named attributes (Name, Caption, Type, GroupName,
 * CanSetThreshold, ...) were read from the metrics response. An attribute never set reads null.
 */
public class Property
{
    private final Map<String, String> attributes = new HashMap<String, String>();

    public void setAttribute(String name, String value)
    {
        attributes.put(name, value);
    }

    public String getAttribute(String name)
    {
        return attributes.get(name);
    }
}
