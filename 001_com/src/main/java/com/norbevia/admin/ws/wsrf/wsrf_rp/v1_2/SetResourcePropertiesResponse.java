package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;

/**
 * The response to the wsrf-rp:SetResourceProperties operation is the empty element
 * <wsrf-rp:SetResourcePropertiesResponse/>.
 */
public class SetResourcePropertiesResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public SetResourcePropertiesResponse() {
        super();
    } //-- com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.SetResourcePropertiesResponse()

}
