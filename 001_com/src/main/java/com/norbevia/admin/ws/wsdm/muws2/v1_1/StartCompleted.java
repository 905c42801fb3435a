/*
 * Data holder for a start-completed category: it adds one StartSituation reference to
 * SituationCategoryType, and StartCompletedDescriptor reads and writes that reference through the
 * accessors.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Situation category that holds the StartSituation it refines.
 */
public class StartCompleted extends SituationCategoryType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the descriptor requires it.
     */
    private StartSituation _startSituation;

    public StartCompleted() {
        super();
    }

    public StartSituation getStartSituation() {
        return this._startSituation;
    }

    public void setStartSituation(StartSituation startSituation) {
        this._startSituation = startSituation;
    }
}
