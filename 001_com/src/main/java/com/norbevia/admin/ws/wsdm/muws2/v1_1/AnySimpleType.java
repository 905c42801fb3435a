package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * A value of any simple schema type, kept as its text. SubstitutableMsgType holds its Value
 * elements as these.
 */
public class AnySimpleType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String _content;

    public AnySimpleType() {
        super();
    }

    public AnySimpleType(java.lang.String content) {
        super();
        this._content = content;
    }

    public java.lang.String getContent() {
        return this._content;
    }

    public void setContent(java.lang.String content) {
        this._content = content;
    }

    public java.lang.String toString() {
        return this._content;
    }
}
