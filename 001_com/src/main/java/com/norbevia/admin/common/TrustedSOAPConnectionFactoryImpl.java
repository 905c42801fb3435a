/*
 * Creates SOAP connections that sign each request, all sharing one crypto factory initialised for
 * the COGADMIN service when this factory is built.
 */
package com.norbevia.admin.common;

import com.norbevia.accman.jcam.crypto.CAMCryptoException;
import com.norbevia.accman.jcam.crypto.CAMFactory;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.soap.SOAPConnection;
import com.norbevia.portal.soap.impl.SOAPConnectionFactoryImpl;
import com.norbevia.portal.utils.IContext;

public class TrustedSOAPConnectionFactoryImpl extends SOAPConnectionFactoryImpl
{
	private CAMFactory camFactory = new CAMFactory();
	/**
	 * Keeps the initialisation error so construction never fails; it is reported instead on every
	 * createConnection call.
	 */
	private CAMCryptoException initFailure;
	
	public TrustedSOAPConnectionFactoryImpl(IContext context)
	{
		super(context);
		try
		{
			String initString = "<initializeDocument><serviceID>COGADMIN</serviceID></initializeDocument>";
			camFactory.initialize(initString.getBytes());
		}
		catch (CAMCryptoException e)
		{
			initFailure = e;
		}
	}
	
	public SOAPConnection createConnection(ServiceLogger logger)
	{
		if (initFailure != null)
			throw new IllegalStateException("Failed to initialize the CAM crypto factory", initFailure);
		// cmPath and dispatcherPath are inherited from the superclass.
		return new TrustedSOAPConnectionImpl(camFactory, logger, cmPath, dispatcherPath);
	}

}
