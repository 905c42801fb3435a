/*
 * Holds the single ReportSituation element that a trace report adds to the situation category it
 * extends.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import java.io.Serializable;

public class TraceReport extends SituationCategoryType implements Serializable {
	private static final long serialVersionUID = 1L;
	private ReportSituation _reportSituation;
	
	public ReportSituation getReportSituation() {
		return _reportSituation;
	}
	public void setReportSituation(ReportSituation reportSituation) {
		_reportSituation = reportSituation;
	}
}
