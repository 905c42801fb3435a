/*
 * Operational state type that adds no fields of its own. CrashedState holds one as its required
 * DownState child, and DownStateDescriptor maps it to XML.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

/**
 * Class DownState.
 * 
 */
public class DownState extends com.norbevia.admin.ws.wsdm.mows.v1_1.OperationalStateType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 1L;


      //----------------/
     //- Constructors -/
    //----------------/

    public DownState() {
        super();
    }

}
