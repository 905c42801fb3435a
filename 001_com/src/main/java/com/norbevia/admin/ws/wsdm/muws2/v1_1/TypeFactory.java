/*
 * Converts MUWS2 XML elements to and from their Java types using Castor. A single shared instance
 * maps each element local name to a prepared Unmarshaller. A SOAP layer first calls
 * getContentHandler for an element, sends that element's parse events to the returned handler, and
 * then calls getObject to get the built object. serialize goes the other way and writes an object
 * as an XML fragment.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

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
	public static final String TYPES_NAMESPACE = "http://docs.oasis-open.org/wsdm/muws2-2.xsd";
	public static final String TYPES_PREFIX = "muws2";
	
	/**
	 * Created once when the class loads and returned by every newInstance call, so every caller
	 * shares one unmarshaller table.
	 */
	private static TypeFactory m_factory = new TypeFactory();
	/**
	 * Keyed by element local name, not by class, so several names share a class: Caption and
	 * Description both build LangString, and State, EnteredState and PreviousState all build
	 * StateType.
	 */
	private Map m_unmarshallerCache = new HashMap();
	
	
	private TypeFactory()
	{
		m_unmarshallerCache.put("AbortInitiated", new Unmarshaller(AbortInitiated.class));
		m_unmarshallerCache.put("AvailabilitySituation", new Unmarshaller(AvailabilitySituation.class));
		m_unmarshallerCache.put("CapabilitySituation", new Unmarshaller(CapabilitySituation.class));
		m_unmarshallerCache.put("Caption", new Unmarshaller(LangString.class));
		m_unmarshallerCache.put("ConfigureSituation", new Unmarshaller(ConfigureSituation.class));
		m_unmarshallerCache.put("ConnectCompleted", new Unmarshaller(ConnectCompleted.class));
		m_unmarshallerCache.put("ConnectInitiated", new Unmarshaller(ConnectInitiated.class));
		m_unmarshallerCache.put("ConnectSituation", new Unmarshaller(ConnectSituation.class));
		m_unmarshallerCache.put("CreateCompleted", new Unmarshaller(CreateCompleted.class));
		m_unmarshallerCache.put("CreateInitiated", new Unmarshaller(CreateInitiated.class));
		m_unmarshallerCache.put("CreateSituation", new Unmarshaller(CreateSituation.class));
		m_unmarshallerCache.put("CreationNotification", new Unmarshaller(CreationNotification.class));
		m_unmarshallerCache.put("DebugReport", new Unmarshaller(DebugReport.class));
		m_unmarshallerCache.put("Description", new Unmarshaller(LangString.class));
		m_unmarshallerCache.put("DestroyCompleted", new Unmarshaller(DestroyCompleted.class));
		m_unmarshallerCache.put("DestroyInitiated", new Unmarshaller(DestroyInitiated.class));
		m_unmarshallerCache.put("DestroySituation", new Unmarshaller(DestroySituation.class));
		m_unmarshallerCache.put("DestructionNotification", new Unmarshaller(DestructionNotification.class));
		m_unmarshallerCache.put("EnteredState", new Unmarshaller(StateType.class));
		m_unmarshallerCache.put("EventCorrelationProperties", new Unmarshaller(EventCorrelationPropertiesType.class));
		m_unmarshallerCache.put("HeartbeatReport", new Unmarshaller(HeartbeatReport.class));
		m_unmarshallerCache.put("LogReport", new Unmarshaller(LogReport.class));
		m_unmarshallerCache.put("MsgCatalogInformation", new Unmarshaller(MsgCatalogInformationType.class));
		m_unmarshallerCache.put("OtherSituation", new Unmarshaller(OtherSituation.class));
		m_unmarshallerCache.put("Participant", new Unmarshaller(RelationshipParticipantType.class));
		m_unmarshallerCache.put("PauseInitiated", new Unmarshaller(PauseInitiated.class));
		m_unmarshallerCache.put("PerformanceReport", new Unmarshaller(PerformanceReport.class));
		m_unmarshallerCache.put("PostCondition", new Unmarshaller(DialectableExpressionType.class));
		m_unmarshallerCache.put("PreviousState", new Unmarshaller(StateType.class));
		m_unmarshallerCache.put("QueryRelationshipsByType", new Unmarshaller(QueryRelationshipsByType.class));
		m_unmarshallerCache.put("QueryRelationshipsByTypeResponse", new Unmarshaller(QueryRelationshipsByTypeResponse.class));
		m_unmarshallerCache.put("ReconnectInitiated", new Unmarshaller(ReconnectInitiated.class));
		m_unmarshallerCache.put("Relationship", new Unmarshaller(RelationshipType.class));
		m_unmarshallerCache.put("RelationshipCreatedNotification", new Unmarshaller(RelationshipCreatedNotification.class));
		m_unmarshallerCache.put("RelationshipDeletedNotification", new Unmarshaller(RelationshipDeletedNotification.class));
		m_unmarshallerCache.put("ReportSituation", new Unmarshaller(ReportSituation.class));
		m_unmarshallerCache.put("RequestCompleted", new Unmarshaller(RequestCompleted.class));
		m_unmarshallerCache.put("RequestInitiated", new Unmarshaller(RequestInitiated.class));
		m_unmarshallerCache.put("RequestSituation", new Unmarshaller(RequestSituation.class));
		m_unmarshallerCache.put("RestartInitiated", new Unmarshaller(RestartInitiated.class));
		m_unmarshallerCache.put("SecurityReport", new Unmarshaller(SecurityReport.class));
		m_unmarshallerCache.put("Self", new Unmarshaller(Self.class));
		m_unmarshallerCache.put("Situation", new Unmarshaller(SituationType.class));
		m_unmarshallerCache.put("StartCompleted", new Unmarshaller(StartCompleted.class));
		m_unmarshallerCache.put("StartInitiated", new Unmarshaller(StartInitiated.class));
		m_unmarshallerCache.put("StartSituation", new Unmarshaller(StartSituation.class));
		m_unmarshallerCache.put("State", new Unmarshaller(StateType.class));
		m_unmarshallerCache.put("StateTransition", new Unmarshaller(StateTransitionType.class));
		m_unmarshallerCache.put("StatusReport", new Unmarshaller(StatusReport.class));
		m_unmarshallerCache.put("StopCompleted", new Unmarshaller(StopCompleted.class));
		m_unmarshallerCache.put("StopInitiated", new Unmarshaller(StopInitiated.class));
		m_unmarshallerCache.put("StopSituation", new Unmarshaller(StopSituation.class));
		m_unmarshallerCache.put("TraceReport", new Unmarshaller(TraceReport.class));
		m_unmarshallerCache.put("Type", new Unmarshaller(RelationshipTypeType.class));
		m_unmarshallerCache.put("ValidWhile", new Unmarshaller(DialectableExpressionType.class));
	}
	
	/**
	 * Instance field initializers run before the constructor body, so this resolver exists before
	 * any handler or marshaller uses it, even though it is declared after the constructor.
	 */
	private ClassDescriptorResolver m_resolver = new ClassDescriptorResolverImpl();
	
	public static TypeFactory newInstance()
	{
		return m_factory;
	}
	
	/**
	 * Returns null both for a foreign namespace and for an unknown local name. namespaceURI must
	 * be non-null, because equals is called on it.
	 */
	public ContentHandler getContentHandler(String namespaceURI, String localName)
	{
		if( namespaceURI.equals(TYPES_NAMESPACE) == false )
			return(null);
		
		Unmarshaller unmarshaller = (Unmarshaller)m_unmarshallerCache.get(localName);
		if( unmarshaller == null )
			return(null);
		
		// The cached Unmarshaller is shared across calls, so its settings are applied again on
		// every request before a new handler is made.
		unmarshaller.setValidation(false);
		unmarshaller.setDebug(false);
		unmarshaller.setResolver(m_resolver);
		unmarshaller.setWhitespacePreserve(true);
		// Each call makes a fresh handler, so the object built from one element does not leak into
		// the next.
		return(unmarshaller.createHandler());
	}

	/**
	 * Call only after the handler has received the whole element. Any handler not made by
	 * getContentHandler gives null.
	 */
	public Object getObject(ContentHandler contentHandler)
	{
		if( contentHandler instanceof UnmarshalHandler )
			return( ((UnmarshalHandler)contentHandler).getObject() );
		
		return(null);
	}

	public void serialize(java.lang.Object obj, java.io.Writer out) 
		throws IOException
	{
		// With no QName, Castor chooses the root element name from the object's descriptor.
		serialize(obj, out, null);
	}
	
	public void serialize(Object obj, Writer out, QName qname) 
		throws IOException
	{
		Marshaller marshaller = new Marshaller(out);
		marshaller.setResolver(m_resolver);
		marshaller.setDebug(false);
		marshaller.setValidation(false);
		// Writes a fragment with no XML declaration, so the output can be placed inside a larger
		// SOAP body.
		marshaller.setMarshalAsDocument(false);
		marshaller.setMarshalExtendedType(false);
		// No xsi:type attribute is written, so a reader has to know the element type from its
		// name.
		marshaller.setSuppressXSIType(true);
		// Only the local part of the QName is used. For QName(TYPES_NAMESPACE, "TraceReport") the
		// root element is TraceReport, and the muws2 prefix is bound to TYPES_NAMESPACE.
		if( qname != null ) {
			marshaller.setRootElement(qname.getLocalPart());
			marshaller.setNamespaceMapping(TYPES_PREFIX, TYPES_NAMESPACE);
		}
		try{
			marshaller.marshal(obj);
			
		}catch (MarshalException e) {
            // Both Castor failures come out as EnhancedIOException, with a message key and the
            // object's class name, to fit the IOException contract.
            throw new EnhancedIOException("cps.services.marshallfailed", new String[] {obj.getClass().getName()}, e);
            
		}catch (ValidationException e) {
            throw new EnhancedIOException("cps.services.validatefailed", new String[] {obj.getClass().getName()}, e);
		}
	}
}
