/*
 * An OperationalStateType that additionally holds one UpState, read and written through a plain
 * getter and setter.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

import java.io.Serializable;

public class IdleState extends OperationalStateType implements Serializable {
    private static final long serialVersionUID = 1L;
    private UpState _upState;

    public UpState getUpState() { return _upState; }

    public void setUpState(UpState upState) { this._upState = upState; }
}
