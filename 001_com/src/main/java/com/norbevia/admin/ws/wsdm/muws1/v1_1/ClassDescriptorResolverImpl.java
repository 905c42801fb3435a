/*
 * Gives Castor hand-built descriptors for four muws1 classes, looked up by fully qualified class
 * name. The table is filled once at class load by creating each descriptor reflectively. If one
 * creation fails, the stack trace is printed; entries put before it stay and later ones are
 * missing. resolveImpl returns null for any class not in the table.
 */
package com.norbevia.admin.ws.wsdm.muws1.v1_1;

import com.norbevia.cps.services.helpers.EnhancedClassDescriptorResolver;

import java.util.HashMap;
import java.util.Map;

import org.exolab.castor.xml.XMLClassDescriptor;

public class ClassDescriptorResolverImpl extends
		EnhancedClassDescriptorResolver {
	protected static Map m_classDescriptorCache;

	static {
		// Initialize the descriptor cache
		m_classDescriptorCache = new HashMap();

		// Create descriptors for each of the classes
		try {
			m_classDescriptorCache.put(ComponentAddressType.class.getName(),
					ComponentAddressTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put(ComponentType.class.getName(),
					ComponentTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put(CorrelatablePropertiesType.class
					.getName(),
					CorrelatablePropertiesTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put(ManagementEventType.class.getName(),
					ManagementEventTypeDescriptor.class.newInstance());
		}
		catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	public XMLClassDescriptor resolveImpl(String className) {
		return (XMLClassDescriptor) m_classDescriptorCache.get(className);
	}

}
