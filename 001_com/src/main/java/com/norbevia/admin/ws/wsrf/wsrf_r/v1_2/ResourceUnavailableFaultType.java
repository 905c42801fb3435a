/*
 * Fault object for an unavailable resource whose content comes entirely from BaseFaultType, built
 * with the key fault.resourceunavailable.
 */
package com.norbevia.admin.ws.wsrf.wsrf_r.v1_2;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

import java.io.Serializable;

public class ResourceUnavailableFaultType extends BaseFaultType implements Serializable
{
    private static final long serialVersionUID = 1L;

    public ResourceUnavailableFaultType()
    {
    	super("fault.resourceunavailable");
    }

}
