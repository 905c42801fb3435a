/*
 * Fault object for an unknown resource whose content comes entirely from BaseFaultType, built with
 * the key fault.resourceunknown.
 */
package com.norbevia.admin.ws.wsrf.wsrf_r.v1_2;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

import java.io.Serializable;

public class ResourceUnknownFaultType extends BaseFaultType implements Serializable
{
    private static final long serialVersionUID = 1L;

    public ResourceUnknownFaultType()
    {
    	super("fault.resourceunknown");
    }

}
