package com.norbevia.admin.common;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;
import com.norbevia.xts.XTSEnvironment;

import java.io.Reader;

/**
 * Makes a bus request 
 */
public class BusRequestHelper
{
    
    /**
     * creates a bus request 
     * @param context
     * @param requestStr
     * @param sTarget
     * @param sSoapAction
     * @return Reader stream of response
     * @throws BaseFaultType
     */
    public static Reader makeBusRequest(IContext context, String requestStr, String sTarget, String sSoapAction) 
    throws BaseFaultType
    {
        return makeBusRequest(context, requestStr, sTarget, sSoapAction, false, true);
    }

    /**
     * Make a bus request
     * @param context
     * @param requestStr
     * @param sTarget
     * @param sSoapAction
     * @param trusted
     * @param responseEnveloppe
     * @return Reader stream of response
     * @throws BaseFaultType
     */
    public static Reader makeBusRequest(IContext context, String requestStr, String sTarget, String sSoapAction, boolean trusted, boolean responseEnveloppe) 
    throws BaseFaultType
    {
        // A null or empty request or target is rejected before any setup. soapAction is not
        // checked.
        if (requestStr == null || requestStr.length() == 0 || sTarget == null || sTarget.length() == 0)
        {
            CogAdminLogger.getInstance().error("makeBusRequest: Unable to make bus request: " + requestStr + ", target is: " + sTarget); 
            throw new BaseFaultType("makeBusRequest: Unable to make bus request: " + requestStr + ", target is: " + sTarget);
        }

        try
        {
            BusRequest busRequest = new BusRequest();
            // Each call gets a fresh environment, localised from "PRODUCT_LOCALE". It overwrites
            // any "XTS_ENV" already in the context and must be stored before initialize reads it.
            XTSEnvironment env = new XTSEnvironment();
            env.setLocale(MessagesManagerFacade.createLocale((String)context.getProperty("PRODUCT_LOCALE")));
            context.setProperty("XTS_ENV", env);            
            busRequest.initialize(context);
            // Target and action must be in the context before send, which reads them from there.
            context.setProperty("bustarget", sTarget);
            context.setProperty("soapAction", sSoapAction);
            Reader busResponse = busRequest.send(context, requestStr, trusted, responseEnveloppe);
            // The response reader is returned after terminate. If send throws, terminate is
            // skipped.
            busRequest.terminate();

            return busResponse;
        }
        catch (Exception e)
        {
            CogAdminLogger.getInstance().error("makeBusRequest", e); 
            throw new BaseFaultType(AdminStrings.ID_ERROR_EXCEPTION, e);
        }
    }
}
