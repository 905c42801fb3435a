/*
 * Pairs a health name with a count held in a public field, which HealthSummary changes in place;
 * toString returns the name, which is null after the one-argument constructor.
 */
package com.norbevia.admin.portal.components.system.metrics;

public class Health {
    public int count=0;
    private String value;
    
    public Health(String value, int count)
    {
        this.value = value;
        this.count = count;
    }

    public Health(int count)
    {
        this.count = count;
    }

    public String getValue()
    {
        return value;
    }

    public Integer getCount()
    {
        return new Integer(count);
    }
    
    public String toString()
    {
        return value;
    }
}
