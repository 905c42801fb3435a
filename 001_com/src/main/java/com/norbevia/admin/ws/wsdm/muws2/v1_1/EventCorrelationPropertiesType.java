/*
 * Keeps three optional numeric event-correlation values, each stored as a primitive paired with a
 * presence flag. A setter stores the value and raises its flag. A delete method lowers only the
 * flag and leaves the old number in place. Getters therefore return a number even when the field
 * is unset, and callers must check the matching has method first. A new object has all three flags
 * false and all three values zero.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Properties that correlate repeated events: repeat count, elapsed time and sequence number.
 * Each is a primitive with a flag telling whether it was set.
 */
public class EventCorrelationPropertiesType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A short, so the repeat count is limited to the range -32768 to 32767.
     */
    private short _repeatCount;
    private boolean _has_repeatCount;
    private long _elapsedTime;
    private boolean _has_elapsedTime;
    private long _sequenceNumber;
    private boolean _has_sequenceNumber;

    public EventCorrelationPropertiesType() {
        super();
    }

    public void deleteRepeatCount() {
        // Only the flag is cleared; getRepeatCount still returns the last stored value afterwards.
        this._has_repeatCount = false;
    }

    public short getRepeatCount() {
        return this._repeatCount;
    }

    public boolean hasRepeatCount() {
        return this._has_repeatCount;
    }

    public void setRepeatCount(short repeatCount) {
        this._repeatCount = repeatCount;
        this._has_repeatCount = true;
    }

    public void deleteElapsedTime() {
        this._has_elapsedTime = false;
    }

    public long getElapsedTime() {
        return this._elapsedTime;
    }

    public boolean hasElapsedTime() {
        return this._has_elapsedTime;
    }

    public void setElapsedTime(long elapsedTime) {
        this._elapsedTime = elapsedTime;
        this._has_elapsedTime = true;
    }

    public void deleteSequenceNumber() {
        this._has_sequenceNumber = false;
    }

    public long getSequenceNumber() {
        return this._sequenceNumber;
    }

    public boolean hasSequenceNumber() {
        return this._has_sequenceNumber;
    }

    public void setSequenceNumber(long sequenceNumber) {
        this._sequenceNumber = sequenceNumber;
        this._has_sequenceNumber = true;
    }
}
