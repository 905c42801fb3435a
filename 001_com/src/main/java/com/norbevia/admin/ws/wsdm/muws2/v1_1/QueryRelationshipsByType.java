package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Request for the relationships of the given type in which the resource takes part.
 */
public class QueryRelationshipsByType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String _requestedType;

    public QueryRelationshipsByType() {
        super();
    }

    public java.lang.String getRequestedType() {
        return this._requestedType;
    }

    public void setRequestedType(java.lang.String requestedType) {
        this._requestedType = requestedType;
    }
}
