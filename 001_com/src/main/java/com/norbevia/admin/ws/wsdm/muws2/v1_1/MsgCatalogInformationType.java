/*
 * Plain holder for two strings, a message catalogue location and its catalogue type. Both are null
 * until set, and MsgCatalogInformationTypeDescriptor maps them to anyURI elements.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Where a message catalogue is found and of what kind it is.
 */
public class MsgCatalogInformationType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String _msgCatalog;
    private java.lang.String _msgCatalogType;

    public MsgCatalogInformationType() {
        super();
    }

    public java.lang.String getMsgCatalog() {
        return this._msgCatalog;
    }

    public void setMsgCatalog(java.lang.String msgCatalog) {
        this._msgCatalog = msgCatalog;
    }

    public java.lang.String getMsgCatalogType() {
        return this._msgCatalogType;
    }

    public void setMsgCatalogType(java.lang.String msgCatalogType) {
        this._msgCatalogType = msgCatalogType;
    }
}
