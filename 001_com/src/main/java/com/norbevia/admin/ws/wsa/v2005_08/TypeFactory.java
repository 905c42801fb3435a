/*
 * Converts WS-Addressing header elements between XML and Java objects for the SOAP layer. A single
 * instance is built when the class loads. Its constructor fills a map from element local name to a
 * Castor Unmarshaller for the matching generated type, and newInstance hands out that same
 * instance. To read, a caller gets a handler from getContentHandler by namespace and local name,
 * feeds it SAX events, then passes it to getObject to collect the built object. To write,
 * serialize creates a fresh Marshaller on each call, and both directions share one descriptor
 * resolver.
 */
package com.norbevia.admin.ws.wsa.v2005_08;

import com.norbevia.cps.common.io.EnhancedIOException;
import com.norbevia.cps.soap.SOAPObjectHandler;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.exolab.castor.xml.ClassDescriptorResolver;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.UnmarshalHandler;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.xml.sax.ContentHandler;

/**
 * Class TypeFactory.
 * 
 */
public class TypeFactory implements SOAPObjectHandler {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    public static final String TYPES_PREFIX = "tns";

    
    /**
     * getContentHandler compares incoming namespaces against this value exactly, and serialize
     * binds it to TYPES_PREFIX when a root element is given.
     */
    public static final String TYPES_NAMESPACE = "http://www.w3.org/2005/08/addressing";

    /**
     * Assigned once in the static block below, so every caller of newInstance shares the same
     * resolver and unmarshaller map.
     */
    private static TypeFactory m_factory = null;
    
    static {
    	m_factory = new TypeFactory();
    }

    private ClassDescriptorResolver m_resolver;

    /**
     * Keyed by element local name only. Several names map to the same type, for example FaultTo,
     * From and ReplyTo all build EndpointReferenceType, but each name gets its own Unmarshaller
     * instance.
     */
    private Map m_unmarshallerCache;


      //------------------/
     //- Public methods -/
    //------------------/

    public static TypeFactory newInstance() {
        return m_factory;
    }
    
    /**
     * Returns null in either case where this factory does not handle the element, so callers must
     * check for null before feeding events.
     */
    public ContentHandler getContentHandler(String namespaceURI, String localName)
    {
    	// Only elements of the addressing namespace are handled by this factory.
    	if(!namespaceURI.equals(TypeFactory.TYPES_NAMESPACE)){
    		return null;
    	}
    	
    	
        // The lookup is exact and case-sensitive, so an element name not registered in the
        // constructor falls through to null.
        Unmarshaller unmarshaller = (Unmarshaller) m_unmarshallerCache.get(localName);
        if (unmarshaller == null) {
            return null;
        }
        //
        // Set unmarshaller properties
        //
        unmarshaller.setValidation(false);
        unmarshaller.setDebug(false);
        // Properties are set again on every call because the cached Unmarshaller is reused for
        // every element with this name.
        unmarshaller.setResolver(m_resolver);
        unmarshaller.setWhitespacePreserve(true);
        //
        // Return the unmarshal handler
        //
        return ((UnmarshalHandler) unmarshaller.createHandler());
    }
    
    /**
     * Call this only after the handler from getContentHandler has received the whole element. Any
     * other ContentHandler type yields null.
     */
    public Object getObject(ContentHandler contentHandler)
    {
        if (contentHandler instanceof UnmarshalHandler) 
        {
            UnmarshalHandler handler = (UnmarshalHandler) contentHandler;
            return (handler.getObject());
        }
        return null;
    }
    
    /**
     * Passes a null root element, so no root name or prefix mapping is set and naming is left to
     * the marshaller's defaults.
     */
    public void serialize(Object obj, Writer out) throws IOException {
        serialize(obj, out, null);
    }

    @Override
    public void serialize(Object obj, Writer out, QName rootElement)
            throws IOException {
        Marshaller marshaller = new Marshaller(out);
        marshaller.setResolver(m_resolver);
        marshaller.setDebug(false);
        marshaller.setValidation(false);
        // Writes a fragment with no XML declaration and no xsi:type attributes, so the output can
        // sit inside a larger SOAP message.
        marshaller.setMarshalAsDocument(false);
        marshaller.setMarshalExtendedType(false);
        marshaller.setSuppressXSIType(true);
        // Only the local part of the given QName is used. Its own namespace is ignored, and the
        // element is bound to the addressing namespace under the tns prefix.
        if (rootElement != null) {
            marshaller.setRootElement(rootElement.getLocalPart());
            marshaller.setNamespaceMapping(TYPES_PREFIX, TYPES_NAMESPACE);
        }
        try {
            marshaller.marshal(obj);
        } catch (MarshalException ex) {
            // Marshalling and validation failures are rethrown as EnhancedIOException with a
            // message key and the object's class name, so callers see only IOException.
            throw new EnhancedIOException("cps.services.marshallfailed",
                    new String[] { obj.getClass().getName() }, ex);
        } catch (ValidationException ex) {
            throw new EnhancedIOException("cps.services.validatefailed",
                    new String[] { obj.getClass().getName() }, ex);
        }
        return;
    }

  

      //-----------------------------/
     //- Private Constructor Method -/
    //-----------------------------/

    /**
     *  Private constructor
     */
    private TypeFactory() {
        super();
        // The resolver is created before the unmarshallers that getContentHandler later points at
        // it.
        m_resolver = new ClassDescriptorResolverImpl();
        m_unmarshallerCache = new HashMap();
        m_unmarshallerCache.put("Action",
                new Unmarshaller(com.norbevia.admin.ws.wsa.v2005_08.AttributedURIType.class));
        m_unmarshallerCache.put("EndpointReference",
                new Unmarshaller(com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType.class));
        m_unmarshallerCache.put("FaultTo",
                new Unmarshaller(com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType.class));
        m_unmarshallerCache.put("From",
                new Unmarshaller(com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType.class));
        m_unmarshallerCache.put("MessageID",
                new Unmarshaller(com.norbevia.admin.ws.wsa.v2005_08.AttributedURIType.class));
        m_unmarshallerCache.put("Metadata",
                new Unmarshaller(com.norbevia.admin.ws.wsa.v2005_08.MetadataType.class));
        m_unmarshallerCache.put("ProblemAction",
                new Unmarshaller(com.norbevia.admin.ws.wsa.v2005_08.ProblemActionType.class));
        m_unmarshallerCache.put("ProblemHeader",
                new Unmarshaller(com.norbevia.admin.ws.wsa.v2005_08.AttributedAnyType.class));
        m_unmarshallerCache.put("ProblemHeaderQName",
                new Unmarshaller(com.norbevia.admin.ws.wsa.v2005_08.AttributedQNameType.class));
        m_unmarshallerCache.put("ProblemIRI",
                new Unmarshaller(com.norbevia.admin.ws.wsa.v2005_08.AttributedURIType.class));
        m_unmarshallerCache.put("RelatesTo",
                new Unmarshaller(com.norbevia.admin.ws.wsa.v2005_08.RelatesToType.class));
        m_unmarshallerCache.put("ReplyTo",
                new Unmarshaller(com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType.class));
        m_unmarshallerCache.put("RetryAfter",
                new Unmarshaller(com.norbevia.admin.ws.wsa.v2005_08.AttributedUnsignedLongType.class));
        m_unmarshallerCache.put("To",
                new Unmarshaller(com.norbevia.admin.ws.wsa.v2005_08.AttributedURIType.class));
    }


}
