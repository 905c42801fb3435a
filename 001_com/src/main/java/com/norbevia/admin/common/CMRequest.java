package com.norbevia.admin.common;

import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.bseries.xts.common.sax.IObjectFactory;
import com.norbevia.cps.bseries.xts.pagelet.storage.sax.ObjectFactory;
import com.norbevia.cps.bseries.xts.request.nav.bus.xmlHandler.BusHeaderXMLHandler;
import com.norbevia.cps.bseries.xts.request.nav.bus.xmlHandler.CMResponseXMLHandler;
import com.norbevia.cps.services.IContext;
import com.norbevia.cps.services.ServiceException;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.common.logging.ServiceLoggerImpl;
import com.norbevia.portal.soap.SOAPConnection;
import com.norbevia.portal.soap.SOAPConnectionFactory;
import com.norbevia.portal.soap.impl.bus.BusCommand;
import com.norbevia.portal.soap.impl.bus.cm.Query;
import com.norbevia.portal.soap.impl.bus.cm.SimpleQuery;

import java.util.List;

public class CMRequest
{

    private static final String CM_SOAP_ACTION = "http://www.ibm.com/xmlns/prod/norbevia/contentManagerService/201904/";
    private static final String CM_TARGET = "bus://cm";
    private static final String TRUSTED_SOAP_HEADERS =
                                                                "<bus:biBusHeader xmlns:bus=\"http://developer.norbevia.com/schemas/bibus/3/\"/>";
    private ServiceLogger m_logger; 
    /*
     * this object factory is required to create objects that get passed to the content manager. Since the Content Manager is specifically typed,
     * we need the specific object factory that can create these specific objects.
     */
    private IObjectFactory objectFactory = ObjectFactory.getInstance();
    
    public CMRequest(com.norbevia.cps.common.logging.ServiceLogger logger)
    {
        m_logger = new ServiceLoggerImpl(CMRequest.class);
    }
    
    /**
     * Replaces the factory used by later send calls that build a CMResponseXMLHandler. Calls
     * already made are unaffected.
     */
    public void setObjectFactory(IObjectFactory objectFactory) {
        this.objectFactory = objectFactory;
    }
    
    
    public synchronized void initialize(IContext context) throws ServiceException
    {
    }

    public synchronized void terminate() throws ServiceException
    {
    }

    /**
     * No response handlers are set on this query, so nothing from the response is collected or
     * returned.
     */
    public void send(IContext context, String request, boolean trusted) throws Exception
    {
        SimpleQuery query = new SimpleQuery();
        send(context, request, trusted, query);
    }

    /**
     * Sends a request to the content manager.
     * 
     * This method implements a simpler interface so callers do not require knowledge of the underlying
     * handler XML parsers. Use the other interface for more complex requirement.
     * 
     * @param context           CPS service context - the authentication and connection information comes from here
     * @param request           Xml request string to be sent to content manager.
     * @param trusted           whether or not this request is trusted - true = use trusted connection / bus header
     * @param updateRequest     is this an update request? Controls what XML document is expected to be returned.
     * @return                  the result set, fully wrapped as Generic CM objects of the response
     * @throws Exception        any exception that occurred
     */
    public List send(IContext context, String request, boolean trusted, boolean updateRequest) throws Exception
    {
        SimpleQuery query = new SimpleQuery();

        //create the objects required for retrieving the result set.
        BusHeaderXMLHandler busHeaderXMLHandler = new BusHeaderXMLHandler();
        
        // The updateRequest flag chooses which response element is parsed: "updateResult" for
        // updates, "queryResult" otherwise.
        CMResponseXMLHandler bodyXMLHandler = new CMResponseXMLHandler(true, updateRequest ? "updateResult" : "queryResult", objectFactory);
        
        query.setResponseHeaderHandler(busHeaderXMLHandler);
        query.setResponseBodyHandler(bodyXMLHandler);
        send(context, request, trusted, query);
        
        // Read only after send returns. The body handler holds the parsed response objects.
        return bodyXMLHandler.getCMResponse().getAllObjects();
    }
    
    /**
     * Sends a request to the content manager.
     * 
     * @param context           CPS service context - the authentication and connection information comes from here
     * @param query             Bus command to be sent; its response handlers are set here
     * @param trusted           whether or not this request is trusted - true = use trusted connection / bus header
     * @param updateRequest     is this an update request? Controls what XML document is expected to be returned.
     * @return                  the result set, fully wrapped as Generic CM objects of the response
     * @throws Exception        java.lang.Exception
     */
    public List<GenericCMObject> send(IContext context, BusCommand query, boolean trusted, boolean updateRequest) throws Exception
    {
        //create the objects required for retrieving the result set.
        BusHeaderXMLHandler busHeaderXMLHandler = new BusHeaderXMLHandler();

        // Same handler setup as the String-based overload. Any handlers already set on the passed
        // query are replaced.
        CMResponseXMLHandler bodyXMLHandler = new CMResponseXMLHandler(true, updateRequest ? "updateResult" : "queryResult", objectFactory);

        query.setResponseHeaderHandler(busHeaderXMLHandler);
        query.setResponseBodyHandler(bodyXMLHandler);
        send(context, trusted, query);

        return bodyXMLHandler.getCMResponse().getAllObjects();
    }
    
    
    /**
     * The body is set before logging and delegating, so the command carries the request text when
     * executed.
     */
    protected void send(IContext context, String request, boolean trusted, SimpleQuery query) throws Exception
    {
        query.setBody(request);
        final String MN = "sendCMRequest";
        if (m_logger.isDebugEnabled())
        {
            m_logger.enter(MN);
            m_logger.debug("request is: " + request);
        }
        
        send(context, trusted, query);
    }
    
    /**
     * Trusted calls use "trustedSoapConnectionFactory" and the fixed empty header. Untrusted calls
     * use "SoapConnectionFactory" and the context's BUS_HEADER. A missing property fails with
     * NullPointerException.
     */
    protected void send(IContext context, boolean trusted, BusCommand query) throws Exception {
        final String MN = "sendCMRequest";

        SOAPConnection connection = null;
        // Use the trusted connection factory and bus header for trusted requests.
        if (trusted)
        {
            connection = ((SOAPConnectionFactory)context.getProperty("trustedSoapConnectionFactory"))
                    .createConnection(m_logger);
            query.setBusHeader(TRUSTED_SOAP_HEADERS);

            if (m_logger.isDebugEnabled())
            {
                m_logger.debug("using trusted request");
            }
        }
        else
        {
            connection = ((SOAPConnectionFactory)context.getProperty("SoapConnectionFactory")).createConnection(m_logger);
            query.setBusHeader((context.getProperty("BUS_HEADER")).toString());
        }

        query.setSOAPAction(CM_SOAP_ACTION);
        
        connection.execute(query, CM_TARGET);

        if (m_logger.isDebugEnabled())
        {
            m_logger.exit(MN);
        }
    }
    
    /**
     * Repeats the BusCommand variant for Query. Keep the factory names, header choice and SOAP
     * action in step between the two.
     */
    public void send(IContext context, Query query,  boolean trusted)  throws Exception {
        final String MN = "sendCMRequest";
        SOAPConnection connection = null;
        // Use the trusted connection factory and bus header for trusted requests.
        if (trusted)
        {
            connection = ((SOAPConnectionFactory)context.getProperty("trustedSoapConnectionFactory"))
                    .createConnection(m_logger);
            query.setBusHeader(TRUSTED_SOAP_HEADERS);
            if (m_logger.isDebugEnabled())
            {
                m_logger.debug("using trusted request");
            }
        }
        else
        {
            connection = ((SOAPConnectionFactory)context.getProperty("SoapConnectionFactory")).createConnection(m_logger);
            query.setBusHeader((context.getProperty("BUS_HEADER")).toString());
        }

        query.setSOAPAction(CM_SOAP_ACTION);

        connection.execute(query, CM_TARGET);

        if (m_logger.isDebugEnabled())
        {
            m_logger.exit(MN);
        }
    }

}
