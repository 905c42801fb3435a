/*
 * Resolves Castor XML descriptors for the resource-properties classes in this package by fully
 * qualified class name. The descriptors are built once at class load into a static map, and any
 * name not in that map is passed to a cogadmin v1_0 resolver. Before marshalling a value whose
 * declared type is java.lang.Object, a caller can record the real class name for its thread with
 * setPreMarshallClassName. resolveImpl then looks up that recorded name in place of
 * java.lang.Object. The recorded name stays bound to the thread until replaced, so it applies to
 * every later java.lang.Object lookup made on that thread.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import com.norbevia.cps.services.helpers.EnhancedClassDescriptorResolver;

import java.util.HashMap;
import java.util.Map;

import org.exolab.castor.xml.XMLClassDescriptor;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;

public class ClassDescriptorResolverImpl extends EnhancedClassDescriptorResolver
{
	/**
	 * Key is a class's fully qualified name and value its descriptor. The map is static, so every
	 * resolver instance shares the same descriptor objects; it is written only in the static block
	 * below.
	 */
	protected static final Map<String,XMLClassDescriptorImpl> m_classDescriptorCache 
		= new HashMap<String,XMLClassDescriptorImpl>();
	/**
	 * Fallback for any name missing from the map above; this one instance is shared by every
	 * resolver of this class.
	 */
	private static EnhancedClassDescriptorResolver cogadminCDR 
		= new com.norbevia.admin.ws.cogadmin.v1_0.ClassDescriptorResolverImpl();
	/**
	 * Holds one substitute class name per thread, so marshalling on different threads does not mix
	 * up their names.
	 */
	private static ThreadLocal<String> m_sPreMarshallClassNameThreadData 
		= new ThreadLocal<String>();
	
	static
	{
		try
		{
			// Lookups are exact, case-sensitive matches on these keys, so each key must be spelled
			// exactly as the class name passed to resolveImpl.
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.CurrentValue", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.CurrentValueDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteResourceProperties", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteResourcePropertiesDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteResourcePropertiesRequestFailedFaultType", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteResourcePropertiesRequestFailedFaultTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteResourcePropertiesResponse", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteResourcePropertiesResponseDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteType", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.DeleteTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetMultipleResourceProperties", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetMultipleResourcePropertiesDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetMultipleResourcePropertiesResponse", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetMultipleResourcePropertiesResponseDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourcePropertyDocument", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourcePropertyDocumentDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourcePropertyDocumentResponse", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourcePropertyDocumentResponseDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourceProperty", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourcePropertyDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourcePropertyResponse", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourcePropertyResponseDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertResourceProperties", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertResourcePropertiesDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertResourcePropertiesRequestFailedFaultType", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertResourcePropertiesRequestFailedFaultTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertResourcePropertiesResponse", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertResourcePropertiesResponseDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertType", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InvalidModificationFaultType", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InvalidModificationFaultTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InvalidQueryExpressionFaultType", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InvalidQueryExpressionFaultTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InvalidResourcePropertyQNameFaultType", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InvalidResourcePropertyQNameFaultTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.NewValues", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.NewValuesDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.OldValues", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.OldValuesDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.PutResourcePropertyDocument", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.PutResourcePropertyDocumentDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.PutResourcePropertyDocumentResponse", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.PutResourcePropertyDocumentResponseDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.QueryEvaluationErrorFaultType",com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.QueryEvaluationErrorFaultTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.QueryExpressionRPDocument", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.QueryExpressionRPDocumentDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.QueryExpressionType", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.QueryExpressionTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.QueryResourceProperties", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.QueryResourcePropertiesDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.QueryResourcePropertiesResponse", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.QueryResourcePropertiesResponseDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.RequestedValue", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.RequestedValueDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.ResourcePropertyChangeFailureType", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.ResourcePropertyChangeFailureTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.ResourcePropertyValueChangeNotificationType", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.ResourcePropertyValueChangeNotificationTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.SetResourceProperties", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.SetResourcePropertiesDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.SetResourcePropertiesResponse", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.SetResourcePropertiesResponseDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.SetResourcePropertyRequestFailedFaultType", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.SetResourcePropertyRequestFailedFaultTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UnableToModifyResourcePropertyFaultType", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UnableToModifyResourcePropertyFaultTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UnableToPutResourcePropertyDocumentFaultType", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UnableToPutResourcePropertyDocumentFaultTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UnknownQueryExpressionDialectFaultType", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UnknownQueryExpressionDialectFaultTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateResourceProperties", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateResourcePropertiesDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateResourcePropertiesRequestFailedFaultType", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateResourcePropertiesRequestFailedFaultTypeDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateResourcePropertiesResponse", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateResourcePropertiesResponseDescriptor.class.newInstance());
			m_classDescriptorCache.put("com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateType", com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateTypeDescriptor.class.newInstance());
		}
		catch (Exception e)
		{
			// All puts share one try, so if any descriptor constructor throws, the puts after it
			// are skipped; e.g. a failure in InsertTypeDescriptor leaves
			// InvalidModificationFaultType and every later name out of the map, and those then
			// resolve only through the fallback.
			e.printStackTrace(System.err);
		}
	}
	
	/**
	 * Passing null turns substitution off for this thread; a non-null name keeps applying until it
	 * is set again.
	 */
	public void setPreMarshallClassName(String sName)
	{
		m_sPreMarshallClassNameThreadData.set(sName);
	}
	
	public XMLClassDescriptor resolveImpl(String className)
	{
		// A null className throws NullPointerException in the check below.
		String preMar = m_sPreMarshallClassNameThreadData.get();
		// Only java.lang.Object, compared ignoring case, is swapped; e.g. with the thread's name
		// set to this package's CurrentValue, resolving java.lang.Object returns
		// CurrentValueDescriptor, while any other name is looked up as given.
		if(className.equalsIgnoreCase("java.lang.Object") && preMar != null )
		{
			className = preMar;
		}
		XMLClassDescriptor temp = null;
		
		temp = m_classDescriptorCache.get(className);
		// Names absent from the map, including a substituted name, go to the cogadmin resolver,
		// and its result, possibly null, is returned as is.
		if(temp == null )
		{
			temp = cogadminCDR.resolveImpl(className);
		}
				
		return temp;
	}
}
