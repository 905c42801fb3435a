package com.norbevia.admin.ws.wsdm.mows.v1_1;

/**
 * Operational state of an endpoint. Adds no fields to StateType; the subclasses name the
 * state.
 */
public class OperationalStateType extends com.norbevia.admin.ws.wsdm.muws2.v1_1.StateType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public OperationalStateType() {
        super();
    }
}
