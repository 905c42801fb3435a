package com.ibm.norbevia.soap;

import org.apache.axis.client.Service;

/**
 * Factory that is used to return a handle to a service locator.
 * 
 * There are two methods available for overriding the default service locator.
 * 
 * The first is that each subclass can provide a system property name.
 * At runtime, if the passed in system property name is set, it is presumed
 * that the property is a class name to use to return the alternate service class.
 * 
 * If a system property is not available, the alternate method is to
 * override to createDefaultServiceLocator method. 
 *
 */
public abstract class ServiceLocatorFactory {

	/**
	 * Creates the default service locator, used when no
	 * system property overrides the default.
	 * 
	 * @return a new service locator
	 */
	protected abstract Service createDefaultServiceLocator();

	/**
	 * Returns the alternate system property name, that if provided by the user,
	 * contains the class that should be used to instantiate the 
	 * service locator. By default, the factory that subclasses this
	 * is not registered. If a subclass wants to override this,
	 * it should provide an implementation of this method.
	 * 
	 * @return the name of the system property that contains the 
	 * property, or null if not registered.
	 */
	public String getSystemPropertyName() {
		return(null);
	}
	
	/**
	 * Returns a service locator, either an instance of the class named by the
	 * system property or the default one.
	 * 
	 * @return the service locator.
	 */
	public final Service createServiceLocator() {
		Service locator;
		Class<? extends Service> alternateServiceClass = null;
		
		try {
			locator = null;
			
			// find out if there is an alternate locator factory to use for all service locators.
			alternateServiceClass = getAlternatefactoryClass();
			// A class named by the property wins, and createDefaultServiceLocator is then not
			// called.
			if(alternateServiceClass != null) {
				// The class needs an accessible no-argument constructor. A class that does not
				// extend Service fails here with ClassCastException, which is wrapped below like
				// any other failure.
				locator = alternateServiceClass.newInstance();				
			} else {
				locator = createDefaultServiceLocator();
			}
			
			return locator;
			
		} catch (Exception e) {
			// Wraps every failure, checked or not, so callers need declare nothing.
			throw new CreateFactoryException(e);
		}
	}
	
	public static class CreateFactoryException extends RuntimeException {
		private static final long serialVersionUID = -6433998010495434508L;


		public CreateFactoryException(Throwable e) {
			super(e);
		}
		
	}
	
	/**
	 * Returns null when the subclass names no property, or when the property is unset or empty. An
	 * unknown class name throws ClassNotFoundException.
	 */
	private Class<? extends Service> getAlternatefactoryClass() throws ClassNotFoundException {
		Class<? extends Service> alternateServiceClass = null;
		String alternateCallFactory = null;
		
		// if there is an override for the call factory then it will be available
		// The override is expected to be a class that extends the 
		// Axis Service class.
		if(getSystemPropertyName() != null) {
			alternateCallFactory = System.getProperty(getSystemPropertyName());
			// An empty value counts as unset.
			if((alternateCallFactory != null) && (alternateCallFactory.length() > 0)) {
				alternateServiceClass = (Class<? extends Service>)Class.forName(alternateCallFactory);
			}
		}
		return(alternateServiceClass);
	}

}
