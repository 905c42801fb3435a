package com.norbevia.admin.ws.wsdm.mows.v1_1;

/**
 * Class CrashedState.
 * 
 */
public class CrashedState extends com.norbevia.admin.ws.wsdm.mows.v1_1.OperationalStateType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 1L;

    /**
     * Nested DownState element. CrashedStateDescriptor requires it with minOccurs 1, but nothing
     * here enforces that, so it stays null until set or unmarshalled.
     */
    private com.norbevia.admin.ws.wsdm.mows.v1_1.DownState _downState;


      //----------------/
     //- Constructors -/
    //----------------/

    public CrashedState() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'downState'.
     * 
     * @return DownState
     */
    public com.norbevia.admin.ws.wsdm.mows.v1_1.DownState getDownState(
    ) {
        return this._downState;
    }

    /**
     * Sets the value of field 'downState'.
     * 
     * @param downState the value of field 'downState'.
     */
    public void setDownState(
            final com.norbevia.admin.ws.wsdm.mows.v1_1.DownState downState) {
        this._downState = downState;
    }

}
