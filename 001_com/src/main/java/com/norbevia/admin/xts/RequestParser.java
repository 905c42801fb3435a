/*
 * Turns a SOAP request into a typed body object plus header data, then serializes the reply.
 * create picks the type factory and namespace for one schema family. parseRequest SAX-parses the
 * body through a ServiceSoapHandler that builds the body object with that factory and passes
 * header events to several header handlers. getResourceIdentifier, getObject and getContext then
 * read what those handlers collected, so parseRequest must run first. getResponseReader serializes
 * the reply under the same factory and namespace, and when it adds an envelope it reads the bus
 * header from the context built by getContext.
 */
package com.norbevia.admin.xts;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.TypeFactory;
import com.norbevia.cps.bseries.xts.common.sax.BIBusBufferXMLContentHandler;
import com.norbevia.cps.bseries.xts.common.sax.CookieVarsHandler;
import com.norbevia.cps.bseries.xts.common.sax.LocalesHandler;
import com.norbevia.cps.bseries.xts.common.sax.ParseUtils;
import com.norbevia.cps.bseries.xts.common.sax.PassportHandler;
import com.norbevia.cps.bseries.xts.common.sax.ServiceSoapHandler;
import com.norbevia.cps.bseries.xts.common.utils.SoapUtils;
import com.norbevia.cps.common.sax.MultiHandler;
import com.norbevia.cps.services.IContext;
import com.norbevia.cps.services.helpers.ContextImpl;
import com.norbevia.cps.soap.SOAPObjectHandler;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import javax.xml.namespace.QName;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * <p>Title: RequestParser.java<br>
 * Description: The core functionality behind each individual
 * request parsing instructions</p>
 */
public class RequestParser
{
    /**
     * Selectors for create; each one maps to one type factory and its namespace.
     */
    public static final int WSRF_RP = 1;
    public static final int WSDM_MUWS2 = 2;
    public static final int COGADMIN = 3;

    /**
     * The same QName configures the bus header handler and is used in getContext to pull that
     * element back out as a string.
     */
    private QName busHeaderQName = new QName("http://developer.norbevia.com/schemas/bibus/3/", "biBusHeader");
    private BIBusBufferXMLContentHandler busHeaderHandler =
        new BIBusBufferXMLContentHandler(busHeaderQName);
    private LocalesHandler localesHandler = new LocalesHandler();
    private PassportHandler passportHandler = new PassportHandler();
    /**
     * Supplies the resource identifier, both from getResourceIdentifier and inside the context.
     */
    private CogadminHandler cogadminHeaderHandler = new CogadminHandler();
    private CookieVarsHandler cookieVarsHandler = new CookieVarsHandler();
    /**
     * Built lazily by getContext and then cached for the parser's lifetime.
     */
    private IContext context = null;
    /**
     * Replaced on every parseRequest call and null until the first one, so getObject and
     * getResponseName depend on a prior parse.
     */
    private ServiceSoapHandler soapHandler;
    private SOAPObjectHandler typeFactory;
    private String typeFactoryNamespace;

    /**
     * Records whether the last parse included the passport handler, so getContext asks for a
     * passport ID only when one was parsed.
     */
    private boolean m_bParsePassport = false;

    /**
     *
     * @param factoryType determines the return type
     * @return a parser for the given factory type, or null for an unknown type
     */
    public static RequestParser create(int factoryType)
    {
        // For example, create(COGADMIN) pairs the cogadmin TypeFactory with its properties
        // namespace; an unmatched value falls through the switch and returns null.
        RequestParser result = null;
        switch (factoryType)
        {
            case WSRF_RP:
                result = new RequestParser(TypeFactory.newInstance(),
                    "http://docs.oasis-open.org/wsrf/rp-2");
                break;
            case WSDM_MUWS2:
                result = new RequestParser(
                    com.norbevia.admin.ws.wsdm.muws2.v1_1.TypeFactory.newInstance(),
                    "http://docs.oasis-open.org/wsdm/muws2-2.xsd");
                break;
            case COGADMIN:
                result = new RequestParser(com.norbevia.admin.ws.cogadmin.v1_0.TypeFactory.newInstance(),
                    "http://developer.norbevia.com/admin/properties");
                break;
        }
        return result;
    }

    protected RequestParser(SOAPObjectHandler typeFactory, String typeFactoryNamespace)
    {
        this.typeFactory = typeFactory;
        this.typeFactoryNamespace = typeFactoryNamespace;
    }

    /**
     * The single-argument form never parses the passport header.
     */
    public void parseRequest(Reader body)
    {
        parseRequest(body, false);
    }

    /**
     * This is the method that performs the work of reading in the request
     * @param body - request body
     * @param parsePassport - whether the passport header is parsed as well
     */
    public void parseRequest(Reader body, boolean parsePassport)
    {
        MultiHandler headerHandler = null;
        // The two handler arrays match except for passportHandler, which is appended only when
        // parsePassport is true.
        if(parsePassport)
        {
            ContentHandler[] handlers = {busHeaderHandler, localesHandler, cogadminHeaderHandler,
                cookieVarsHandler, passportHandler};
            headerHandler = new MultiHandler(handlers);
            m_bParsePassport = true;
        }
        else
        {
            ContentHandler[] handlers = {busHeaderHandler, localesHandler, cogadminHeaderHandler,
                cookieVarsHandler};
            headerHandler = new MultiHandler(handlers);
            m_bParsePassport = false;
        }

        soapHandler = new ServiceSoapHandler(getTypeFactory(), headerHandler);

        XMLReader xmlReader = ParseUtils.getXMLReader();
        xmlReader.setContentHandler(soapHandler);

        try
        {
            // The handlers fill their state during this parse; the getters read it afterwards.
            xmlReader.parse(new InputSource(body));
        }
        catch (IOException e)
        {
            // Parse failures are only logged and parseRequest returns normally, so callers then
            // see whatever the handlers had collected by that point.
            CogAdminLogger.getInstance().error("Failed to parse request", e);
        }
        catch (SAXException e)
        {
            CogAdminLogger.getInstance().error("Failed to parse request", e);
        }
    }

    public IResourceID getResourceIdentifier() throws BaseFaultType
    {
        return cogadminHeaderHandler.getResourceIdentifier();
    }

    public IContext getContext() throws BaseFaultType
    {
        // Once built, the context is not rebuilt, so a second parseRequest on the same parser does
        // not change it.
        if (null == context)
        {
            context = new ContextImpl();
            context.setProperty("PRODUCT_LOCALE", localesHandler.getProductLocale());
            context.setProperty("CONTENT_LOCALE", localesHandler.getContentLocale());
            context.setProperty("BUS_HEADER",
                busHeaderHandler.getElementAsString(busHeaderQName));
            context.setProperty("COOKIES", cookieVarsHandler.getCookies());
            if(m_bParsePassport)
            {
                context.setProperty("PASSPORT", passportHandler.getPassportID());
            }
            context.setProperty("resourceID", cogadminHeaderHandler.getResourceIdentifier());
        }
        return context;
    }

    public Object getObject()
    {
        return soapHandler.getObject();
    }

    public String getResponseName()
    {
        // For a body element whose method name is WriteThresholds, the reply element becomes
        // WriteThresholdsResponse.
        return soapHandler.getMethodName() + "Response";
    }

    public Reader getResponseReader(Object response)
        throws XTSInstructionException
    {
        // Without the flag, the response is wrapped in a SOAP envelope.
        return getResponseReader(response, true);
    }

    public Reader getResponseReader(Object response, boolean includeEnvelope)
        throws XTSInstructionException
    {
        Reader responseReader = null;

        String result = XTSUtils.serialize(
            getTypeFactory(), getTypeFactoryNamespace(), response, getResponseName());

        if ( includeEnvelope )
        {
            // The envelope echoes the bus header captured when getContext built the context, so
            // getContext must have run before an enveloped response is requested.
            String [] headers = new String [] { context.getProperty("BUS_HEADER").toString() };
            responseReader = SoapUtils.createSOAPEnvelopeReader(result, headers, "");
        }
        else
        {
            // Without an envelope, the caller gets only the serialized reply element.
            responseReader = new StringReader( result );
        }

        return responseReader;
    }

    public SOAPObjectHandler getTypeFactory()
    {
        return typeFactory;
    }

    public String getTypeFactoryNamespace()
    {
        return typeFactoryNamespace;
    }
}
