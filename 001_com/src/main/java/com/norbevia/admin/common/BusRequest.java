/*
 * Sends a SOAP request string over the bus through an XTSBusRequest and returns the response as a
 * Reader, optionally signing it through CAM as a trusted request. initialize must run first: it
 * builds the bus request from the XTS_ENV and XTS_IDENTIFIER context properties and sets up the
 * CAM factory. send then reads bustarget, soapAction, XTS_ENV and, for untrusted calls, BUS_HEADER
 * from the same context. terminate releases the bus request and clears the field, and send reads
 * that field under the same lock, so a send after terminate fails with a BaseFaultType. Each
 * failure is logged and rethrown as a BaseFaultType.
 */
package com.norbevia.admin.common;

import com.norbevia.accman.jcam.crypto.CAMCryptoException;
import com.norbevia.accman.jcam.crypto.CAMFactory;
import com.norbevia.accman.jcam.crypto.TrustedRequestSession;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.bseries.xts.common.utils.SoapUtils;
import com.norbevia.cps.common.io.FilterInputStreamReader;
import com.norbevia.cps.common.utils.SmallMap;
import com.norbevia.cps.services.IContext;
import com.norbevia.xts.XTSEnvironment;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;
import com.norbevia.xts.interpreter.instructions.request.XTSBusRequest;
import com.norbevia.xts.interpreter.instructions.request.XTSBusResult;
import com.norbevia.xts.interpreter.instructions.request.XTSSoapFaultException;

import java.io.ByteArrayInputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.dom4j.Element;

/**
 * Bus request 
 */
public class BusRequest 
{
    /**
     * Serves both as the serviceID in the CAM initialize document and as the identifier passed to
     * setMessageTrust, so the two stay in step through this one constant.
     */
    private static final String COGADMIN_TRUSTED_IDENTIFIER = "COGADMIN";
    
    /**
     * Trusted requests use this empty bus header in place of the context's BUS_HEADER property.
     */
    private static final String[] TRUSTED_SOAP_HEADERS = 
    { "<bus:biBusHeader xmlns:bus=\"http://developer.norbevia.com/schemas/bibus/3/\"/>" };
            
    
    // Variables
	private XTSBusRequest busRequest;
    /**
     * Created in initialize and used by signRequest for each trusted send; terminate leaves it in
     * place.
     */
    CAMFactory camFactory;
    
    

    /**
     * Initializes the bus request and CAM
     * @param context
     * @throws BaseFaultType
     */
    public synchronized void initialize(IContext context) 
        throws BaseFaultType
    {
    	final String MN = "initialize"; 
        if (CogAdminLogger.getInstance().isDebugEnabled())
        {
            CogAdminLogger.getInstance().enter(MN);
        }

        // Each call builds a fresh XTSBusRequest, replacing the one from any earlier initialize.
        busRequest = new XTSBusRequest();	

        try
        {
        		XTSEnvironment env = (XTSEnvironment) context.getProperty("XTS_ENV");
            // The bus identifier is the context's XTS_IDENTIFIER with _BUS appended, e.g. SVC
            // becomes SVC_BUS.
            String identifier = context.getProperty("XTS_IDENTIFIER") + "_BUS";
            busRequest.initialize(env, identifier, null, null);
        } 
        catch (XTSInstructionException e)
        {
            CogAdminLogger.getInstance().error(MN, e);      	
            throw new BaseFaultType(AdminStrings.ID_ERROR_EXCEPTION, e);            
        }
        
        
        //initialize CAM.
        camFactory = new CAMFactory();
        try
        {
            // For this service the document reads
            // <initializeDocument><serviceID>COGADMIN</serviceID></initializeDocument>.
            String initString = "<initializeDocument><serviceID>" + COGADMIN_TRUSTED_IDENTIFIER + "</serviceID></initializeDocument>";
            
            // getBytes without a charset uses the platform default encoding; the document here is
            // plain ASCII.
            camFactory.initialize(initString.getBytes());
        }
        catch (CAMCryptoException e)
        {
            CogAdminLogger.getInstance().error(MN, e);      	
            throw new BaseFaultType(AdminStrings.ID_ERROR_EXCEPTION, e);                 
        }
        
        

        if (CogAdminLogger.getInstance().isDebugEnabled())
        {
            CogAdminLogger.getInstance().exit(MN);
        }
    }
    

    /**
     * Terminate BusRequest
     * @throws BaseFaultType
     */
    public synchronized void terminate() 
    	throws BaseFaultType
    {
    	final String MN = "terminate"; 
        if (CogAdminLogger.getInstance().isDebugEnabled())
        {
            CogAdminLogger.getInstance().enter(MN);
        }
        try
        {
            // The field is cleared only after terminate succeeds, so later sends fail the null
            // check in send; if terminate throws, the field stays set.
            busRequest.terminate();
            busRequest = null;
        }
        catch (XTSInstructionException e)
        {
            CogAdminLogger.getInstance().error(MN, e);      	
            throw new BaseFaultType(AdminStrings.ID_ERROR_EXCEPTION, e);            
        }
        if (CogAdminLogger.getInstance().isDebugEnabled())
        {
            CogAdminLogger.getInstance().exit(MN);
        }
    }

    
    
    /**
     * Send bus request
     * @param context
     * @param request
     * @return Response result
     * @throws BaseFaultType
     */
    public Reader send(IContext context, String request) 
        throws BaseFaultType
    {
        // Defaults to an untrusted request with responseEnvelope sent as true.
        return send(context, request, false, true);
    }

        /**
         * send request
         * @param context
         * @param request
         * @param trusted
         * @param responseEnveloppe
         * @return Response result
         * @throws BaseFaultType
         */
        public Reader send(IContext context, String request, boolean trusted, boolean responseEnveloppe) 
    	throws BaseFaultType
    {
        final String MN = "sendBusRequest"; 

        // Target and SOAP action come from the context rather than from parameters, so callers
        // must set bustarget and soapAction first, as BusRequestHelper does.
        String sTarget = (String) context.getProperty("bustarget");
        String sSoapAction = (String) context.getProperty("soapAction");
        if (CogAdminLogger.getInstance().isDebugEnabled())
        {
            CogAdminLogger.getInstance().enter(MN);
            CogAdminLogger.getInstance().debug("request is: " + request + ", target is: " + sTarget + ", soapAction is: " + sSoapAction);
        }

        // The field is null before initialize and after terminate. It is read once here under the
        // same lock that those two methods hold.
        XTSBusRequest currentBusRequest;
        synchronized (this)
        {
            currentBusRequest = busRequest;
        }
        if (currentBusRequest == null)
        {
            throw new BaseFaultType("The bus request is not initialized yet.");
        }

        Reader soapRequest = null;
        
        if(trusted)
        {
            if (CogAdminLogger.getInstance().isDebugEnabled())
            {
                CogAdminLogger.getInstance().debug("using trusted request");
            }
    
            // Trusted path: the request is wrapped in a SOAP envelope with the fixed header and
            // then signed, and the signed bytes become the request stream.
            soapRequest = signRequest(SoapUtils.createSOAPEnvelopeString(request, TRUSTED_SOAP_HEADERS));
        }
        else
        {
            // Untrusted path: the context's BUS_HEADER value is turned into a string and used as
            // the only header, with no signing.
            String[] headers = {(context.getProperty("BUS_HEADER")).toString()};
            soapRequest = SoapUtils.createSOAPEnvelopeReader(request, headers);
        }       
        
        //create request parameter
        Map busAtts = new SmallMap();
        // The bus attributes carry only the target; the parameters below map each name to a
        // one-element String array.
        busAtts.put( "target",  sTarget);

        Map busParams = new SmallMap();
        busParams.put("soapAction", new String[]{sSoapAction});

        // The flag travels as the text true or false.
        String sResponseEnveloppe = (responseEnveloppe) ? "true" : "false";
        busParams.put("responseEnvelope", new String[]{sResponseEnveloppe});

        //send request
        Reader rReturnValue = null;        

        // XTS_ENV is read again for the execute call and for the locale of any SOAP fault below.
        XTSEnvironment requestEnv = (XTSEnvironment) context.getProperty("XTS_ENV");
        
        try
        {
            // The response stream is returned unread, so the caller consumes it.
            XTSBusResult response = (XTSBusResult) currentBusRequest.execute(requestEnv, busAtts, busParams, soapRequest);
            rReturnValue = response.getResult().getReader();
    
            if (CogAdminLogger.getInstance().isDebugEnabled())
            {
                CogAdminLogger.getInstance().exit(MN);
            }
    
            return rReturnValue;
        }
        catch(XTSSoapFaultException e)
        {
            Element faultElement = e.getFaultXML(requestEnv.getLocale(), false);
            
            CogAdminLogger.getInstance().error(MN, e); 
            CogAdminLogger.getInstance().error("fault: " + faultElement.asXML()); 
                        
            
            // The path matches by local name only, so namespace prefixes do not matter, and
            // descends through exceptionDetail, Envelope, Body, Fault, detail, exception and
            // message to messageString; valueOf yields an empty string when nothing matches.
            String detailErrorMessage = faultElement.valueOf("./*[local-name()='exceptionDetail']/*[local-name()='Envelope']/*[local-name()='Body']/*[local-name()='Fault']/*[local-name()='detail']/*[local-name()='exception']/*[local-name()='message']/*[local-name()='messageString']");
            
            // A non-empty server message is appended after a dash, e.g. "Unable to send bus
            // request. - " followed by that text; otherwise the fixed text stands alone.
            if (detailErrorMessage != null && detailErrorMessage.length() > 0)
            {
                throw new BaseFaultType("Unable to send bus request. - " + detailErrorMessage, e);
            }
            else
            {
                throw new BaseFaultType("Unable to send bus request.", e);
            }
        }
        catch(XTSInstructionException e)
        {
            // Other XTS failures carry no server message and get the fixed text.
            CogAdminLogger.getInstance().error(MN, e); 
            throw new BaseFaultType("Unable to send bus request.", e);
        }                
    }


    /**
     * @param request
     * @return response result
     * @throws BaseFaultType
     */
    private Reader signRequest(String request) 
        throws BaseFaultType
    {
        final String MN = "signRequest"; 
        if (CogAdminLogger.getInstance().isDebugEnabled())
        {
            CogAdminLogger.getInstance().enter(MN);
        }
        
        try
        {
            // A new trusted session is created on each call from the factory set up in initialize.
            TrustedRequestSession trs = camFactory.createTrustedSession();
            // The envelope is encoded as UTF-8 and signed under the COGADMIN identifier, and the
            // signed bytes are read back as UTF-8.
            byte[] signedBytes = trs.setMessageTrust(COGADMIN_TRUSTED_IDENTIFIER, request.getBytes("UTF-8"));
            FilterInputStreamReader reader = new FilterInputStreamReader(new ByteArrayInputStream(signedBytes), "UTF-8");
            reader.setFilter("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            
            if (CogAdminLogger.getInstance().isDebugEnabled())
            {
                // The signed bytes are decoded a second time only when debug logging is on.
                CogAdminLogger.getInstance().debug("signed request is: " + new String(signedBytes, "UTF-8"));
                CogAdminLogger.getInstance().exit(MN);            
            }   
            return reader;
        }
        catch(CAMCryptoException e)
        {
            CogAdminLogger.getInstance().error(MN, e);      	
            // Both catch blocks wrap the cause with the same message, so the cause tells the two
            // apart.
            throw new BaseFaultType("BusRequest::signRequest" , e);             
        }
        catch(UnsupportedEncodingException e)
        {
            // getBytes with a charset name declares this checked exception, although every Java
            // platform supports UTF-8.
            CogAdminLogger.getInstance().error(MN, e);      	
            throw new BaseFaultType("BusRequest::signRequest" , e);             
        }
    }
}
