/*
 * A serializable type with no state of its own.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

public class MessageContentNotIncludedFlag implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public MessageContentNotIncludedFlag() {
        super();
    }
}
