/*
 * A situation category refined by one DestroySituation. It is held in a single field, which starts
 * null, and Castor reads and writes it through the getter and setter.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Situation category that holds the DestroySituation it refines.
 */
public class DestroyInitiated extends SituationCategoryType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private DestroySituation _destroySituation;

    public DestroyInitiated() {
        super();
    }

    public DestroySituation getDestroySituation() {
        return this._destroySituation;
    }

    public void setDestroySituation(DestroySituation destroySituation) {
        this._destroySituation = destroySituation;
    }
}
