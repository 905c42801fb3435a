package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import java.io.Serializable;

/**
 * A situation category that holds one ReportSituation in addition to the inherited
 * SituationCategoryType content.
 */
public class StatusReport extends SituationCategoryType implements Serializable {

    private static final long serialVersionUID = 1L;

    private ReportSituation _reportSituation;

    //----------------/
    //- Constructors -/
    //----------------/

    public StatusReport() {
        super();
    }

    public ReportSituation getReportSituation() {
        return this._reportSituation;
    }

    /**
     * Sets the value of field 'ReportSituation'.
     * 
     * @param ReportSituation the value of field 'ReportSituation'
     */
    public void setReportSituation(ReportSituation ReportSituation) {
        // Null is accepted here. The descriptor's required rule only applies during marshalling or
        // validation.
        this._reportSituation = ReportSituation;
    }
}
