package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;

/**
 * Response side of the put operation. It holds a single arbitrary object rather than a list.
 */
public class PutResourcePropertyDocumentResponse implements Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * This element is an arbitrary extensibility point
     */
    private java.lang.Object _anyObject;
    
    private static final long serialVersionUID = 1L;
      //----------------/
     //- Constructors -/
    //----------------/

    public PutResourcePropertyDocumentResponse() {
        super();
    } //-- wsrf_rp.v1_2.PutResourcePropertyDocumentResponse()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'anyObject'. The field
     * 'anyObject' has the following description: This element is
     * an arbitrary extensibility point
     * 
     * @return the value of field 'anyObject'.
     */
    public java.lang.Object getAnyObject(
    ) {
        // Null until setAnyObject has been called, because the constructor leaves the field unset.
        return this._anyObject;
    } //-- java.lang.Object getAnyObject() 

    /**
     * Sets the value of field 'anyObject'. The field 'anyObject'
     * has the following description: This element is an
     * arbitrary extensibility point
     * 
     * @param anyObject the value of field 'anyObject'.
     */
    public void setAnyObject(
            java.lang.Object anyObject) {
        // Stores the reference as given without copying; passing null clears the value.
        this._anyObject = anyObject;
    } //-- void setAnyObject(java.lang.Object) 

}
