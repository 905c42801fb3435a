/*
 * A counter value object: an int count plus a reset time, a last-update time and a duration. The
 * _has_content flag, not the count, tells whether a count was set, so a count of 0 and no count
 * are different states.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

import org.exolab.castor.types.Duration;

public class IntegerCounter implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;
    private int _content;
    private boolean _has_content;
    private java.util.Date _resetAt;
    private java.util.Date _lastUpdated;
    private Duration _duration;

    /**
     * Clears only the flag; _content keeps its old value, so getContent still returns the last
     * count, and callers must check hasContent to tell an unset count.
     */
    public void deleteContent() {
        this._has_content= false;
    }
    public int getContent() {
        return this._content;
    }

    public Duration getDuration() {
        return this._duration;
    }

    public java.util.Date getLastUpdated() {
        return this._lastUpdated;
    }

    public java.util.Date getResetAt() {
        return this._resetAt;
    }

    public boolean hasContent() {
        return this._has_content;
    }

    public void setContent(int content){
        this._content= content;
        this._has_content= true;
    }

    public void setDuration(Duration duration) {
        this._duration = duration;
    }

    public void setLastUpdated(java.util.Date lastUpdated) {
        this._lastUpdated = lastUpdated;
    }

    public void setResetAt(java.util.Date resetAt) {
        this._resetAt = resetAt;
    }

}
