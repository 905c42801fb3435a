/*
 * Signs each outgoing request. The superclass serialises the message into a memory buffer as
 * UTF-8, and those bytes pass through a trusted session. The signed bytes are then decoded back to
 * text and written to the caller's writer.
 */
package com.norbevia.admin.common;

import com.norbevia.accman.jcam.crypto.CAMCryptoException;
import com.norbevia.accman.jcam.crypto.CAMFactory;
import com.norbevia.accman.jcam.crypto.TrustedRequestSession;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.soap.SOAPMessage;
import com.norbevia.portal.soap.impl.BusConnectionImpl;
import com.norbevia.portal.utils.io.SharedByteArrayOutputStream;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Trusted implementation of BusConnectionImpl. Add signing to the XML document.
 */
public class TrustedSOAPConnectionImpl extends BusConnectionImpl
{
	private ServiceLogger logger;
	protected CAMFactory camFactory;
	
	public TrustedSOAPConnectionImpl(CAMFactory camFactory, ServiceLogger logger, String cmPath,
            String dispatcherPath) {

		super(logger, cmPath, dispatcherPath);
		this.camFactory = camFactory;
		// A null logger stays null, which is why the log call below checks it first.
		this.logger = (logger != null) ? logger.cloneForClass(TrustedSOAPConnectionImpl.class) : null;
    }
	
	protected void writeRequest(SOAPMessage requestMsg, Writer output, boolean includeXmlProlog) throws IOException
	{
		// The message is buffered here rather than written straight to output because signRequest
		// works on the complete byte array.
		SharedByteArrayOutputStream requestOutput = new SharedByteArrayOutputStream(4096);
		Writer outputWriter = new BufferedWriter(new OutputStreamWriter(requestOutput, "UTF-8"));

		// let serialize the message
		super.writeRequest(requestMsg, outputWriter, includeXmlProlog);

		// sign the message
		byte[] bytes;
		try
		{
			bytes = signRequest(requestOutput.toByteArray());
		}
		catch (CAMCryptoException e)
		{
			if (logger != null && logger.isErrorEnabled()) {
				logger.error("could not sign request", e);
			}
			// The cause is only logged, not attached to the thrown exception.
			throw new RuntimeException("Could not sign request");
		}

		output.write(new String(bytes, "UTF-8"));
	}
	
	private byte[] signRequest(byte[] bytes) throws CAMCryptoException
	{
		// A new trusted session is taken from the shared factory for every request.
		TrustedRequestSession trs = camFactory.createTrustedSession();
		return trs.setMessageTrust("COGADMIN", bytes);
	}
}
