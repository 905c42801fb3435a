/*
 * Carries no state; only a public no-argument constructor is defined.
 */
package com.norbevia.admin.ws.wsa.v2005_08;

/**
 * Class UnsignedLong.
 * 
 */
public class UnsignedLong {


      //----------------/
     //- Constructors -/
    //----------------/

    public UnsignedLong() {
        super();
    }

}
