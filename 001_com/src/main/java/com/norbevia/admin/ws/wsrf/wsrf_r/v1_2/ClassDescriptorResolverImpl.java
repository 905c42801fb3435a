/*
 * Maps the fully qualified names of the two resource fault classes in this package to their Castor
 * XML descriptors. The descriptors are built once when the class loads, and resolveImpl returns
 * them by name or null for any other class, since there is no fallback lookup.
 */
package com.norbevia.admin.ws.wsrf.wsrf_r.v1_2;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.cps.services.helpers.EnhancedClassDescriptorResolver;

import java.util.HashMap;
import java.util.Map;

import org.exolab.castor.xml.XMLClassDescriptor;

public class ClassDescriptorResolverImpl extends EnhancedClassDescriptorResolver
{
	protected static Map m_classDescriptorCache = new HashMap();

	static
	{
		try
		{
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_r.v1_2.ResourceUnavailableFaultType", com.norbevia.admin.ws.wsrf.wsrf_r.v1_2.ResourceUnavailableFaultTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_r.v1_2.ResourceUnknownFaultType", com.norbevia.admin.ws.wsrf.wsrf_r.v1_2.ResourceUnknownFaultTypeDescriptor.class.newInstance());
		}
		catch (Exception e)
		{
			// Only logged, so a descriptor whose creation failed, and any put after it, is missing
			// from the map and resolves to null.
			CogAdminLogger.getInstance().error(e.toString());
		}
	}

	public XMLClassDescriptor resolveImpl(String className)
	{
		XMLClassDescriptor temp = null;

		temp = (XMLClassDescriptor) m_classDescriptorCache.get(className);

		return temp;
	}
}
