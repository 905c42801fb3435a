/*
 * Maps XML elements in the WS-ResourceProperties namespace to and from Java objects using Castor.
 * One instance is built when the class loads. It holds one Unmarshaller per known local element
 * name and one descriptor resolver, which every unmarshaller and marshaller it configures shares.
 * To read, call getContentHandler, feed the parser's SAX events to the handler it returns, then
 * call getObject on that same handler. To write, call serialize, which first offers the object to
 * XMLElementMarshaller and otherwise falls back to a Castor Marshaller.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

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
 * Implements SOAPObjectHandler so callers can ask for a SAX handler per element and then for the
 * finished object. The constructor is private, so the only instance is the one newInstance
 * returns.
 */
public class TypeFactory implements SOAPObjectHandler
{
    public static final String TYPES_NAMESPACE = "http://docs.oasis-open.org/wsrf/rp-2";
    public static final String TYPES_PREFIX = "wsrf-rp";

    /**
     * Created in the static block below, so newInstance returns this same instance on every call.
     */
    private static TypeFactory m_factory = null;
    /**
     * Keyed by local element name, with one Unmarshaller per key that is reused for every request
     * of that name; a name with no entry makes getContentHandler return null.
     */
    private Map m_unmarshallerCache = new HashMap();

    static
    {
        m_factory = new TypeFactory();
    }

    private TypeFactory()
    {
        // Keys and target classes need not match: the element Delete maps to DeleteType, while
        // DeleteResourceProperties maps to the class of the same name. A new element is readable
        // only once it has an entry here.
        m_unmarshallerCache.put("Delete", new Unmarshaller(DeleteType.class));
        m_unmarshallerCache.put("DeleteResourceProperties", new Unmarshaller(DeleteResourceProperties.class));
        m_unmarshallerCache.put("DeleteResourcePropertiesRequestFailedFault", new Unmarshaller(DeleteResourcePropertiesRequestFailedFaultType.class));
        m_unmarshallerCache.put("DeleteResourcePropertiesResponse", new Unmarshaller(DeleteResourcePropertiesResponse.class));
        m_unmarshallerCache.put("GetMultipleResourceProperties", new Unmarshaller(GetMultipleResourceProperties.class));
        m_unmarshallerCache.put("GetMultipleResourcePropertiesResponse", new Unmarshaller(GetMultipleResourcePropertiesResponse.class));
        m_unmarshallerCache.put("GetResourcePropertyDocument", new Unmarshaller(GetResourcePropertyDocument.class));
        m_unmarshallerCache.put("GetResourcePropertyDocumentResponse", new Unmarshaller(GetResourcePropertyDocumentResponse.class));
        m_unmarshallerCache.put("GetResourceProperty", new Unmarshaller(GetResourceProperty.class));
        m_unmarshallerCache.put("GetResourcePropertyResponse", new Unmarshaller(GetResourcePropertyResponse.class));
        m_unmarshallerCache.put("Insert", new Unmarshaller(InsertType.class));
        m_unmarshallerCache.put("InsertResourceProperties", new Unmarshaller(InsertResourceProperties.class));
        m_unmarshallerCache.put("InsertResourcePropertiesRequestFailedFault", new Unmarshaller(InsertResourcePropertiesRequestFailedFaultType.class));
        m_unmarshallerCache.put("InsertResourcePropertiesResponse", new Unmarshaller(InsertResourcePropertiesResponse.class));
        m_unmarshallerCache.put("InvalidModificationFault", new Unmarshaller(InvalidModificationFaultType.class));
        m_unmarshallerCache.put("InvalidQueryExpressionFault", new Unmarshaller(InvalidQueryExpressionFaultType.class));
        m_unmarshallerCache.put("InvalidResourcePropertyQNameFault", new Unmarshaller(InvalidResourcePropertyQNameFaultType.class));
        m_unmarshallerCache.put("PutResourcePropertyDocument", new Unmarshaller(PutResourcePropertyDocument.class));
        m_unmarshallerCache.put("PutResourcePropertyDocumentResponse", new Unmarshaller(PutResourcePropertyDocumentResponse.class));
        m_unmarshallerCache.put("QueryEvaluationErrorFault", new Unmarshaller(QueryEvaluationErrorFaultType.class));
        m_unmarshallerCache.put("QueryExpression", new Unmarshaller(QueryExpressionType.class));
        m_unmarshallerCache.put("QueryExpressionRPDocument", new Unmarshaller(QueryExpressionRPDocument.class));
        m_unmarshallerCache.put("QueryResourceProperties", new Unmarshaller(QueryResourceProperties.class));
        m_unmarshallerCache.put("QueryResourcePropertiesResponse", new Unmarshaller(QueryResourcePropertiesResponse.class));
        m_unmarshallerCache.put("ResourcePropertyValueChangeNotification", new Unmarshaller(ResourcePropertyValueChangeNotificationType.class));
        m_unmarshallerCache.put("SetResourceProperties", new Unmarshaller(SetResourceProperties.class));
        m_unmarshallerCache.put("SetResourcePropertiesResponse", new Unmarshaller(SetResourcePropertiesResponse.class));
        m_unmarshallerCache.put("SetResourcePropertyRequestFailedFault", new Unmarshaller(SetResourcePropertyRequestFailedFaultType.class));
        m_unmarshallerCache.put("UnableToModifyResourcePropertyFault", new Unmarshaller(UnableToModifyResourcePropertyFaultType.class));
        m_unmarshallerCache.put("UnableToPutResourcePropertyDocumentFault", new Unmarshaller(UnableToPutResourcePropertyDocumentFaultType.class));
        m_unmarshallerCache.put("UnknownQueryExpressionDialectFault", new Unmarshaller(UnknownQueryExpressionDialectFaultType.class));
        m_unmarshallerCache.put("Update", new Unmarshaller(UpdateType.class));
        m_unmarshallerCache.put("UpdateResourceProperties", new Unmarshaller(UpdateResourceProperties.class));
        m_unmarshallerCache.put("UpdateResourcePropertiesRequestFailedFault", new Unmarshaller(UpdateResourcePropertiesRequestFailedFaultType.class));
        m_unmarshallerCache.put("UpdateResourcePropertiesResponse", new Unmarshaller(UpdateResourcePropertiesResponse.class));
    }

    /**
     * Instance field initializers run before the constructor body, so this is set before the cache
     * is filled. MarshalListener casts it back to ClassDescriptorResolverImpl, so it must stay of
     * that type.
     */
    private ClassDescriptorResolver m_resolver = new ClassDescriptorResolverImpl();

	public static TypeFactory newInstance()
	{
		return m_factory;
	}

    /**
     * Returns a new SAX handler for a known element, or null when the namespace differs or the
     * local name has no entry. namespaceURI must not be null, because equals is called on it.
     */
    public ContentHandler getContentHandler(String namespaceURI, String localName)
    {
        if (!namespaceURI.equals(TYPES_NAMESPACE))
            return null;

        Unmarshaller unmarshaller = (Unmarshaller)m_unmarshallerCache.get(localName);

        if (unmarshaller == null)
            return null;
        
        // These settings are reapplied on every call because the cached Unmarshaller is shared:
        // validation off, whitespace kept as read, and the shared resolver used.
        unmarshaller.setValidation(false);
        unmarshaller.setDebug(false);
        unmarshaller.setResolver(m_resolver );
        unmarshaller.setWhitespacePreserve(true);
        
        return unmarshaller.createHandler();
    }

    /**
     * Call this after the element's events have reached a handler from getContentHandler; a
     * handler of any other type, or null, yields null.
     */
    public Object getObject(ContentHandler contentHandler)
    {
        if (contentHandler instanceof UnmarshalHandler)
        {
            return ((UnmarshalHandler)contentHandler).getObject();
        }
        
        return null;
    }

    public void serialize(Object object, Writer writer) throws IOException
    {
        serialize(object, writer, null);
    }
    
    /**
     * Before each object is written, records its runtime class name on the shared resolver and
     * returns true so that Castor goes on marshalling it.
     */
    class MarshalListener implements org.exolab.castor.xml.MarshalListener
    {
        public boolean preMarshal(Object o)
        {
            ClassDescriptorResolverImpl cri = (ClassDescriptorResolverImpl)m_resolver;
            cri.setPreMarshallClassName(o.getClass().getName());
            return true;
        }

        public void postMarshal(Object o)
        {
        }
    }

    /**
     * If XMLElementMarshaller.marshal returns true, the object counts as written and the method
     * returns; otherwise a new Castor Marshaller writes to the same writer.
     */
    public void serialize(Object object, Writer writer, QName elementName) throws IOException
    {
        if (XMLElementMarshaller.marshal(object, writer, elementName, TYPES_PREFIX, TYPES_NAMESPACE))
        {
            return;
        }
        
        Marshaller marshaller = new Marshaller( writer );
        marshaller.setResolver( m_resolver );
        marshaller.setDebug( false );
        marshaller.setValidation( false );
        // Writes a fragment with no XML declaration and suppresses xsi:type attributes.
        marshaller.setMarshalAsDocument( false );
        marshaller.setMarshalExtendedType( false );
        marshaller.setSuppressXSIType( true );
        marshaller.setMarshalListener(new MarshalListener());

        if (elementName != null)
        {
            // Only the local part of elementName is used; its namespace is ignored, and
            // TYPES_PREFIX is bound to TYPES_NAMESPACE instead.
            marshaller.setRootElement(elementName.getLocalPart());
            marshaller.setNamespaceMapping(TYPES_PREFIX, TYPES_NAMESPACE);
        }

        try
        {
            marshaller.marshal(object);
        }
        catch (MarshalException exc)
        {
            // Castor failures are rethrown as EnhancedIOException with a message key, the object's
            // class name and the Castor exception.
            throw new EnhancedIOException("cps.services.marshallfailed", new String[] {object.getClass().getName()}, exc);
        }
        catch (ValidationException exc)
        {
           throw new EnhancedIOException("cps.services.validatefailed", new String[] {object.getClass().getName()}, exc);
        }
    }
}
