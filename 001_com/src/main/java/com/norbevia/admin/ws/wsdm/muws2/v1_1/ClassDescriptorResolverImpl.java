/*
 * Maps a fully qualified class name to the Castor XMLClassDescriptor that marshals that class,
 * using one static HashMap filled in the static initializer. Each entry pairs a data class with a
 * fresh instance of its descriptor, created reflectively through the descriptor's no-argument
 * constructor. All descriptors are therefore built once, when this class initializes, and are
 * shared by every resolver instance. resolveImpl only reads that map; a name that was never
 * registered, or whose entry was skipped because construction failed, yields null. In the shown
 * code the map is written only during class initialization, which the JVM completes before other
 * threads can use the class.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import com.norbevia.cps.services.helpers.EnhancedClassDescriptorResolver;

import java.util.HashMap;
import java.util.Map;

import org.exolab.castor.xml.XMLClassDescriptor;

/* Resolver built on the EnhancedClassDescriptorResolver. The class descriptors are created once when
 * the class is loaded and cached by class name, so they are not allocated again on every lookup.
 */
public class ClassDescriptorResolverImpl extends EnhancedClassDescriptorResolver
{
    /**
     * Keyed by Class.getName(); for example, the name of AbortInitiated maps to one
     * AbortInitiatedDescriptor object. It is a raw HashMap with Object values, so readers cast
     * each result back to XMLClassDescriptor.
     */
    protected static Map   m_classDescriptorCache = new HashMap();

    /**
     * Runs once per class loader, before the class is first used. Every put shares a single try
     * block, so a failure stops all registrations that come after it.
     */
    static
    {
        try
        {
            // Order matters only on failure: if one descriptor constructor throws, every later put
            // is skipped. For example, an exception from ConnectCompletedDescriptor would leave
            // AbortInitiated through ConfigureSituation registered and ConnectCompleted onward
            // missing. A new type needs one line pairing its class name with its descriptor class;
            // putting the same name twice keeps the later descriptor.
            m_classDescriptorCache.put(AbortInitiated.class.getName(), (AbortInitiatedDescriptor.class).newInstance());
            m_classDescriptorCache.put(AvailabilitySituation.class.getName(), (AvailabilitySituationDescriptor.class).newInstance());
            m_classDescriptorCache.put(CapabilitySituation.class.getName(), (CapabilitySituationDescriptor.class).newInstance());
            m_classDescriptorCache.put(CategoryType.class.getName(), (CategoryTypeDescriptor.class).newInstance());
            m_classDescriptorCache.put(ConfigureSituation.class.getName(), (ConfigureSituationDescriptor.class).newInstance());
            m_classDescriptorCache.put(ConnectCompleted.class.getName(), (ConnectCompletedDescriptor.class).newInstance());
            m_classDescriptorCache.put(ConnectInitiated.class.getName(), (ConnectInitiatedDescriptor.class).newInstance());
            m_classDescriptorCache.put(ConnectSituation.class.getName(), (ConnectSituationDescriptor.class).newInstance());
            m_classDescriptorCache.put(CreateCompleted.class.getName(), (CreateCompletedDescriptor.class).newInstance());
            m_classDescriptorCache.put(CreateInitiated.class.getName(), (CreateInitiatedDescriptor.class).newInstance());
            m_classDescriptorCache.put(CreateSituation.class.getName(), (CreateSituationDescriptor.class).newInstance());
            m_classDescriptorCache.put(CreationNotification.class.getName(), (CreationNotificationDescriptor.class).newInstance());
            m_classDescriptorCache.put(DebugReport.class.getName(), (DebugReportDescriptor.class).newInstance());
            m_classDescriptorCache.put(DestroyCompleted.class.getName(), (DestroyCompletedDescriptor.class).newInstance());
            m_classDescriptorCache.put(DestroyInitiated.class.getName(), (DestroyInitiatedDescriptor.class).newInstance());
            m_classDescriptorCache.put(DestroySituation.class.getName(), (DestroySituationDescriptor.class).newInstance());
            m_classDescriptorCache.put(DestructionNotification.class.getName(), (DestructionNotificationDescriptor.class).newInstance());
            m_classDescriptorCache.put(DialectableExpressionType.class.getName(), (DialectableExpressionTypeDescriptor.class).newInstance());
            m_classDescriptorCache.put(EventCorrelationPropertiesType.class.getName(), (EventCorrelationPropertiesTypeDescriptor.class).newInstance());
            m_classDescriptorCache.put(HeartbeatReport.class.getName(), (HeartbeatReportDescriptor.class).newInstance());
            m_classDescriptorCache.put(LangString.class.getName(), (LangStringDescriptor.class).newInstance());
            m_classDescriptorCache.put(LogReport.class.getName(), (LogReportDescriptor.class).newInstance());
            m_classDescriptorCache.put(MsgCatalogInformationType.class.getName(), (MsgCatalogInformationTypeDescriptor.class).newInstance());
            m_classDescriptorCache.put(OtherSituation.class.getName(), (OtherSituationDescriptor.class).newInstance());
            m_classDescriptorCache.put(PauseInitiated.class.getName(), (PauseInitiatedDescriptor.class).newInstance());
            m_classDescriptorCache.put(PerformanceReport.class.getName(), (PerformanceReportDescriptor.class).newInstance());
            m_classDescriptorCache.put(QueryRelationshipsByType.class.getName(), (QueryRelationshipsByTypeDescriptor.class).newInstance());
            m_classDescriptorCache.put(QueryRelationshipsByTypeResponse.class.getName(), (QueryRelationshipsByTypeResponseDescriptor.class).newInstance());
            m_classDescriptorCache.put(ReconnectInitiated.class.getName(), (ReconnectInitiatedDescriptor.class).newInstance());
            m_classDescriptorCache.put(RelationshipCreatedNotification.class.getName(), (RelationshipCreatedNotificationDescriptor.class).newInstance());
            m_classDescriptorCache.put(RelationshipDeletedNotification.class.getName(), (RelationshipDeletedNotificationDescriptor.class).newInstance());
            m_classDescriptorCache.put(RelationshipParticipantType.class.getName(), (RelationshipParticipantTypeDescriptor.class).newInstance());
            m_classDescriptorCache.put(RelationshipType.class.getName(), (RelationshipTypeDescriptor.class).newInstance());
            m_classDescriptorCache.put(RelationshipTypeType.class.getName(), (RelationshipTypeTypeDescriptor.class).newInstance());
            m_classDescriptorCache.put(ReportSituation.class.getName(), (ReportSituationDescriptor.class).newInstance());
            m_classDescriptorCache.put(RequestCompleted.class.getName(), (RequestCompletedDescriptor.class).newInstance());
            m_classDescriptorCache.put(RequestInitiated.class.getName(), (RequestInitiatedDescriptor.class).newInstance());
            m_classDescriptorCache.put(RequestSituation.class.getName(), (RequestSituationDescriptor.class).newInstance());
            m_classDescriptorCache.put(RestartInitiated.class.getName(), (RestartInitiatedDescriptor.class).newInstance());
            m_classDescriptorCache.put(SecurityReport.class.getName(), (SecurityReportDescriptor.class).newInstance());
            m_classDescriptorCache.put(Self.class.getName(), (SelfDescriptor.class).newInstance());
            m_classDescriptorCache.put(SituationCategoryType.class.getName(), (SituationCategoryTypeDescriptor.class).newInstance());
            m_classDescriptorCache.put(SituationType.class.getName(), (SituationTypeDescriptor.class).newInstance());
            m_classDescriptorCache.put(StartCompleted.class.getName(), (StartCompletedDescriptor.class).newInstance());
            m_classDescriptorCache.put(StartInitiated.class.getName(), (StartInitiatedDescriptor.class).newInstance());
            m_classDescriptorCache.put(StartSituation.class.getName(), (StartSituationDescriptor.class).newInstance());
            m_classDescriptorCache.put(StateTransitionType.class.getName(), (StateTransitionTypeDescriptor.class).newInstance());
            m_classDescriptorCache.put(StateType.class.getName(), (StateTypeDescriptor.class).newInstance());
            m_classDescriptorCache.put(StatusReport.class.getName(), (StatusReportDescriptor.class).newInstance());
            m_classDescriptorCache.put(StopCompleted.class.getName(), (StopCompletedDescriptor.class).newInstance());
            m_classDescriptorCache.put(StopInitiated.class.getName(), (StopInitiatedDescriptor.class).newInstance());
            m_classDescriptorCache.put(StopSituation.class.getName(), (StopSituationDescriptor.class).newInstance());
            m_classDescriptorCache.put(SubstitutableMsgType.class.getName(), (SubstitutableMsgTypeDescriptor.class).newInstance());
            m_classDescriptorCache.put(TraceReport.class.getName(), (TraceReportDescriptor.class).newInstance());
        }
        catch (Exception e)
        {
            // Catches any Exception from Class.newInstance, including checked exceptions thrown by
            // a descriptor constructor, and only prints it, so initialization still completes with
            // a partial map. An Error such as a missing class is not caught and makes class
            // initialization fail.
            e.printStackTrace(System.err);
        }
    }

    /**
     * Looks up by exact fully qualified name, with no other source consulted here. A simple name
     * such as ConnectCompleted without its package is not found.
     */
    public XMLClassDescriptor resolveImpl(String className)
    {
        // HashMap.get returns null both for an unknown name and for a null className, and the cast
        // passes null through, so callers see null in both cases.
        XMLClassDescriptor descriptor = (XMLClassDescriptor) m_classDescriptorCache.get(className);
        return descriptor;
    }
}
