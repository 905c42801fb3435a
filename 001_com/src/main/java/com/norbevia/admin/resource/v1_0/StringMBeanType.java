/*
 * MBeanType subclass that adds no state of its own; clone creates a new instance and fills it
 * through the inherited copy method.
 */
package com.norbevia.admin.resource.v1_0;

public class StringMBeanType extends MBeanType {
    private static final long serialVersionUID = 1L;

    public StringMBeanType() { 
        super(); 
    }

    public Object clone()
    {
        StringMBeanType resObj = new StringMBeanType();
        copy(resObj);
        return resObj;
    }

}
