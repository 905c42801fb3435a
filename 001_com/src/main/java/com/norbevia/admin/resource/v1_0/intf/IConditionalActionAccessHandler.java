/*
 * Answers whether a type string is accessible, with a separate init step that receives the
 * caller's context.
 */
package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

public interface IConditionalActionAccessHandler
{
    public void init(IContext iContext) throws BaseFaultType;
    
    public boolean isAccessible(String sType) throws BaseFaultType;
}
