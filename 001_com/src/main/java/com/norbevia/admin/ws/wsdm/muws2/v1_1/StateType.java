/*
 * Empty subclass of CategoryType giving StateType its own Java class; it declares nothing beyond
 * serialVersionUID.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import java.io.Serializable;

public class StateType extends CategoryType implements Serializable {

    private static final long serialVersionUID = 1L;

    //----------------/
    //- Constructors -/
    //----------------/

    public StateType() {
        super();
    }

}
