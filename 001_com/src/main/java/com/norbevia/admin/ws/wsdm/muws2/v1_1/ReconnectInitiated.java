/*
 * Bean holding one ConnectSituation reference; the setter stores it as given, null included, and
 * the getter returns it unchanged. ReconnectInitiatedDescriptor drives both during XML binding.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Situation category that holds the ConnectSituation it refines.
 */
public class ReconnectInitiated extends SituationCategoryType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private ConnectSituation _connectSituation;

    public ReconnectInitiated() {
        super();
    }

    public ConnectSituation getConnectSituation() {
        return this._connectSituation;
    }

    public void setConnectSituation(ConnectSituation connectSituation) {
        this._connectSituation = connectSituation;
    }
}
