package com.norbevia.admin.xts;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.admin.resource.v1_0.intf.IGetMultipleResourceProperties;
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
 * This instruction will return the properties of the requested resource.
 */
public class GetMultipleResourceProperties extends AXTSInstruction implements IXTSRequestInstruction {
    /**
     * Non-null only between initialize and terminate, which is the state isInitialized reports.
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
        // Entry tracing and request logging happen only at debug level; otherwise the body is
        // parsed directly with no in-memory copy.
        if (CogAdminLogger.getInstance().isDebugEnabled()) {
            // Copy the body so it can be logged and still be parsed afterwards
            CogAdminLogger.getInstance().enter("execute");
            StringBuffer bodyBuffer = new StringBuffer();
            try {
                // The copied reader must replace body, because the original has already been
                // consumed to fill the buffer.
                body = UXTSInstructionUtils.copyReader(body, bodyBuffer);
            } catch (IOException e) {
                throw new XTSInstructionException("error.general", e);
            }

            CogAdminLogger.getInstance().debug("Request is : " + bodyBuffer.toString());
        }

        RequestParser reqParser = RequestParser.create(RequestParser.WSRF_RP);
        boolean includeEnvelope = false;
        // The envelope is added only for the exact string "true"; an absent parameter or any other
        // spelling leaves it out.
        String responseEnvelope = UXTSInstructionUtils.getParameter("responseEnvelope", instParams);
        if (responseEnvelope != null && responseEnvelope.equals("true")) {
            includeEnvelope = true;
        }

        try {
            reqParser.parseRequest(body);

            // Find Resource
            IResource resource = ResourceLookupManager.getInstance().find(reqParser.getResourceIdentifier());

            // A resource that does not implement IGetMultipleResourceProperties skips the call and
            // ends at the "error.unknown" throw.
            if (IGetMultipleResourceProperties.class.isAssignableFrom(resource.getClass())) {
                IGetMultipleResourceProperties intf = (IGetMultipleResourceProperties) resource;

                IContext context = reqParser.getContext();
                Object request = reqParser.getObject();
                // The request type comes from the wsrf_rp package, not cogadmin; a request of any
                // other type also falls through to "error.unknown".
                if (request instanceof com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetMultipleResourceProperties) {
                    Object response = intf.getMultipleResourceProperties(
                        (com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetMultipleResourceProperties) request, context);
                    Reader readerResponse = reqParser.getResponseReader(response, includeEnvelope);

                    if (CogAdminLogger.getInstance().isDebugEnabled()) {
                        StringBuffer responseBuffer = new StringBuffer();
                        try {
                            // The copy replaces the response reader so the text that was logged is
                            // still the text returned.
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
            Throwable rootCause = e.getRootCause();
            // A SOAP fault cause is rethrown as a SOAP fault made from its string form.
            if (rootCause instanceof SOAPFault) {
                StringReader reader = new StringReader(rootCause.toString());
                throw new XTSSoapFaultException("", reader, null, 11, false);
            }

            // Other faults keep their key and arguments; even an XTSInstructionException cause is
            // wrapped here rather than rethrown.
            throw new XTSInstructionException(e.getKey(), e.getArgs(), e.getRootCause());
        } catch (Exception e) {
            // Must follow the BaseFaultType clause; all remaining failures, runtime ones included,
            // are reported as "fault.resourcegeneral".
            throw new XTSInstructionException("fault.resourcegeneral", e);
        } finally {
            // Runs on return and on every exception, balancing the enter call made when debug is
            // on.
            if (CogAdminLogger.getInstance().isDebugEnabled()) {
                CogAdminLogger.getInstance().exit("execute");
            }
        }

        // Reached only when the resource or the parsed request fails its type check.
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
