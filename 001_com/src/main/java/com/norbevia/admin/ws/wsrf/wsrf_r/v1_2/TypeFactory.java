/*
 * Connects the two WSRF resource faults to the SOAP layer through Castor. For an incoming element
 * in the r-2 namespace, getContentHandler picks a cached Unmarshaller by local name and returns
 * its handler; after parsing, getObject takes the built object back from that handler. Outgoing
 * objects are written by a new Marshaller on each call. Both directions use this package's
 * descriptor resolver, and a single instance is built at class load and returned by newInstance.
 */
package com.norbevia.admin.ws.wsrf.wsrf_r.v1_2;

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

public class TypeFactory implements SOAPObjectHandler
{

	public static final String TYPES_NAMESPACE = "http://docs.oasis-open.org/wsrf/r-2";
	public static final String TYPES_PREFIX    = "wsrf-r";
	
	/**
	 * Keyed by element local name, e.g. ResourceUnknownFault maps to an unmarshaller for
	 * ResourceUnknownFaultType.
	 */
	private Map m_unmarshallerCache = new HashMap();

	private TypeFactory()
	{
		m_unmarshallerCache.put("ResourceUnavailableFault", new Unmarshaller(ResourceUnavailableFaultType.class));
		m_unmarshallerCache.put("ResourceUnknownFault", new Unmarshaller(ResourceUnknownFaultType.class));
	}
	
	private ClassDescriptorResolver m_resolver = new ClassDescriptorResolverImpl();

	/**
	 * Static initializers run in textual order, so this null is set first and then replaced by the
	 * block below; moving that block above this line would leave the factory null.
	 */
	private static TypeFactory m_factory = null;

	static
	{
		m_factory = new TypeFactory();
	}

	public static TypeFactory newInstance()
	{
		return m_factory;
	}
	
	/*
	 * Returns an unmarshalling handler for the given element, or null if the
	 * namespace or element name is not handled here.
	 */
	public ContentHandler getContentHandler( String namespaceURI, String localName )
	{
		// A null namespaceURI throws NullPointerException here instead of returning null.
		if (!namespaceURI.equals(TYPES_NAMESPACE))
		{
			return null;
		}

		Unmarshaller unmarshaller = (Unmarshaller)m_unmarshallerCache.get(localName);
		
		if (unmarshaller == null )
		{
			return null;
		}
		
		// The same cached unmarshaller serves every caller and is set up again on each call before
		// a handler is created.
		unmarshaller.setValidation( false );
		unmarshaller.setDebug( false );
		unmarshaller.setResolver( m_resolver );
		unmarshaller.setWhitespacePreserve( true);
		
		return unmarshaller.createHandler();

	}

	public Object getObject( ContentHandler contentHandler )
	{
		Object obj = null;

		// Any handler that is not an UnmarshalHandler yields null.
		if (contentHandler instanceof UnmarshalHandler)
		{
			obj = ((UnmarshalHandler) contentHandler).getObject();
		}

		return obj;
	}
	
	public void serialize( Object obj, Writer out ) throws IOException
	{
		serialize(obj, out, null);
	}
	
	/* (non-Javadoc)
	 * @see com.norbevia.cps.soap.SOAPObjectHandler#serialize(java.lang.Object, java.io.Writer, javax.xml.namespace.QName)
	 */
	public void serialize( Object obj, Writer out, QName qname) throws IOException
	{
		Marshaller marshaller = new Marshaller( out );
		
		marshaller.setResolver( m_resolver );
		marshaller.setDebug( false );
		marshaller.setValidation(false);
		marshaller.setMarshalAsDocument(false);
		marshaller.setMarshalExtendedType( false );
		marshaller.setSuppressXSIType( true );
		
		// Without a qname, the root element name is left to Castor and no wsrf-r prefix mapping is
		// added.
		if (qname != null)
		{
			marshaller.setRootElement(qname.getLocalPart());
			marshaller.setNamespaceMapping( TypeFactory.TYPES_PREFIX, TypeFactory.TYPES_NAMESPACE);
		}
		
		try
		{
			marshaller.marshal( obj );
		}
		catch (MarshalException e)
		{
			// Castor failures are wrapped in EnhancedIOException with a message key and the
			// object's class name as its argument.
			throw new EnhancedIOException( "cps.services.marshallfailed", new String[] { obj.getClass().getName() }, e );
		}
		catch (ValidationException e)
		{
			throw new EnhancedIOException( "cps.services.validatefailed", new String[] { obj.getClass().getName() }, e );
		}
	}
}
