/*
 * Carries a RequestSituation on top of what SituationCategoryType holds; it is set and read
 * directly, with no checks, and is null until set.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Situation category that holds the RequestSituation it refines.
 */
public class RequestInitiated extends SituationCategoryType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private RequestSituation _requestSituation;

    public RequestInitiated() {
        super();
    }

    public RequestSituation getRequestSituation() {
        return this._requestSituation;
    }

    public void setRequestSituation(RequestSituation requestSituation) {
        this._requestSituation = requestSituation;
    }
}
