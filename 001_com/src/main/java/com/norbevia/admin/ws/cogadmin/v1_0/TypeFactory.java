/*
 * Supplies SOAP XML binding for this package's message types through Castor. A single shared
 * instance maps element local names in one namespace to pre-built Unmarshallers. A caller asks
 * getContentHandler for a SAX handler, feeds it the element's events, then passes the same handler
 * to getObject to receive the built object. For output, serialize configures a new Marshaller on
 * each call and writes the object to the given Writer. Both directions share one
 * ClassDescriptorResolverImpl.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import com.norbevia.cps.soap.SOAPObjectHandler;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.exolab.castor.xml.ClassDescriptorResolver;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.UnmarshalHandler;
import org.exolab.castor.xml.Unmarshaller;
import org.xml.sax.ContentHandler;

public class TypeFactory implements SOAPObjectHandler {

	/**
	 * Only elements in this namespace are recognised by getContentHandler, and serialize maps it
	 * when a root name is given.
	 */
	public static final String TYPES_NAMESPACE = "http://developer.norbevia.com/admin/properties";
	/**
	 * Empty prefix, so a root element written by serialize uses this namespace as its default
	 * namespace instead of a prefixed one.
	 */
	public static final String TYPES_PREFIX = "";
	
	/**
	 * Always returns the same shared instance rather than creating a new one.
	 */
	public static TypeFactory newInstance() {
		return m_factory;
	}

	private static TypeFactory m_factory = new TypeFactory();

	/**
	 * Instance field initializers run before this body even though the fields are declared further
	 * down, so the cache map already exists here. Each supported element name is registered with
	 * an Unmarshaller bound to its class.
	 */
	private TypeFactory() {
		m_unmarshallerCache.put("CancelInteractiveActivities", new Unmarshaller(CancelInteractiveActivities.class));
		m_unmarshallerCache.put("CancelInteractiveActivitiesResponse", new Unmarshaller(CancelInteractiveActivitiesResponse.class));
		m_unmarshallerCache.put("ClearThresholds", new Unmarshaller(ClearThresholds.class));
		m_unmarshallerCache.put("ClearThresholdsResponse", new Unmarshaller(ClearThresholdsResponse.class));
		m_unmarshallerCache.put("CogQueryRelationshipsByType", new Unmarshaller(CogQueryRelationshipsByType.class));
		m_unmarshallerCache.put("CogQueryRelationshipsByTypeResponse", new Unmarshaller(CogQueryRelationshipsByTypeResponse.class));
		m_unmarshallerCache.put("Detail", new Unmarshaller(Detail.class));
		m_unmarshallerCache.put("Details", new Unmarshaller(Details.class));
		m_unmarshallerCache.put("ExecuteResourceAction", new Unmarshaller(ExecuteResourceAction.class));
		m_unmarshallerCache.put("ExecuteResourceActionResponse", new Unmarshaller(ExecuteResourceActionResponse.class));
		m_unmarshallerCache.put("GetInteractiveActivities", new Unmarshaller(GetInteractiveActivities.class));
		m_unmarshallerCache.put("GetInteractiveActivitiesResponse", new Unmarshaller(GetInteractiveActivitiesResponse.class));
		m_unmarshallerCache.put("ReadThresholds", new Unmarshaller(ReadThresholds.class));
		m_unmarshallerCache.put("ReadThresholdsResponse", new Unmarshaller(ReadThresholdsResponse.class));
		m_unmarshallerCache.put("SupportedActions", new Unmarshaller(SupportedActions.class));
		m_unmarshallerCache.put("SupportedGroupActions", new Unmarshaller(SupportedGroupActions.class));
		m_unmarshallerCache.put("SupportedMetricGroupActions", new Unmarshaller(SupportedMetricGroupActions.class));
		m_unmarshallerCache.put("SupportedRelationships", new Unmarshaller(SupportedRelationships.class));
		m_unmarshallerCache.put("SupportedResourceTypes", new Unmarshaller(SupportedResourceTypes.class));
		m_unmarshallerCache.put("WriteThresholds", new Unmarshaller(WriteThresholds.class));
		m_unmarshallerCache.put("WriteThresholdsResponse", new Unmarshaller(WriteThresholdsResponse.class));
	}

	/**
	 * Key is the element's local name and value is its Unmarshaller; one Unmarshaller per name is
	 * reused across calls.
	 */
	private Map m_unmarshallerCache = new HashMap();

	private ClassDescriptorResolver m_resolver = new ClassDescriptorResolverImpl();
	
	public ContentHandler getContentHandler(String namespaceURI, String localName) {
		// Returns null for any other namespace, and also when the local name has no registered
		// type. A null namespaceURI throws NullPointerException here.
		if (!namespaceURI.equals(TYPES_NAMESPACE)) return null;
		Unmarshaller unmarshaller = (Unmarshaller)m_unmarshallerCache.get(localName);
		if (unmarshaller == null) return null;
		// The shared Unmarshaller is reconfigured on every call before it creates a fresh handler,
		// with validation off and whitespace kept as written.
		unmarshaller.setValidation(false);
		unmarshaller.setDebug(false);
		unmarshaller.setResolver(m_resolver);
		unmarshaller.setWhitespacePreserve(true);
		return unmarshaller.createHandler();
	}

	/**
	 * Only handlers produced by Castor's UnmarshalHandler yield an object; call this after the
	 * handler has received the whole element, and any other handler gives null.
	 */
	public Object getObject(ContentHandler contentHandler) {
		if (contentHandler instanceof UnmarshalHandler)
			return ((UnmarshalHandler)contentHandler).getObject();
		else
			return null;
	}

	public void serialize(Object obj, Writer out) throws IOException {
		// With no root name, no root element or namespace mapping is set on the marshaller.
		serialize(obj, out, null);
	}

	@Override
	public void serialize(Object obj, Writer out, QName rootName) throws IOException {
		// A new Marshaller is built for each call and writes straight to out.
		Marshaller marshaller = new Marshaller(out);
		marshaller.setResolver(m_resolver);
		marshaller.setDebug(false);
		marshaller.setValidation(false);
		// Writes only the element without an XML declaration, and suppresses xsi:type attributes.
		marshaller.setMarshalAsDocument(false);
		marshaller.setMarshalExtendedType(false);
		marshaller.setSuppressXSIType(true);

		// Only the local part of rootName is used; its own namespace is ignored, and
		// TYPES_NAMESPACE is mapped to the empty prefix instead.
		if (rootName != null) {
			marshaller.setRootElement(rootName.getLocalPart());
			marshaller.setNamespaceMapping(TYPES_PREFIX, TYPES_NAMESPACE);
		}

		try
		{
			marshaller.marshal(obj);

		}catch (org.exolab.castor.xml.MarshalException e) {
			throw new com.norbevia.cps.common.io.EnhancedIOException("cps.services.marshallfailed", new String[] {obj.getClass().getName()}, e);
		} catch (org.exolab.castor.xml.ValidationException e) {
			throw new com.norbevia.cps.common.io.EnhancedIOException("cps.services.validatefailed", new String[] {obj.getClass().getName()}, e);
		}
	}
}
