/*
 * Executes a clear-thresholds request as an XTS instruction, with the identifier held between
 * initialize and terminate. execute parses the body, resolves the named resource, and checks that
 * the resource implements IClearThresholds and that the parsed object is a ClearThresholds
 * request. The resource's response is turned back into a reader, with or without an envelope as
 * the "responseEnvelope" parameter asks. Failing checks end in an "error.unknown" exception, and
 * faults are converted to SOAP fault or instruction exceptions.
 */
package com.norbevia.admin.xts;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.admin.resource.v1_0.intf.IClearThresholds;
import com.norbevia.admin.resource.v1_0.intf.IResource;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;
import com.norbevia.portal.soap.SOAPFault;
import com.norbevia.xts.XTSEnvironment;
import com.norbevia.xts.interpreter.instructions.AXTSInstruction;
import com.norbevia.xts.interpreter.instructions.IXTSInstructionResult;
import com.norbevia.xts.interpreter.instructions.UXTSInstructionUtils;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;
import com.norbevia.xts.interpreter.instructions.request.IXTSRequestInstruction;
import com.norbevia.xts.interpreter.instructions.request.XTSSoapFaultException;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Map;

/**
 * This class implements the XTS instruction that will allow the
 * user to execute the clearThresholds operation on any
 * resource that implements the IClearThresholds interface. If
 * the resource does not implement this interface an
 * XTSInstructionException will be thrown
 * 
 */
public class ClearThresholds extends AXTSInstruction implements IXTSRequestInstruction {

	/**
	 * Set by initialize and reset to null by terminate. isInitialized reports true only while this
	 * is non-null.
	 */
	private String m_sIdentifier = null;

	public java.lang.String getIdentifier() {
		return m_sIdentifier;
	}

	public boolean isInitialized() {
		return m_sIdentifier != null;
	}

	public void initialize(XTSEnvironment env, String sIdentifier, Map instAtts, Map instParams)
			throws XTSInstructionException {
		m_sIdentifier = sIdentifier;
	}

	/**
	 * Executes a clearThresholds request
	 */
	public IXTSInstructionResult execute(XTSEnvironment env, Map instAtts, Map instParams,
			Reader body) throws XTSInstructionException {

		// Debug logging reads the whole body into bodyBuffer. body is reassigned to the returned
		// reader so parsing still receives the content.
		if (CogAdminLogger.getInstance().isDebugEnabled()) {
			CogAdminLogger.getInstance().enter("execute");
			StringBuffer bodyBuffer = new StringBuffer();
			try {
				body = UXTSInstructionUtils.copyReader(body, bodyBuffer);
			} catch (IOException e) {
				throw new XTSInstructionException("error.general", e);
			}
			CogAdminLogger.getInstance().debug("Request is : " + bodyBuffer.toString());
		}

		RequestParser reqParser = RequestParser.create(RequestParser.COGADMIN);

		boolean includeEnvelope = false;
		// includeEnvelope becomes true only for the exact value "true".
		String responseEnvelope = UXTSInstructionUtils.getParameter("responseEnvelope", instParams);
		if (responseEnvelope != null && responseEnvelope.equals("true"))
			includeEnvelope = true;

		try {
			// Parsing must come first because the resource identifier, context and request object
			// below are all read from the parser.
			reqParser.parseRequest(body);

			// A null result here fails on getClass below and is wrapped by the general catch.
			IResource resource = ResourceLookupManager.getInstance().find(
					reqParser.getResourceIdentifier());
			
			// Determine whether the resource supports the clearThresholds interface. If
			// not throw XTSInstructionException
			if (IClearThresholds.class.isAssignableFrom(resource.getClass())) {
				IClearThresholds intf = (IClearThresholds) resource;
				IContext context = reqParser.getContext();

				Object request = reqParser.getObject();
				
				// Make sure the request is the right type, if it is, execute the
				// request
				if (request instanceof com.norbevia.admin.ws.cogadmin.v1_0.ClearThresholds) {
					// The request and context from the parser are passed unchanged, and the
					// resource decides the response object.
					Object response = intf.clearThresholds((com.norbevia.admin.ws.cogadmin.v1_0.ClearThresholds) request, context);

					//Convert response to reader for xts
					Reader readerResponse = reqParser.getResponseReader(response, includeEnvelope);
					// The response is copied for logging only when debug is on, and the copy's
					// reader is what gets returned.
					if (CogAdminLogger.getInstance().isDebugEnabled()) {
						StringBuffer responseBuffer = new StringBuffer();
						try {
							readerResponse = UXTSInstructionUtils.copyReader(readerResponse,
									responseBuffer);
						} catch (IOException e) {
							throw new XTSInstructionException("error.general", e);

						}
						CogAdminLogger.getInstance()
								.debug("Response is : " + responseBuffer.toString());
					}

					return new XTSResult(readerResponse);
				}
			}
		} catch (BaseFaultType e) {
			Throwable rootCause = e.getRootCause();
			// A SOAPFault root cause is sent on as its string form. Any other root cause keeps the
			// fault's own message key and arguments.
			if (rootCause instanceof SOAPFault) {
				StringReader reader = new StringReader(rootCause.toString());
				throw new XTSSoapFaultException("", reader, null, 11, false);
			} else {
				throw new XTSInstructionException(e.getKey(), e.getArgs(), e.getRootCause());
			}

		} catch (Exception e) {
			// Wraps any other exception raised inside the try under "fault.resourcegeneral".
			throw new XTSInstructionException("fault.resourcegeneral", e);
		} finally {
			// Logs the exit on success and failure alike.
			if (CogAdminLogger.getInstance().isDebugEnabled())
				CogAdminLogger.getInstance().exit("execute");
		}
		// Only reached when the type checks above fail.
		throw new XTSInstructionException("error.unknown");

	}

	public void terminate() throws XTSInstructionException {
		m_sIdentifier = null;

	}

}
