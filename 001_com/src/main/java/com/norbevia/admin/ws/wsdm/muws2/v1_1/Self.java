package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Marks the participant that is the resource itself; it has no content.
 */
public class Self implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public Self() {
        super();
    }
}
