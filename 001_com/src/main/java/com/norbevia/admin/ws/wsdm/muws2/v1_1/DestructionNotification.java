package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Notification that a resource was destroyed, naming its resource id.
 */
public class DestructionNotification implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String _resourceId;

    public DestructionNotification() {
        super();
    }

    public java.lang.String getResourceId() {
        return this._resourceId;
    }

    public void setResourceId(java.lang.String resourceId) {
        this._resourceId = resourceId;
    }
}
