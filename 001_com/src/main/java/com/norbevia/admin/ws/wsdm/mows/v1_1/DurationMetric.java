package com.norbevia.admin.ws.wsdm.mows.v1_1;

/**
 * Class DurationMetric.
 * 
 */
public class DurationMetric implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 1L;

    /**
     * The cumulative duration measured by the metric.
     */
    private org.exolab.castor.types.Duration _content;

    /**
     * The value of the metric will be reset to zero at this date 
     * and time. This property is mandatory only if the 
     * corresponding metric capability has an attribute reset 
     * with the value true.
     */
    private java.util.Date _resetAt;

    /**
     * The date and time at which the metric was last updated.
     */
    private java.util.Date _lastUpdated;

    /**
     * The new suggested time to be used in subscription requests 
     * as a value of duration. If the duration is set to 0, this 
     * means that notifications should be sent whenever a change 
     * occurs.
     */
    private org.exolab.castor.types.Duration _duration;


      //----------------/
     //- Constructors -/
    //----------------/

    public DurationMetric() {
        // All four fields start null. Nothing here requires resetAt, even when the reset
        // capability applies.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'content'. The field 'content'
     * has the following description: The cumulative duration
     * measured by the metric.
     * 
     * @return Duration
     */
    public org.exolab.castor.types.Duration getContent(
    ) {
        return this._content;
    }

    /**
     * Returns the value of field 'duration'. The field 'duration'
     * has the following description: The new suggested time to be
     * used in subscription requests as a value of duration. If the
     * duration is set to 0, this means that notifications should
     * be sent whenever a change occurs.
     * 
     * @return Duration
     */
    public org.exolab.castor.types.Duration getDuration(
    ) {
        return this._duration;
    }

    /**
     * Returns the value of field 'lastUpdated'. The field
     * 'lastUpdated' has the following description: The date and
     * time at which the metric was last updated.
     * 
     * @return Date
     */
    public java.util.Date getLastUpdated(
    ) {
        // Returns the stored Date itself, so a caller changing it alters this metric.
        return this._lastUpdated;
    }

    /**
     * Returns the value of field 'resetAt'. The field 'resetAt'
     * has the following description: The value of the metric will
     * be reset to zero at this date and time. This property is
     * mandatory only if the corresponding metric capability has an
     * attribute reset with the value true.
     * 
     * @return Date
     */
    public java.util.Date getResetAt(
    ) {
        // Returns the stored Date object, not a copy.
        return this._resetAt;
    }

    /**
     * Sets the value of field 'content'. The field 'content' has
     * the following description: The cumulative duration measured
     * by the metric.
     * 
     * @param content the value of field 'content'.
     */
    public void setContent(
            final org.exolab.castor.types.Duration content) {
        // Accepts null, which leaves the metric without content.
        this._content = content;
    }

    /**
     * Sets the value of field 'duration'. The field 'duration' has
     * the following description: The new suggested time to be used
     * in subscription requests as a value of duration. If the
     * duration is set to 0, this means that notifications should
     * be sent whenever a change occurs.
     * 
     * @param duration the value of field 'duration'.
     */
    public void setDuration(
            final org.exolab.castor.types.Duration duration) {
        this._duration = duration;
    }

    /**
     * Sets the value of field 'lastUpdated'. The field 'lastUpdated' has
     * the following description: The date and
     * time at which the metric was last updated.
     * 
     * @param lastUpdated the value of field 'lastUpdated'.
     */
    public void setLastUpdated(
            final java.util.Date lastUpdated) {
        // Keeps the caller's Date reference, so later changes to that Date show through
        // getLastUpdated.
        this._lastUpdated = lastUpdated;
    }

    /**
     * Sets the value of field 'resetAt'. The field 'resetAt' has
     * the following description: The value of the metric will be
     * reset to zero at this date and time. This property is
     * mandatory only if the corresponding metric capability has an
     * attribute reset with the value true.
     * 
     * @param resetAt the value of field 'resetAt'.
     */
    public void setResetAt(
            final java.util.Date resetAt) {
        // Stores the given Date reference directly. Changing it afterwards changes resetAt.
        this._resetAt = resetAt;
    }

}
