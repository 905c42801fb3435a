package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Base of the state and situation categories: at most one element of any kind, which names
 * a more specific category.
 */
public class CategoryType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.Object _anyObject;

    public CategoryType() {
        super();
    }

    public java.lang.Object getAnyObject() {
        return this._anyObject;
    }

    public void setAnyObject(java.lang.Object anyObject) {
        this._anyObject = anyObject;
    }
}
