package com.norbevia.admin.ws.wsdm.mows.v1_1;

/**
 * Request processing state with no content of its own; only its type and element name differ.
 */
public class RequestReceivedState extends RequestProcessingStateType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public RequestReceivedState() {
        super();
    }
}
