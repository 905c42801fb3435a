package com.norbevia.admin.xts;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.admin.resource.v1_0.intf.IExecuteResourceAction;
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
 * This instruction will execute an action on the specified resource with the
 * arguments provided in the request.
 * 
 */
public class ExecuteResourceAction extends AXTSInstruction implements IXTSRequestInstruction {

    /**
     * Set by initialize and cleared by terminate; a non-null value is what isInitialized reports
     * as initialized.
     */
    private String m_sIdentifier = null;

    /**
     * Return the ID of this instruction
     */
    public String getIdentifier() {
        return m_sIdentifier;
    }

    /**
     * Check if this instruction has been initialized.
     * 
     * @return true if the instruction has been initialized, false otherwise.
     */
    public boolean isInitialized() {
        return (m_sIdentifier != null);
    }

    /**
     * This is called by the interpreter to initialize this instruction. This
     * will be called before any call is made to execute.
     * 
     * @param env
     *            the runtime environment.
     * @param sIdentifier
     *            an ID string identifying this instruction.
     * @param instAtts
     *            attributes from the instruction definition in the xts file.
     * @param instParams
     *            attributes from within the xml element of the protocol
     *            transport.
     * @throws XTSInstructionException
     */
    public void initialize(XTSEnvironment env, String sIdentifier, Map instAtts, Map instParams)
        throws XTSInstructionException {
        m_sIdentifier = sIdentifier;
    }

    /**
     * This method is called by the interpreter to execute your module.
     * 
     * @param env
     *            the runtime environment.
     * @param instAtts
     *            attributes from the instruction definition in the xts file.
     * @param instParams
     *            attributes from within the xml element of the protocol
     *            transport.
     * @param body
     *            a reader to read any body of this instruction.
     * @return The result from executing this instruction
     * @throws XTSInstructionException
     */
    public IXTSInstructionResult execute(XTSEnvironment env, Map instAtts, Map instParams, Reader body)
        throws XTSInstructionException {
        // The entry trace and the request text are logged only at debug level, so normal runs hand
        // the body straight to the parser without buffering it.
        if (CogAdminLogger.getInstance().isDebugEnabled()) {
            // Copy the body so it can be logged and still be parsed afterwards
            CogAdminLogger.getInstance().enter("execute");
            StringBuffer bodyBuffer = new StringBuffer();
            try {
                // The returned reader must replace body, because the original has been read
                // through while filling the buffer.
                body = UXTSInstructionUtils.copyReader(body, bodyBuffer);
            } catch (IOException e) {
                throw new XTSInstructionException("error.general", e);
            }

            CogAdminLogger.getInstance().debug("Request is : " + bodyBuffer.toString());
        }

        RequestParser reqParser = RequestParser.create(RequestParser.COGADMIN);
        boolean includeEnvelope = false;
        // Only the exact, case-sensitive value "true" adds the envelope; a missing parameter or
        // any other text leaves it off.
        String responseEnvelope = UXTSInstructionUtils.getParameter("responseEnvelope", instParams);
        if (responseEnvelope != null && responseEnvelope.equals("true")) {
            includeEnvelope = true;
        }

        try {
            reqParser.parseRequest(body);

            // Find Resource
            IResource resource = ResourceLookupManager.getInstance().find(reqParser.getResourceIdentifier());

            // Works like an instanceof test; a resource that does not implement
            // IExecuteResourceAction skips the call entirely.
            if (IExecuteResourceAction.class.isAssignableFrom(resource.getClass())) {
                IExecuteResourceAction intf = (IExecuteResourceAction) resource;

                IContext context = reqParser.getContext();
                Object request = reqParser.getObject();
                if (request instanceof com.norbevia.admin.ws.cogadmin.v1_0.ExecuteResourceAction) {
                    Object response = intf.executeResourceAction(
                        (com.norbevia.admin.ws.cogadmin.v1_0.ExecuteResourceAction) request, context);
                    Reader readerResponse = reqParser.getResponseReader(response, includeEnvelope);

                    if (CogAdminLogger.getInstance().isDebugEnabled()) {
                        StringBuffer responseBuffer = new StringBuffer();
                        try {
                            // The response reader is swapped for its copy for the same reason as
                            // the request body, so the logged text is still what gets returned.
                            readerResponse = UXTSInstructionUtils.copyReader(readerResponse, responseBuffer);
                        } catch (IOException e) {
                            throw new XTSInstructionException("error.general", e);
                        }
                        CogAdminLogger.getInstance().debug("Response is : " + responseBuffer.toString());
                    }

                    return new XTSResult(readerResponse);
                }
            }
        } catch (BaseFaultType e) {
            // Faults raised by the resource carry the real cause, and that cause decides how the
            // failure is reported back.
            Throwable rootCause = e.getRootCause();
            // A SOAP fault cause is rethrown as a SOAP fault built from its string form.
            if (rootCause instanceof SOAPFault) {
                StringReader reader = new StringReader(rootCause.toString());
                throw new XTSSoapFaultException("", reader, null, 11, false);
            }
            // An instruction exception from deeper down is rethrown unchanged, so its own key and
            // arguments reach the caller.
            if (rootCause instanceof XTSInstructionException) {
                throw ((XTSInstructionException) rootCause);
            }

            // Any other fault keeps its message key and arguments, with the root cause attached.
            throw new XTSInstructionException(e.getKey(), e.getArgs(), e.getRootCause());
        } catch (Exception e) {
            // Must stay after the BaseFaultType clause; every other failure, including runtime
            // exceptions from parsing or lookup, is reported under "fault.resourcegeneral".
            throw new XTSInstructionException("fault.resourcegeneral", e);
        } finally {
            // Runs on the return and on every throw from the try, matching the enter call made at
            // the top when debug is on.
            if (CogAdminLogger.getInstance().isDebugEnabled()) {
                CogAdminLogger.getInstance().exit("execute");
            }
        }

        // Reached only when the resource lacks the interface or the parsed request is not an
        // ExecuteResourceAction.
        throw new XTSInstructionException("error.unknown");
    }

    /**
     * This is called when this instruction will no longer be used. Used to
     * clean up resources not needed when this module is not in scope. Note that
     * this module can be initialized again when needed once terminate is
     * called. Initialized will be called again before the next call to execute.
     */
    public void terminate() throws XTSInstructionException {
        // Terminate your instruction
        m_sIdentifier = null;
    }

}
