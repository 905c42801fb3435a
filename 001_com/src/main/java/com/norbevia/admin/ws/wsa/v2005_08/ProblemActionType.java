package com.norbevia.admin.ws.wsa.v2005_08;

/**
 * The action that caused an addressing fault: the Action header and the SOAP action, both
 * optional.
 */
public class ProblemActionType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 1L;

    private com.norbevia.admin.ws.wsa.v2005_08.AttributedURIType _action;

    private java.lang.String _soapAction;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'action'.
     * 
     * @return AttributedURIType
     */
    public com.norbevia.admin.ws.wsa.v2005_08.AttributedURIType getAction(
    ) {
        return this._action;
    }

    /**
     * Returns the value of field 'soapAction'.
     * 
     * @return String
     */
    public java.lang.String getSoapAction(
    ) {
        return this._soapAction;
    }

    /**
     * Sets the value of field 'action'.
     * 
     * @param action the value of field 'action'.
     */
    public void setAction(
            final com.norbevia.admin.ws.wsa.v2005_08.AttributedURIType action) {
        this._action = action;
    }

    /**
     * Sets the value of field 'soapAction'.
     * 
     * @param soapAction the value of field 'soapAction'.
     */
    public void setSoapAction(
            final java.lang.String soapAction) {
        this._soapAction = soapAction;
    }

}
