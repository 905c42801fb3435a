package com.norbevia.admin.ws.wsdm.mows.v1_1;

/**
 * Processing state of a request. Adds no fields to StateType; the subclasses name the state.
 */
public class RequestProcessingStateType extends com.norbevia.admin.ws.wsdm.muws2.v1_1.StateType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public RequestProcessingStateType() {
        super();
    }
}
