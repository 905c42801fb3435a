/*
 * Holds one payload object of any type for a put-resource-property-document request; it stays null
 * until setAnyObject stores a reference.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;

public class PutResourcePropertyDocument implements Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * This element is an arbitrary extensibility point
     */
    private Object _anyObject;

    private static final long serialVersionUID = 1L;

    public PutResourcePropertyDocument() {
        super();
    } //-- com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.PutResourcePropertyDocument()


    /**
     * Returns the stored reference itself rather than a copy, so a caller's changes to that object
     * show up here too.
     */
    public java.lang.Object getAnyObject() {
        return this._anyObject;
    } //-- java.lang.Object getAnyObject() 

    public void setAnyObject(java.lang.Object anyObject) {
        this._anyObject = anyObject;
    } //-- void setAnyObject(java.lang.Object) 


}
