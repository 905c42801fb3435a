/*
 * Holds one DownState, reached only through its getter and setter, which SaturatedStateDescriptor
 * uses to read and write the DownState element.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

/**
 * Operational state that refines the DownState it holds.
 */
public class SaturatedState extends OperationalStateType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private DownState _downState;

    public SaturatedState() {
        super();
    }

    public DownState getDownState() {
        return this._downState;
    }

    public void setDownState(DownState downState) {
        this._downState = downState;
    }
}
