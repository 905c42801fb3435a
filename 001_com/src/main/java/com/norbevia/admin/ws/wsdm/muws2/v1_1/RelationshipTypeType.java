package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Type of a relationship, given as one element of any kind.
 */
public class RelationshipTypeType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.Object _anyObject;

    public RelationshipTypeType() {
        super();
    }

    public java.lang.Object getAnyObject() {
        return this._anyObject;
    }

    public void setAnyObject(java.lang.Object anyObject) {
        this._anyObject = anyObject;
    }
}
