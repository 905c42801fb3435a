/*
 * Stand-in for the host platform's Castor class descriptor resolver base. Subclasses answer
 * resolveImpl(className) from their own tables; this base does the rest of Castor's resolver
 * contract: by class, by name and by XML name over what the subclass resolves.
 */
package com.norbevia.cps.services.helpers;


import org.exolab.castor.xml.ClassDescriptorEnumeration;
import org.exolab.castor.xml.ClassDescriptorResolver;
import org.exolab.castor.xml.ResolverException;
import org.exolab.castor.xml.XMLClassDescriptor;
import org.exolab.castor.xml.XMLMappingLoader;
import org.exolab.castor.xml.util.ClassDescriptorResolverImpl;

public abstract class EnhancedClassDescriptorResolver implements ClassDescriptorResolver {

	/** Castor's own resolver, for classes that no table of this program holds. */
	private final ClassDescriptorResolverImpl fallback = new ClassDescriptorResolverImpl();

	/** The descriptor of the fully qualified class name, or null. */
	public abstract XMLClassDescriptor resolveImpl(String className);

	public XMLMappingLoader getMappingLoader() {
		return fallback.getMappingLoader();
	}

	public void setMappingLoader(XMLMappingLoader loader) {
		fallback.setMappingLoader(loader);
	}

	public XMLClassDescriptor resolve(Class type) throws ResolverException {
		if (type == null) return null;
		XMLClassDescriptor descriptor = resolveImpl(type.getName());
		return descriptor != null ? descriptor : fallback.resolve(type);
	}

	public XMLClassDescriptor resolve(String className) throws ResolverException {
		if (className == null) return null;
		XMLClassDescriptor descriptor = resolveImpl(className);
		return descriptor != null ? descriptor : fallback.resolve(className);
	}

	public XMLClassDescriptor resolve(String className, ClassLoader loader) throws ResolverException {
		if (className == null) return null;
		XMLClassDescriptor descriptor = resolveImpl(className);
		return descriptor != null ? descriptor : fallback.resolve(className, loader);
	}

	public XMLClassDescriptor resolveByXMLName(String xmlName, String namespace, ClassLoader loader)
		throws ResolverException {
		return fallback.resolveByXMLName(xmlName, namespace, loader);
	}

	public ClassDescriptorEnumeration resolveAllByXMLName(String xmlName, String namespace, ClassLoader loader)
		throws ResolverException {
		return fallback.resolveAllByXMLName(xmlName, namespace, loader);
	}
}
