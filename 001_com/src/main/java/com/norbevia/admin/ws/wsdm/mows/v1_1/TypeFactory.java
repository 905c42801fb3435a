/*
 * Turns XML elements in the MOWS types namespace into Java objects and writes objects back out as
 * XML, through the SOAPObjectHandler methods. One shared instance holds a table from element local
 * name to a Castor Unmarshaller bound to a class. getContentHandler picks an entry and returns a
 * SAX handler. The caller feeds parse events into that handler, then passes the same handler to
 * getObject to get the built object. serialize goes the other way, and both directions use one
 * descriptor resolver.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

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

public class TypeFactory implements SOAPObjectHandler {
	/**
	 * The only instance, built once by the static block and shared by every caller of newInstance,
	 * along with its unmarshaller table and resolver.
	 */
	private static TypeFactory m_factory = null;

	static {
		m_factory = new TypeFactory();
	}

	/**
	 * Returns the shared instance, not a fresh object, despite the name.
	 */
	public static TypeFactory newInstance() {
		return m_factory;
	}

	/**
	 * Keyed by local name only; getContentHandler checks the namespace before it looks here.
	 * Filled in the constructor and only read afterwards.
	 */
	private Map m_unmarshallerCache = null;

	/**
	 * Private, so the static block is the only place an instance is made. Several names share one
	 * target class: the size and request counters all build IntegerCounter, and the three time
	 * values build DurationMetric. CurrentOperationalState builds the base OperationalStateType
	 * rather than a state subclass.
	 */
	private TypeFactory() {
		// Create the initial xs:any unmarshaller handler cache
		m_unmarshallerCache = new HashMap();

		// -- Add an unmarshaller for each type in the XSD schema
		m_unmarshallerCache.put("BusyState", new Unmarshaller(
				com.norbevia.admin.ws.wsdm.mows.v1_1.BusyState.class));
		m_unmarshallerCache.put("CrashedState", new Unmarshaller(
				com.norbevia.admin.ws.wsdm.mows.v1_1.CrashedState.class));
		m_unmarshallerCache.put("CurrentOperationalState", new Unmarshaller(
				com.norbevia.admin.ws.wsdm.mows.v1_1.OperationalStateType.class));
		m_unmarshallerCache.put("DownState", new Unmarshaller(
				com.norbevia.admin.ws.wsdm.mows.v1_1.DownState.class));
		m_unmarshallerCache.put("EndpointDescriptions", new Unmarshaller(
				com.norbevia.admin.ws.wsdm.mows.v1_1.EndpointDescriptions.class));
		m_unmarshallerCache
				.put(
						"EndpointReference",
						new Unmarshaller(
								com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType.class));
		m_unmarshallerCache
				.put(
						"GetManageabilityReferencesResponse",
						new Unmarshaller(
								com.norbevia.admin.ws.wsdm.mows.v1_1.GetManageabilityReferencesResponse.class));
		m_unmarshallerCache.put("IdleState", new Unmarshaller(
				com.norbevia.admin.ws.wsdm.mows.v1_1.IdleState.class));
		m_unmarshallerCache.put("LastOperationalStateTransition",
				new Unmarshaller(
						com.norbevia.admin.ws.wsdm.muws2.v1_1.StateTransitionType.class));
		m_unmarshallerCache.put("LastRequestSize", new Unmarshaller(
				com.norbevia.admin.ws.wsdm.mows.v1_1.IntegerCounter.class));
		m_unmarshallerCache.put("LastResponseSize", new Unmarshaller(
				com.norbevia.admin.ws.wsdm.mows.v1_1.IntegerCounter.class));
		m_unmarshallerCache.put("LastResponseTime", new Unmarshaller(
				com.norbevia.admin.ws.wsdm.mows.v1_1.DurationMetric.class));
		m_unmarshallerCache.put("MaxRequestSize", new Unmarshaller(
				com.norbevia.admin.ws.wsdm.mows.v1_1.IntegerCounter.class));
		m_unmarshallerCache.put("MaxResponseSize", new Unmarshaller(
				com.norbevia.admin.ws.wsdm.mows.v1_1.IntegerCounter.class));
		m_unmarshallerCache.put("MaxResponseTime", new Unmarshaller(
				com.norbevia.admin.ws.wsdm.mows.v1_1.DurationMetric.class));
		m_unmarshallerCache.put("NumberOfFailedRequests", new Unmarshaller(
				com.norbevia.admin.ws.wsdm.mows.v1_1.IntegerCounter.class));
		m_unmarshallerCache.put("NumberOfRequests", new Unmarshaller(
				com.norbevia.admin.ws.wsdm.mows.v1_1.IntegerCounter.class));
		m_unmarshallerCache.put("NumberOfSuccessfulRequests",
				new Unmarshaller(
						com.norbevia.admin.ws.wsdm.mows.v1_1.IntegerCounter.class));
		m_unmarshallerCache
				.put(
						"OperationOperationalStatus",
						new Unmarshaller(
								com.norbevia.admin.ws.wsdm.mows.v1_1.OperationOperationalStatusType.class));
		m_unmarshallerCache
				.put(
						"RequestCompletedState",
						new Unmarshaller(
								com.norbevia.admin.ws.wsdm.mows.v1_1.RequestCompletedState.class));
		m_unmarshallerCache
				.put(
						"RequestFailedState",
						new Unmarshaller(
								com.norbevia.admin.ws.wsdm.mows.v1_1.RequestFailedState.class));
		m_unmarshallerCache
				.put(
						"RequestProcessingNotification",
						new Unmarshaller(
								com.norbevia.admin.ws.wsdm.mows.v1_1.RequestProcessingNotification.class));
		m_unmarshallerCache
				.put(
						"RequestProcessingState",
						new Unmarshaller(
								com.norbevia.admin.ws.wsdm.mows.v1_1.RequestProcessingState.class));
		m_unmarshallerCache
				.put(
						"RequestReceivedState",
						new Unmarshaller(
								com.norbevia.admin.ws.wsdm.mows.v1_1.RequestReceivedState.class));
		m_unmarshallerCache.put("SaturatedState", new Unmarshaller(
				com.norbevia.admin.ws.wsdm.mows.v1_1.SaturatedState.class));
		m_unmarshallerCache.put("ServiceTime", new Unmarshaller(
				com.norbevia.admin.ws.wsdm.mows.v1_1.DurationMetric.class));
		m_unmarshallerCache.put("StoppedState", new Unmarshaller(
				com.norbevia.admin.ws.wsdm.mows.v1_1.StoppedState.class));
		m_unmarshallerCache.put("TcpIpInfo", new Unmarshaller(
				com.norbevia.admin.ws.wsdm.mows.v1_1.TcpIpInfo.class));
		m_unmarshallerCache.put("UpState", new Unmarshaller(
				com.norbevia.admin.ws.wsdm.mows.v1_1.UpState.class));
	}

	// Field: m_resolver
	// Description: Used by castor to resolve class descriptors
	private ClassDescriptorResolver m_resolver = new ClassDescriptorResolverImpl();

	public static final String TYPES_NAMESPACE = "http://docs.oasis-open.org/wsdm/mows-2.xsd";

	public static final String TYPES_PREFIX = "mows";

	/**
	 * Returns null rather than failing when the namespace differs or the local name has no entry.
	 * A null namespace throws NullPointerException from the equals call.
	 */
	public ContentHandler getContentHandler(String namespace, String localPart) {
		if (namespace.equals(TYPES_NAMESPACE) == false) {
			return null;
		}

		Unmarshaller unmarshaller = (Unmarshaller) m_unmarshallerCache
				.get(localPart);
		if (unmarshaller == null) {
			return null;
		}

		// The cached Unmarshaller is reused on every call, so these settings are reapplied before
		// each handler is made: validation off, the shared resolver, and text whitespace kept as
		// written.
		unmarshaller.setValidation(false);
		unmarshaller.setDebug(false);
		unmarshaller.setResolver(m_resolver);
		unmarshaller.setWhitespacePreserve(true);
		return unmarshaller.createHandler();
	}

	/**
	 * Expects the handler from getContentHandler after parsing has fed it the element; any other
	 * handler type yields null.
	 */
	public Object getObject(ContentHandler debugHandler) {
		// We know we will be given a castor unmarshalling handler
		if (debugHandler instanceof UnmarshalHandler) {
			return ((UnmarshalHandler) debugHandler).getObject();
		}
		return null;
	}

	public void serialize(Object object, Writer out) throws IOException {
		serialize(object, out, null);
	}

	public void serialize(Object object, Writer out, QName elementName)
			throws IOException {
		// Writes a fragment. Because it is not marshalled as a document there is no XML
		// declaration, and there are no xsi:type attributes, so a reader must know the type from
		// the element name.
		Marshaller marshaller = new Marshaller(out);
		marshaller.setResolver(m_resolver);
		marshaller.setDebug(false);
		marshaller.setValidation(false);
		marshaller.setMarshalAsDocument(false);
		marshaller.setMarshalExtendedType(false);
		marshaller.setSuppressXSIType(true);
		// Only the local part of elementName is used. Its namespace URI is ignored, and the mows
		// prefix is always bound to TYPES_NAMESPACE.
		if (elementName != null) {
			marshaller.setRootElement(elementName.getLocalPart());
			marshaller.setNamespaceMapping(TYPES_PREFIX, TYPES_NAMESPACE);
		}

		// Castor's checked failures become EnhancedIOException, carrying a message key, the
		// object's class name as the single argument, and the cause, so callers only deal with
		// IOException.
		try {
			marshaller.marshal(object);
		} catch (MarshalException me) {
			throw new EnhancedIOException("cps.services.marshallfailed",
					new String[] { object.getClass().getName() }, me);
		} catch (ValidationException ve) {
			throw new EnhancedIOException("cps.services.validatefailed",
					new String[] { object.getClass().getName() }, ve);
		}
	}

}
