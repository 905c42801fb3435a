/*
 * Provides one shared object that turns bf-2 BaseFault XML into BaseFaultType objects and writes
 * such objects back out through Castor. Parsing is a two-step affair: getContentHandler hands out
 * a SAX handler for a recognised element, and getObject extracts the result once parsing has
 * finished. serialize marshals an object with the same descriptor resolver.
 */
package com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2;

import com.norbevia.cps.common.io.EnhancedIOException;
import com.norbevia.cps.soap.SOAPObjectHandler;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.exolab.castor.xml.ClassDescriptorResolver;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.xml.sax.ContentHandler;

public class TypeFactory
	implements SOAPObjectHandler
{
	public static final String TYPES_NAMESPACE = "http://docs.oasis-open.org/wsrf/bf-2";
	public static final String TYPES_PREFIX = "wsrf-bf";

    /**
     * Only "BaseFault" is registered, so that is the only local name getContentHandler accepts.
     */
    private Map m_unmarshallerCache = new HashMap();	// keyed by local element name, contain Unmarshaller objects
        
    private TypeFactory()
    {
		m_unmarshallerCache.put("BaseFault", new org.exolab.castor.xml.Unmarshaller(com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType.class));
    }

	private static TypeFactory m_factory = null;
	
	static { 
		// With the constructor private, newInstance always returns this single instance.
		m_factory = new TypeFactory();
	}
	
	public static TypeFactory newInstance()
	{
		return m_factory;
	}


	// resolves the descriptors of the types in this package
	private ClassDescriptorResolver m_resolver = new ClassDescriptorResolverImpl();

	public ContentHandler getContentHandler(String namespaceURI, String localName)
	{
		// A null namespaceURI throws NullPointerException here, and any other namespace yields
		// null.
		if (!namespaceURI.equals(TYPES_NAMESPACE))
		    return null;

		org.exolab.castor.xml.Unmarshaller unmarshaller = (org.exolab.castor.xml.Unmarshaller)m_unmarshallerCache.get(localName);
		if (unmarshaller == null) {
		    return null;
		}

		// The cached Unmarshaller is shared by every call and reconfigured each time. Because
		// validation is off, input without a Timestamp is not rejected.
		unmarshaller.setValidation(false);
		unmarshaller.setDebug(false);
		unmarshaller.setResolver(m_resolver);
		unmarshaller.setWhitespacePreserve(true);

		return unmarshaller.createHandler();
	}

	public Object getObject(ContentHandler contentHandler)
	{
	    // Only Castor's own handlers carry a result, so any other handler yields null.
	    if (contentHandler instanceof org.exolab.castor.xml.UnmarshalHandler)	{
	       	return ((org.exolab.castor.xml.UnmarshalHandler)contentHandler).getObject();
	    }
	    return null;
	}
	
    public void serialize(Object obj, Writer out)
    throws IOException
    {
    	serialize(obj, out, null);
    }

	public void serialize(Object obj, Writer out, QName rootElementQName)
	throws IOException
	{
	    org.exolab.castor.xml.Marshaller marshaller = new org.exolab.castor.xml.Marshaller(out);
		marshaller.setResolver(m_resolver);
	    marshaller.setDebug(false);
	    marshaller.setValidation(false);
	    // No XML declaration is written, so the output is a fragment that can sit inside another
	    // document.
	    marshaller.setMarshalAsDocument(false);
		// don't set types explicitly
		marshaller.setMarshalExtendedType(false);
		marshaller.setSuppressXSIType(true);
        if (rootElementQName != null) {
    	    // Only the QName's local part is used. Its namespace is ignored, and the fixed wsrf-bf
    	    // prefix mapping is declared instead.
    	    marshaller.setRootElement(rootElementQName.getLocalPart());
    	    marshaller.setNamespaceMapping(TYPES_PREFIX, TYPES_NAMESPACE);
        }

	    try {
	    	marshaller.marshal(obj);
		} catch (MarshalException e) {
			// Castor failures are rethrown as EnhancedIOException, with a message key and the
			// object's class name as its argument, which keeps to the IOException signature.
			throw new EnhancedIOException("cps.services.marshallfailed", new String[]{obj.getClass().getName()}, e);			
	    } catch (ValidationException e) {
			throw new EnhancedIOException("cps.services.validatefailed", new String[]{obj.getClass().getName()}, e);			
	    }
	}

}
