/*
 * Stand-in for the host platform's bus connection factory. Its context names the path of the
 * content manager ("cmPath") and of the dispatcher ("dispatcherPath"): full URLs, or paths on
 * the hosts the settings contentManager and internalDispatcher name.
 */
package com.norbevia.portal.soap.impl;

import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.soap.SOAPConnection;
import com.norbevia.portal.soap.SOAPConnectionFactory;
import com.norbevia.portal.utils.IContext;

public class SOAPConnectionFactoryImpl implements SOAPConnectionFactory {

	protected String cmPath;
	protected String dispatcherPath;

	public SOAPConnectionFactoryImpl(IContext context) {
		cmPath = (String) context.getProperty("cmPath");
		dispatcherPath = (String) context.getProperty("dispatcherPath");
	}

	public SOAPConnection createConnection(ServiceLogger logger) {
		return new BusConnectionImpl(logger, cmPath, dispatcherPath);
	}
}
