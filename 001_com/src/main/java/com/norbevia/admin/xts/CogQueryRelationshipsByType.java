/*
 * Runs a relationships-by-type query as an XTS instruction. initialize records the identifier and
 * terminate clears it. execute parses the request, finds the resource, and checks explicitly that
 * the resource implements ICogQueryRelationshipsByType and that the request object is the matching
 * query type. It then calls the query and returns the response as an XTSResult. Unlike a
 * fall-through design, each path inside the try either returns that result or throws, so no
 * trailing throw is needed.
 */
package com.norbevia.admin.xts;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.admin.resource.v1_0.intf.ICogQueryRelationshipsByType;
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
 * user to execute the cogQueryRelationshipsByType instruction on
 * any resource that implements ICogQueryRelationshipsByType. If
 * the resource does not implement this interface an
 * XTSInstructionException will be thrown
 * 
 */
public class CogQueryRelationshipsByType extends AXTSInstruction
		implements
			IXTSRequestInstruction {

	/**
	 * Non-null between initialize and terminate, which is what isInitialized checks.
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

	/**
	 * Executes a cogQueryRelationshipsByType request
	 */
	public IXTSInstructionResult execute(XTSEnvironment env, Map instAtts,
			Map instParams, Reader body) throws XTSInstructionException {

		// When debug is on, the body is drained into bodyBuffer for the log. The copy's reader
		// replaces body so the parser can still read it.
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
		RequestParser reqParser = RequestParser.create(RequestParser.COGADMIN);

		//Determine response requirements
		boolean includeEnvelope = false;
		// Only the exact value "true" requests the SOAP envelope in the response.
		String responseEnvelope = UXTSInstructionUtils.getParameter(
				"responseEnvelope", instParams);
		if (responseEnvelope != null && responseEnvelope.equals("true"))
			includeEnvelope = true;

		try {
			//Parse request
			reqParser.parseRequest(body);
			
			IResource resource = ResourceLookupManager.getInstance().find(
					reqParser.getResourceIdentifier());
			
			// The check is against the runtime class of the resource, so any subclass or
			// implementer of the interface passes.
			if (!ICogQueryRelationshipsByType.class.isAssignableFrom(
					resource.getClass())) {
				// The message arguments are the resource's class name and the operation name.
				throw new XTSInstructionException("error.unsupportedresourceoperation", 
						new String[] {resource.getClass().getName(),"CogQueryRelationshipsByType"});
			}
			
			ICogQueryRelationshipsByType intf = (ICogQueryRelationshipsByType) resource;

			IContext context = reqParser.getContext();
			Object request = reqParser.getObject();

			// The message argument is the class name of whatever object the parser produced.
			if (!(request instanceof com.norbevia.admin.ws.cogadmin.v1_0.CogQueryRelationshipsByType)) { 
				throw new XTSInstructionException("error.qrbt.unsupportedtype", 
						new String[] {request.getClass().getName()});
			}
						
			Object response = intf.cogQueryRelationshipsByType(
				(com.norbevia.admin.ws.cogadmin.v1_0.CogQueryRelationshipsByType) request, context);
								
			//Convert response to reader for xts
			Reader readerResponse = reqParser.getResponseReader(response, includeEnvelope);
			// The response reader is consumed into responseBuffer for the log and replaced by the
			// returned copy.
			if (CogAdminLogger.getInstance().isDebugEnabled()) {
				StringBuffer responseBuffer = new StringBuffer();
				try {
					readerResponse = UXTSInstructionUtils.copyReader(readerResponse,
							responseBuffer);
				} catch (IOException e) {
					throw new XTSInstructionException("error.general", e);
				}
				CogAdminLogger.getInstance().debug(
						"Response is : " + responseBuffer.toString());
			}
			
			return new XTSResult(
						readerResponse);
		} catch (BaseFaultType e) {

			Throwable rootCause = e.getRootCause();
			// A SOAPFault root cause is passed on as its text. Any other root cause keeps the
			// fault's key and arguments.
			if (rootCause instanceof SOAPFault) {
				StringReader contentReader = new StringReader(
						rootCause.toString());
				throw new XTSSoapFaultException("", contentReader, null, 11,
						false);
			} else {
				throw new XTSInstructionException(e.getKey(), e.getArgs(), e
						.getRootCause());
			}
		} catch (Exception e) {
			// Every other exception from the try block is wrapped under "fault.resourcegeneral".
			throw new XTSInstructionException("fault.resourcegeneral", e);
		} finally {
			// Pairs the debug "enter" log with an "exit" on every path.
			if (CogAdminLogger.getInstance().isDebugEnabled())
				CogAdminLogger.getInstance().exit("execute");
		}

	}

	/**
	 * Clears the identifier, so isInitialized returns false until initialize runs again.
	 */
	public void terminate() throws XTSInstructionException {
		m_sIdentifier = null;

	}

}
