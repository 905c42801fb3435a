package com.norbevia.admin.ws.wsa.v2005_08;

/**
 * Holds a single element of any kind (ProblemHeader).
 */
public class AttributedAnyType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 1L;

    private java.lang.Object _anyObject;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'anyObject'; null until set.
     * 
     * @return Object
     */
    public java.lang.Object getAnyObject(
    ) {
        return this._anyObject;
    }

    /**
     * Sets the value of field 'anyObject'.
     * 
     * @param anyObject the value of field 'anyObject'.
     */
    public void setAnyObject(
            final java.lang.Object anyObject) {
        this._anyObject = anyObject;
    }

}
