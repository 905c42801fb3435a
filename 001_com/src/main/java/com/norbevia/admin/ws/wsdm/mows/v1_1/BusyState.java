package com.norbevia.admin.ws.wsdm.mows.v1_1;

/**
 * Class BusyState.
 * 
 */
public class BusyState extends com.norbevia.admin.ws.wsdm.mows.v1_1.OperationalStateType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 1L;

    /**
     * Nested UpState element. BusyStateDescriptor marks it required with minOccurs 1, but this
     * class does not enforce that, so the field stays null until it is set or unmarshalled.
     */
    private com.norbevia.admin.ws.wsdm.mows.v1_1.UpState _upState;


      //----------------/
     //- Constructors -/
    //----------------/

    public BusyState() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'upState'.
     * 
     * @return UpState
     */
    public com.norbevia.admin.ws.wsdm.mows.v1_1.UpState getUpState(
    ) {
        return this._upState;
    }

    /**
     * Sets the value of field 'upState'.
     * 
     * @param upState the value of field 'upState'.
     */
    public void setUpState(
            final com.norbevia.admin.ws.wsdm.mows.v1_1.UpState upState) {
        this._upState = upState;
    }

}
