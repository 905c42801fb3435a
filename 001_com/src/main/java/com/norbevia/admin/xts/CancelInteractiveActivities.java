/*
 * Runs a cancel-interactive-activities request as an XTS instruction. initialize stores the
 * identifier and terminate clears it, and isInitialized reports whether one is held. execute
 * parses the request body and finds the resource it names. If that resource implements
 * ICancelInteractiveActivities and the parsed object is the matching request type, execute calls
 * the resource and returns its response as a reader inside an XTSResult. Resource faults become
 * SOAP fault or instruction exceptions, and other exceptions inside the try block are wrapped
 * under "fault.resourcegeneral".
 */
package com.norbevia.admin.xts;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.admin.resource.v1_0.intf.ICancelInteractiveActivities;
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
 * user to execute the cancelInteractiveActivities instruction on
 * any resource that implements ICancelInteractiveActivities. If
 * the resource does not implement this interface an
 * XTSInstructionException will be thrown
 * 
 */
public class CancelInteractiveActivities extends AXTSInstruction
		implements
			IXTSRequestInstruction {

	/**
	 * Holds the identifier given to initialize. It is null before the first initialize and after
	 * terminate, and isInitialized depends on that.
	 */
	private String m_sIdentifier = null;

	public java.lang.String getIdentifier() {
		return m_sIdentifier;
	}

	public boolean isInitialized() {
		return m_sIdentifier != null;
	}

	/**
	 * Initialize instruction
	 */
	public void initialize(XTSEnvironment env, String sIdentifier, Map instAtts,
			Map instParams) throws XTSInstructionException {
		m_sIdentifier = sIdentifier;
	}

	public IXTSInstructionResult execute(XTSEnvironment env, Map instAtts,
			Map instParams, Reader body) throws XTSInstructionException {

		// In debug mode the body is copied into a buffer so it can be logged. The reader that
		// copyReader returns is used from then on in place of the original.
		if (CogAdminLogger.getInstance().isDebugEnabled()) {
			CogAdminLogger.getInstance().enter("execute");
			StringBuffer bodyBuffer = new StringBuffer();
			try {
				body = UXTSInstructionUtils.copyReader(body, bodyBuffer);
			} catch (IOException e) {
				throw new XTSInstructionException("error.general", e);
			}
			CogAdminLogger.getInstance().debug(
					"Request is : " + bodyBuffer.toString());
		}

		//Create a request parser
		RequestParser reqParser = RequestParser
				.create(RequestParser.COGADMIN);

		//Determine response routines
		boolean includeEnvelope = false;
		// Only the exact string "true" turns the envelope on. A missing parameter, "TRUE" or "yes"
		// all leave includeEnvelope false.
		String responseEnvelope = UXTSInstructionUtils.getParameter(
				"responseEnvelope", instParams);
		if (responseEnvelope != null && responseEnvelope.equals("true"))
			includeEnvelope = true;

		try {
			//Parse request
			reqParser.parseRequest(body, true);

			IResource resource = ResourceLookupManager.getInstance().find(
					reqParser.getResourceIdentifier());

			// A null resource from the lookup makes this call throw a NullPointerException, which
			// the general catch wraps as "fault.resourcegeneral".
			if (ICancelInteractiveActivities.class
					.isAssignableFrom(resource.getClass())) {
				ICancelInteractiveActivities intf = (ICancelInteractiveActivities) resource;

				//Get request params
				IContext context = reqParser.getContext();
				Object request = reqParser.getObject();

				// If the parsed object is any other type, nothing is returned here and control
				// falls through to the "error.unknown" throw after the try.
				if (request instanceof com.norbevia.admin.ws.cogadmin.v1_0.CancelInteractiveActivities) {
					Object response = intf.cancelInteractiveActivities(
							(com.norbevia.admin.ws.cogadmin.v1_0.CancelInteractiveActivities) request, context);
					
					//Convert response to reader for xts
					Reader readerResponse = reqParser.getResponseReader(
							response, includeEnvelope);
					// The response is buffered and logged the same way as the request, and the
					// returned copy replaces the reader passed to XTSResult.
					if (CogAdminLogger.getInstance().isDebugEnabled()) {
						StringBuffer responseBuffer = new StringBuffer();
						try {
							readerResponse = UXTSInstructionUtils.copyReader(
									readerResponse, responseBuffer);
						} catch (IOException e) {
							throw new XTSInstructionException("error.general", e);
						}
						CogAdminLogger.getInstance().debug(
								"Response is : " + responseBuffer.toString());
					}

					return new XTSResult(readerResponse);
				}
			}
		} catch (BaseFaultType e) {
			// When the fault wraps a SOAPFault, the fault's text form becomes the content of the
			// XTSSoapFaultException. Otherwise the fault's key, arguments and root cause are
			// carried into an instruction exception.
			Throwable rootCause = e.getRootCause();
			if (rootCause instanceof SOAPFault) {
				StringReader reader = new StringReader(rootCause.toString());
				throw new XTSSoapFaultException("", reader, null, 11, false);
			} else {
				throw new XTSInstructionException(e.getKey(), e.getArgs(), e
						.getRootCause());
			}

		} catch (Exception e) {
			throw new XTSInstructionException("fault.resourcegeneral", e);
		} finally {
			// Runs on every exit, returns and throws alike, so each debug "enter" log is paired
			// with an "exit".
			if (CogAdminLogger.getInstance().isDebugEnabled())
				CogAdminLogger.getInstance().exit("execute");
		}
		// Reached only when the resource lacks the interface or the request has the wrong type.
		throw new XTSInstructionException("error.unknown");

	}

	public void terminate() throws XTSInstructionException {
		m_sIdentifier = null;

	}

}
