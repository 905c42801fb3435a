package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Situation category with no content of its own; only its type and element name differ.
 */
public class RequestSituation extends SituationCategoryType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public RequestSituation() {
        super();
    }
}
