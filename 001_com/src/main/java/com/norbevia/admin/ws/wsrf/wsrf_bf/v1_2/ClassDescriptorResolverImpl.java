/*
 * Resolves Castor descriptors for this package's bound classes from a static map, keyed by class
 * name, that is filled once when the class loads and shared by every resolver instance.
 * resolveImpl only reads the map.
 */
package com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2;

import com.norbevia.cps.services.helpers.EnhancedClassDescriptorResolver;

import java.util.HashMap;
import java.util.Map;

import org.exolab.castor.xml.XMLClassDescriptor;

public class ClassDescriptorResolverImpl
	extends EnhancedClassDescriptorResolver
{
	protected static Map m_classDescriptorCache = new HashMap();

	static {
		// All four entries share one try block. If one descriptor fails to instantiate, the stack
		// trace is printed, the later entries are skipped, and those classes then resolve to null.
		try {
			// --------------------------------------------------------------------
			// Initialize cache
	
			m_classDescriptorCache.put(
				com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType.class.getName(),
				com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultTypeDescriptor.class.newInstance()
			);
	
			m_classDescriptorCache.put(
				com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.Description.class.getName(),
				com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.DescriptionDescriptor.class.newInstance()
			);
	
			m_classDescriptorCache.put(
				com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.ErrorCode.class.getName(),
				com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.ErrorCodeDescriptor.class.newInstance()
			);
	
			m_classDescriptorCache.put(
				com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.FaultCause.class.getName(),
				com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.FaultCauseDescriptor.class.newInstance()
			);
	
		}catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}

	public ClassDescriptorResolverImpl() {
	}

	/**
	 * Returns the cached descriptor for the given class name, or null.
	 */
	public XMLClassDescriptor resolveImpl(String className) {
		// Keys come from Class.getName(), so only fully qualified names match; any other name
		// yields null.
		XMLClassDescriptor descriptor = (XMLClassDescriptor)m_classDescriptorCache.get(className);
		return descriptor;
	}
}
