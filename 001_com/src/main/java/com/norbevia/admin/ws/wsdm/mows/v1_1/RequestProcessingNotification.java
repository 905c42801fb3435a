/*
 * Holds one notification about a request being processed: request and reply message information,
 * state information and a timestamp. Each setter stores its argument as given, with no checks.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

/**
 * Notification about a request being processed: the request, the reply and the state
 * transitions so far.
 */
public class RequestProcessingNotification implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private MessageInformationType _request;
    private MessageInformationType _reply;
    private RequestProcessingStateInformationType _stateInformation;
    /**
     * The setter keeps the caller's Date object itself, so later changes to that object show up
     * here.
     */
    private java.util.Date _currentTime;

    public RequestProcessingNotification() {
        super();
    }

    public MessageInformationType getRequest() {
        return this._request;
    }

    public void setRequest(MessageInformationType request) {
        this._request = request;
    }

    public MessageInformationType getReply() {
        return this._reply;
    }

    public void setReply(MessageInformationType reply) {
        this._reply = reply;
    }

    public RequestProcessingStateInformationType getStateInformation() {
        return this._stateInformation;
    }

    public void setStateInformation(RequestProcessingStateInformationType stateInformation) {
        this._stateInformation = stateInformation;
    }

    public java.util.Date getCurrentTime() {
        return this._currentTime;
    }

    public void setCurrentTime(java.util.Date currentTime) {
        this._currentTime = currentTime;
    }
}
