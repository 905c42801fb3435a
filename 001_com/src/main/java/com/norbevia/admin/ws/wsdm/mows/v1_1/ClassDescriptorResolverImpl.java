/*
 * Supplies Castor XML class descriptors for the mows v1_1 types from a static map that is filled
 * once when the class loads. The static block creates one descriptor per generated class and keys
 * it by that class's fully qualified name. resolveImpl then answers by a plain map lookup. Every
 * resolver instance shares the same descriptor objects. A resolver from the addressing package
 * plays the same role for TypeFactory there.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

import com.norbevia.cps.services.helpers.EnhancedClassDescriptorResolver;

import java.util.HashMap;
import java.util.Map;

import org.exolab.castor.xml.XMLClassDescriptor;

/**
 * Class ClassDescriptorResolverImpl.
 * 
 */
public class ClassDescriptorResolverImpl extends EnhancedClassDescriptorResolver {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    protected static Map m_classDescriptorCache;


    static {
        //
        // Cache a descriptor instance for every generated class, keyed by
        // the class name.
        //
        ClassDescriptorResolverImpl.m_classDescriptorCache = new HashMap();
        // Any failed descriptor instantiation jumps to the catch block, so entries after the
        // failing line are not added and those types later resolve to null.
        try {
            // Keys come from Class.getName, so lookups must use the fully qualified binary name,
            // for example com.norbevia.admin.ws.wsdm.mows.v1_1.BusyState.
            m_classDescriptorCache.put(AnyXmlContentsType.class.getName(), AnyXmlContentsTypeDescriptor.class.newInstance());
            m_classDescriptorCache.put(BusyState.class.getName(), BusyStateDescriptor.class.newInstance());
            m_classDescriptorCache.put(CrashedState.class.getName(), CrashedStateDescriptor.class.newInstance());
            m_classDescriptorCache.put(DownState.class.getName(), DownStateDescriptor.class.newInstance());
            m_classDescriptorCache.put(DurationMetric.class.getName(), DurationMetricDescriptor.class.newInstance());
            m_classDescriptorCache.put(EndpointDescriptions.class.getName(), EndpointDescriptionsDescriptor.class.newInstance());
            m_classDescriptorCache.put(GetManageabilityReferencesResponse.class.getName(), GetManageabilityReferencesResponseDescriptor.class.newInstance());
            m_classDescriptorCache.put(IdleState.class.getName(), IdleStateDescriptor.class.newInstance());
            m_classDescriptorCache.put(IntegerCounter.class.getName(), IntegerCounterDescriptor.class.newInstance());
            m_classDescriptorCache.put(MessageContentNotIncludedFlag.class.getName(), MessageContentNotIncludedFlagDescriptor.class.newInstance());
            m_classDescriptorCache.put(MessageContentSizeType.class.getName(), MessageContentSizeTypeDescriptor.class.newInstance());
            m_classDescriptorCache.put(MessageContentType.class.getName(), MessageContentTypeDescriptor.class.newInstance());
            m_classDescriptorCache.put(MessageInformationType.class.getName(), MessageInformationTypeDescriptor.class.newInstance());
            m_classDescriptorCache.put(MessageSizeUnitType.class.getName(), MessageSizeUnitTypeDescriptor.class.newInstance());
            // The descriptor for the parent type is registered too. The state descriptors, such as
            // BusyStateDescriptor, each build their own separate parent descriptor instance as
            // well.
            m_classDescriptorCache.put(OperationalStateType.class.getName(), OperationalStateTypeDescriptor.class.newInstance());
            m_classDescriptorCache.put(OperationDurationMetric.class.getName(), OperationDurationMetricDescriptor.class.newInstance());
            m_classDescriptorCache.put(OperationIntegerCounter.class.getName(), OperationIntegerCounterDescriptor.class.newInstance());
            m_classDescriptorCache.put(OperationOperationalStatusType.class.getName(), OperationOperationalStatusTypeDescriptor.class.newInstance());
            m_classDescriptorCache.put(RequestCompletedState.class.getName(), RequestCompletedStateDescriptor.class.newInstance());
            m_classDescriptorCache.put(RequestFailedState.class.getName(), RequestFailedStateDescriptor.class.newInstance());
            m_classDescriptorCache.put(RequestProcessingNotification.class.getName(), RequestProcessingNotificationDescriptor.class.newInstance());
            m_classDescriptorCache.put(RequestProcessingState.class.getName(), RequestProcessingStateDescriptor.class.newInstance());
            m_classDescriptorCache.put(RequestProcessingStateInformationType.class.getName(), RequestProcessingStateInformationTypeDescriptor.class.newInstance());
            m_classDescriptorCache.put(RequestProcessingStateType.class.getName(), RequestProcessingStateTypeDescriptor.class.newInstance());
            m_classDescriptorCache.put(RequestReceivedState.class.getName(), RequestReceivedStateDescriptor.class.newInstance());
            m_classDescriptorCache.put(SaturatedState.class.getName(), SaturatedStateDescriptor.class.newInstance());
            m_classDescriptorCache.put(StoppedState.class.getName(), StoppedStateDescriptor.class.newInstance());
            m_classDescriptorCache.put(TcpIpDirectionType.class.getName(), TcpIpDirectionTypeDescriptor.class.newInstance());
            m_classDescriptorCache.put(TcpIpInfo.class.getName(), TcpIpInfoDescriptor.class.newInstance());
            m_classDescriptorCache.put(TcpIpProtocolType.class.getName(), TcpIpProtocolTypeDescriptor.class.newInstance());
            m_classDescriptorCache.put(UpState.class.getName(), UpStateDescriptor.class.newInstance());
        } catch (Exception e) {
            // The failure is only printed to standard error. Class loading still completes with a
            // partial map.
            e.printStackTrace(System.err);
        }
    }


    /**
     * Holds no instance state. All lookups go to the shared static map.
     */
    public ClassDescriptorResolverImpl() {
        super();
    }


      //------------------------/
     //- Methods from resolver -/
    //------------------------/

    /**
     * Method resolveImpl.
     * 
     * @param className
     * @return XMLClassDescriptor
     */
    @Override
    public XMLClassDescriptor resolveImpl(
            final java.lang.String className)
    {
        XMLClassDescriptor descriptor = null;
        // A null or unregistered class name returns null, because HashMap allows a null key and
        // simply finds no entry.
        descriptor = (XMLClassDescriptor) m_classDescriptorCache.get(className);
        return descriptor;
    }

}
