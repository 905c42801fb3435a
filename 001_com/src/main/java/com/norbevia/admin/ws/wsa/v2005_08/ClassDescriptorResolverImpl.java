package com.norbevia.admin.ws.wsa.v2005_08;

import com.norbevia.cps.services.helpers.EnhancedClassDescriptorResolver;

import java.util.HashMap;
import java.util.Map;

import org.exolab.castor.xml.XMLClassDescriptor;

/**
 * Castor resolver for the WS-Addressing types. It answers only for class names registered in the
 * static block below.
 */
public class ClassDescriptorResolverImpl extends EnhancedClassDescriptorResolver {

    /**
     * Keys are fully qualified class names, and each value is one shared descriptor instance.
     * Filled once in the static block and only read afterwards.
     */
    protected static Map m_classDescriptorCache = new HashMap();

    static {
        try {
            // If one descriptor fails to construct, the remaining puts are skipped and those
            // names resolve to null.
            m_classDescriptorCache.put(AttributedAnyType.class.getName(), AttributedAnyTypeDescriptor.class.newInstance());
            m_classDescriptorCache.put(AttributedQNameType.class.getName(), AttributedQNameTypeDescriptor.class.newInstance());
            m_classDescriptorCache.put(AttributedUnsignedLongType.class.getName(), AttributedUnsignedLongTypeDescriptor.class.newInstance());
            m_classDescriptorCache.put(AttributedURIType.class.getName(), AttributedURITypeDescriptor.class.newInstance());
            m_classDescriptorCache.put(EndpointReferenceType.class.getName(), EndpointReferenceTypeDescriptor.class.newInstance());
            m_classDescriptorCache.put(MetadataType.class.getName(), MetadataTypeDescriptor.class.newInstance());
            m_classDescriptorCache.put(ProblemActionType.class.getName(), ProblemActionTypeDescriptor.class.newInstance());
            m_classDescriptorCache.put(ReferenceParametersType.class.getName(), ReferenceParametersTypeDescriptor.class.newInstance());
            m_classDescriptorCache.put(RelatesToType.class.getName(), RelatesToTypeDescriptor.class.newInstance());
        }
        catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Returns null for any class name not in the cache.
     */
    public XMLClassDescriptor resolveImpl(String className) {
        return (XMLClassDescriptor) m_classDescriptorCache.get(className);
    }
}
