package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import java.io.Serializable;

/**
 * A situation category that holds one StopSituation in addition to the inherited
 * SituationCategoryType content.
 */
public class StopCompleted extends SituationCategoryType implements Serializable {

    private static final long serialVersionUID = 1L;

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private StopSituation _stopSituation;

    //----------------/
    //- Constructors -/
    //----------------/

    public StopCompleted() {
        super();
    }

    public StopSituation getStopSituation() {
        return this._stopSituation;
    }

    /**
     * Sets the value of field 'StopSituation'.
     * 
     * @param StopSituation the value of field 'StopSituation'
     */
    public void setStopSituation(StopSituation StopSituation) {
        // Null is accepted here. The required rule on StopSituation is checked only during
        // marshalling or validation.
        this._stopSituation = StopSituation;
    }
}
