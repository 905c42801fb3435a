/*
 * Holds one situation as SituationTypeDescriptor binds it to XML. Reference fields are null when
 * absent. The descriptor's priority and severity handlers check hasPriority and hasSeverity to
 * tell an unset short from one that was set to 0.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * A situation: its category, when it happened, how urgent it is and what it says.
 * Priority and severity are primitives, so each keeps a flag telling whether it was set.
 */
public class SituationType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private SituationCategoryType _situationCategory;
    private java.lang.String _successDisposition;
    private java.util.Date _situationTime;
    private short _priority;
    /**
     * False by default, so a new object reports no priority even though _priority reads 0.
     */
    private boolean _has_priority;
    private short _severity;
    private boolean _has_severity;
    private LangString _message;
    private SubstitutableMsgType _substitutableMsg;

    public SituationType() {
        super();
    }

    public SituationCategoryType getSituationCategory() {
        return this._situationCategory;
    }

    public void setSituationCategory(SituationCategoryType situationCategory) {
        this._situationCategory = situationCategory;
    }

    public java.lang.String getSuccessDisposition() {
        return this._successDisposition;
    }

    public void setSuccessDisposition(java.lang.String successDisposition) {
        this._successDisposition = successDisposition;
    }

    public java.util.Date getSituationTime() {
        return this._situationTime;
    }

    public void setSituationTime(java.util.Date situationTime) {
        this._situationTime = situationTime;
    }

    /**
     * Only clears the flag and leaves _priority as it was: after setPriority(3) then
     * deletePriority, getPriority still returns 3 while hasPriority returns false.
     */
    public void deletePriority() {
        this._has_priority = false;
    }

    /**
     * Meaningful only while hasPriority is true; otherwise it returns 0 or a value left over from
     * before deletePriority.
     */
    public short getPriority() {
        return this._priority;
    }

    public boolean hasPriority() {
        return this._has_priority;
    }

    public void setPriority(short priority) {
        this._priority = priority;
        // Setting any value, 0 included, marks the priority as present.
        this._has_priority = true;
    }

    public void deleteSeverity() {
        // As with priority, only the flag drops; _severity keeps its last value.
        this._has_severity = false;
    }

    public short getSeverity() {
        return this._severity;
    }

    public boolean hasSeverity() {
        return this._has_severity;
    }

    public void setSeverity(short severity) {
        this._severity = severity;
        this._has_severity = true;
    }

    public LangString getMessage() {
        return this._message;
    }

    public void setMessage(LangString message) {
        this._message = message;
    }

    public SubstitutableMsgType getSubstitutableMsg() {
        return this._substitutableMsg;
    }

    public void setSubstitutableMsg(SubstitutableMsgType substitutableMsg) {
        this._substitutableMsg = substitutableMsg;
    }
}
