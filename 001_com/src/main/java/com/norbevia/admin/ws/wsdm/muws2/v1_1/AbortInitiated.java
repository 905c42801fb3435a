/*
 * Adds one StopSituation reference to SituationCategoryType, null until set.
 * AbortInitiatedDescriptor's handler reads and writes it only through this getter and setter.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Situation category that holds the StopSituation it refines.
 */
public class AbortInitiated extends SituationCategoryType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private StopSituation _stopSituation;

    public AbortInitiated() {
        super();
    }

    public StopSituation getStopSituation() {
        return this._stopSituation;
    }

    public void setStopSituation(StopSituation stopSituation) {
        this._stopSituation = stopSituation;
    }
}
