/*
 * Supplies content manager service locators through the base factory, which instantiates the class
 * named by the system property below when it is set and non-empty, else the locator built here.
 */
package com.ibm.norbevia.soap.cmservice;

import com.norbevia.developer.schemas.bibus._3.ContentManagerService_ServiceLocator;
import com.ibm.norbevia.soap.ServiceLocatorFactory;

import org.apache.axis.client.Service;

public class CMServiceLocatorFactory extends ServiceLocatorFactory {

	private static final String CMSERVICE_LOCATOR_FACTORY_PROP = "CMServiceLocatorFactory";

	@Override
	public String getSystemPropertyName() {
		return(CMSERVICE_LOCATOR_FACTORY_PROP);
	}
	
	public ContentManagerService_ServiceLocator createCMServiceLocator() {
		// Any alternate class must extend this locator type, or this cast fails.
		return((ContentManagerService_ServiceLocator)createServiceLocator());
	}

	@Override
	protected Service createDefaultServiceLocator() {
		return new ContentManagerService_ServiceLocator();
	}
}
