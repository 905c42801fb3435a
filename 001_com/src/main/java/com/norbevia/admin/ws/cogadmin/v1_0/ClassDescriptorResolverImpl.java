/*
 * Maps the fully qualified names of this package's bound classes to Castor XML class descriptors,
 * so the marshalling layer can find a descriptor from a class name alone. A static initializer
 * runs when the class is first loaded and fills one class-wide map with a single descriptor
 * instance per bound class. resolveImpl reads that map and, when a name is absent, hands the
 * lookup to a second resolver built for the MUWS 1.1 package. Every instance of this resolver
 * shares the same map and the same fallback resolver, so each descriptor is created once per class
 * loader rather than once per resolver.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import com.norbevia.cps.services.helpers.EnhancedClassDescriptorResolver;

import java.util.HashMap;
import java.util.Map;

import org.exolab.castor.xml.XMLClassDescriptor;

public class ClassDescriptorResolverImpl extends EnhancedClassDescriptorResolver {

	/**
	 * Keys are Class.getName() strings and values are descriptor instances. The map is filled only
	 * in the static block and only read afterwards, so a lookup succeeds only for the exact fully
	 * qualified name.
	 */
	protected static Map m_classDescriptorCache = new HashMap();

    /**
     * Any name missing from the map above goes to this resolver, and resolveImpl returns its
     * answer unchanged.
     */
    private static EnhancedClassDescriptorResolver muwsCDR
        = new com.norbevia.admin.ws.wsdm.muws2.v1_1.ClassDescriptorResolverImpl();
	
	static {
		// Each entry is built with Class.newInstance, which calls the descriptor's public
		// no-argument constructor. If one of them throws, control jumps to the catch below and
		// every put after it is skipped, so the map keeps only the entries added before the
		// failure.
		try {
			// Each line ties a bound class to its own descriptor; for example, the key
			// "com.norbevia.admin.ws.cogadmin.v1_0.ActionContext" maps to a new
			// ActionContextDescriptor. A new bound class needs a line here, or its lookups fall
			// through to the MUWS resolver.
			m_classDescriptorCache.put(ActionContext.class.getName(), ActionContextDescriptor.class.newInstance());
			m_classDescriptorCache.put(ActionContexts.class.getName(), ActionContextsDescriptor.class.newInstance());
			m_classDescriptorCache.put(ActionType.class.getName(), ActionTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put(ActivitySummaryType.class.getName(), ActivitySummaryTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put(ActivityType.class.getName(), ActivityTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put(ArgumentType.class.getName(), ArgumentTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put(CancelInteractiveActivities.class.getName(), CancelInteractiveActivitiesDescriptor.class.newInstance());
			m_classDescriptorCache.put(CancelInteractiveActivitiesResponse.class.getName(), CancelInteractiveActivitiesResponseDescriptor.class.newInstance());
			m_classDescriptorCache.put(CaptionType.class.getName(), CaptionTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put(ClearThresholds.class.getName(), ClearThresholdsDescriptor.class.newInstance());
			m_classDescriptorCache.put(ClearThresholdsResponse.class.getName(), ClearThresholdsResponseDescriptor.class.newInstance());
			m_classDescriptorCache.put(CogQueryRelationshipsByType.class.getName(), CogQueryRelationshipsByTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put(CogQueryRelationshipsByTypeResponse.class.getName(), CogQueryRelationshipsByTypeResponseDescriptor.class.newInstance());
			m_classDescriptorCache.put(Detail.class.getName(), DetailDescriptor.class.newInstance());
			m_classDescriptorCache.put(Details.class.getName(), DetailsDescriptor.class.newInstance());
			m_classDescriptorCache.put(ExecuteResourceAction.class.getName(), ExecuteResourceActionDescriptor.class.newInstance());
			m_classDescriptorCache.put(ExecuteResourceActionResponse.class.getName(), ExecuteResourceActionResponseDescriptor.class.newInstance());
			m_classDescriptorCache.put(FiltersType.class.getName(), FiltersTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put(FilterType.class.getName(), FilterTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put(GetInteractiveActivities.class.getName(), GetInteractiveActivitiesDescriptor.class.newInstance());
			m_classDescriptorCache.put(GetInteractiveActivitiesResponse.class.getName(), GetInteractiveActivitiesResponseDescriptor.class.newInstance());
			m_classDescriptorCache.put(PageType.class.getName(), PageTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put(PropertyType.class.getName(), PropertyTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put(ReadThresholds.class.getName(), ReadThresholdsDescriptor.class.newInstance());
			m_classDescriptorCache.put(ReadThresholdsResponse.class.getName(), ReadThresholdsResponseDescriptor.class.newInstance());
			m_classDescriptorCache.put(RelationshipType.class.getName(), RelationshipTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put(SortType.class.getName(), SortTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put(StatusSummaryType.class.getName(), StatusSummaryTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put(SupportedActions.class.getName(), SupportedActionsDescriptor.class.newInstance());
			m_classDescriptorCache.put(SupportedGroupActions.class.getName(), SupportedGroupActionsDescriptor.class.newInstance());
			m_classDescriptorCache.put(SupportedMetricGroupActions.class.getName(), SupportedMetricGroupActionsDescriptor.class.newInstance());
			m_classDescriptorCache.put(SupportedRelationships.class.getName(), SupportedRelationshipsDescriptor.class.newInstance());
			m_classDescriptorCache.put(SupportedResourceTypes.class.getName(), SupportedResourceTypesDescriptor.class.newInstance());
			m_classDescriptorCache.put(ThresholdBoundaryType.class.getName(), ThresholdBoundaryTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put(WriteThresholds.class.getName(), WriteThresholdsDescriptor.class.newInstance());
			m_classDescriptorCache.put(WriteThresholdsResponse.class.getName(), WriteThresholdsResponseDescriptor.class.newInstance());
		}
		catch (Exception e) {
			// The error is printed to standard error but not rethrown, so class loading still
			// completes. Descriptors that were never added then show up later as lookups passed on
			// to the MUWS resolver.
			e.printStackTrace(System.err);
		}
	}	

	@Override
	public XMLClassDescriptor resolveImpl(String className) {

        // The caller must pass the fully qualified name, e.g.
        // "com.norbevia.admin.ws.cogadmin.v1_0.Detail", to match the keys built above.
        XMLClassDescriptor descriptor = (XMLClassDescriptor) m_classDescriptorCache.get(className);

        // Fall back to the MUWS resolver for classes not in this package
        if (descriptor == null) {
            descriptor = muwsCDR.resolveImpl(className);
        }

		// The caller gets null only when both this map and the MUWS resolver give null for the
		// name.
		return descriptor;
    }
}
