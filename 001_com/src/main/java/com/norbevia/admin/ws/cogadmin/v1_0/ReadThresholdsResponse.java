/*
 * Holds four ThresholdBoundaryType values, two for the upper side and two for the lower side, plus
 * an isTemplate flag with a separate presence marker. The marker records whether isTemplate was
 * explicitly set, because a primitive boolean cannot be null.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

/**
 * Returns the threshold properties that were read
 * 
 * 
 */
public class ReadThresholdsResponse implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private ThresholdBoundaryType _upperSidePoor;

    private ThresholdBoundaryType _upperSideAverage;

    private ThresholdBoundaryType _lowerSideAverage;

    private ThresholdBoundaryType _lowerSidePoor;

    /**
     * Defaults to true, so getIsTemplate reports true even when nothing was set; hasIsTemplate
     * tells the two cases apart.
     */
    private boolean _isTemplate = true;

    // keeps track of state for field: _isTemplate
    private boolean _has_isTemplate;

    public ReadThresholdsResponse() {
        super();
    }

    public void deleteIsTemplate() {
        // Clears only the presence marker and leaves the last value in place: after
        // setIsTemplate(false) and then deleteIsTemplate(), getIsTemplate() still returns false
        // while hasIsTemplate() returns false.
        this._has_isTemplate = false;
    }

    public boolean getIsTemplate() {
        return this._isTemplate;
    }

    public ThresholdBoundaryType getLowerSideAverage() {
        return this._lowerSideAverage;
    }

    public ThresholdBoundaryType getLowerSidePoor() {
        return this._lowerSidePoor;
    }

    public ThresholdBoundaryType getUpperSideAverage() {
        return this._upperSideAverage;
    }

    public ThresholdBoundaryType getUpperSidePoor() {
        return this._upperSidePoor;
    }

    public boolean hasIsTemplate() {
        return this._has_isTemplate;
    }

    public void setIsTemplate(boolean isTemplate) {
        this._isTemplate = isTemplate;
        // The only place the marker becomes true; both fields change together.
        this._has_isTemplate = true;
    }

    public void setLowerSideAverage(ThresholdBoundaryType lowerSideAverage) {
        this._lowerSideAverage = lowerSideAverage;
    }

    public void setLowerSidePoor(ThresholdBoundaryType lowerSidePoor) {
        this._lowerSidePoor = lowerSidePoor;
    }

    public void setUpperSideAverage(ThresholdBoundaryType upperSideAverage) {
        this._upperSideAverage = upperSideAverage;
    }

    public void setUpperSidePoor(ThresholdBoundaryType upperSidePoor) {
        this._upperSidePoor = upperSidePoor;
    }

}
