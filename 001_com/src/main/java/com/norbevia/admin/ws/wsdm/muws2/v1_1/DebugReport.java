/*
 * A situation category refined by one ReportSituation. It is held in a single field, which starts
 * null, and Castor reads and writes it through the getter and setter.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Situation category that holds the ReportSituation it refines.
 */
public class DebugReport extends SituationCategoryType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private ReportSituation _reportSituation;

    public DebugReport() {
        super();
    }

    public ReportSituation getReportSituation() {
        return this._reportSituation;
    }

    public void setReportSituation(ReportSituation reportSituation) {
        this._reportSituation = reportSituation;
    }
}
