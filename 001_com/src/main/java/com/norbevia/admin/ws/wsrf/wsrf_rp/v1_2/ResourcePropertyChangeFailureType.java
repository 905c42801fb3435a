package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;

/**
 * Groups the current value, the requested value and a restored flag for one property change that
 * failed.
 */
public class ResourcePropertyChangeFailureType implements Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private CurrentValue _currentValue;

    private RequestedValue _requestedValue;

    /**
     * A primitive boolean defaults to false, so _has_restored is needed to tell "never set" from
     * an explicit false.
     */
    private boolean _restored;

    /**
     * keeps track of state for field: _restored
     */
    private boolean _has_restored;

    private static final long serialVersionUID = 1L;
      //----------------/
     //- Constructors -/
    //----------------/

    public ResourcePropertyChangeFailureType() {
        super();
    } //-- wsrf_rp.v1_2.ResourcePropertyChangeFailureType()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteRestored.
     */
    public void deleteRestored(
    ) {
        // Clears only the set-flag, so _restored keeps its old value and getRestored still returns
        // it.
        this._has_restored= false;
    } //-- void deleteRestored() 

    /**
     * Returns the value of field 'currentValue'.
     * 
     * @return the value of field 'currentValue'.
     */
    public CurrentValue getCurrentValue(
    ) {
        return this._currentValue;
    } //-- wsrf_rp.v1_2.CurrentValue getCurrentValue() 

    /**
     * Returns the value of field 'requestedValue'.
     * 
     * @return the value of field 'requestedValue'.
     */
    public RequestedValue getRequestedValue(
    ) {
        return this._requestedValue;
    } //-- wsrf_rp.v1_2.RequestedValue getRequestedValue() 

    /**
     * Returns the value of field 'restored'.
     * 
     * @return the value of field 'restored'.
     */
    public boolean getRestored(
    ) {
        // Call hasRestored first, because before any setRestored this returns false, the same as
        // an explicit false.
        return this._restored;
    } //-- boolean getRestored() 

    /**
     * Method hasRestored.
     * 
     * @return true if field 'restored' has been set
     */
    public boolean hasRestored(
    ) {
        return this._has_restored;
    } //-- boolean hasRestored() 

    /**
     * Sets the value of field 'currentValue'.
     * 
     * @param currentValue the value of field 'currentValue'.
     */
    public void setCurrentValue(
            CurrentValue currentValue) {
        this._currentValue = currentValue;
    } //-- void setCurrentValue(wsrf_rp.v1_2.CurrentValue) 

    /**
     * Sets the value of field 'requestedValue'.
     * 
     * @param requestedValue the value of field 'requestedValue'.
     */
    public void setRequestedValue(
            RequestedValue requestedValue) {
        this._requestedValue = requestedValue;
    } //-- void setRequestedValue(wsrf_rp.v1_2.RequestedValue) 

    /**
     * Sets the value of field 'restored'.
     * 
     * @param restored the value of field 'restored'.
     */
    public void setRestored(
            boolean restored) {
        this._restored = restored;
        // Both fields change together, so hasRestored becomes true even when restored is false.
        this._has_restored = true;
    } //-- void setRestored(boolean) 

}
