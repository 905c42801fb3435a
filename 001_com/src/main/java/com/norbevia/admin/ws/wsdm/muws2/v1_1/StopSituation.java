/*
 * Empty serializable subclass of SituationCategoryType that gives the stop situation its own Java
 * class; it adds no fields beyond serialVersionUID.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import java.io.Serializable;

public class StopSituation extends SituationCategoryType implements Serializable {

    private static final long serialVersionUID = 1L;

    //----------------/
    //- Constructors -/
    //----------------/
    public StopSituation() {
        super();
    }//-- com.norbevia.admin.ws.wsdm.muws2.v1_1.StopSituation()
}
