package com.norbevia.admin.xts;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.admin.resource.v1_0.intf.IGetInteractiveActivities;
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
 * Instruction that passes a parsed GetInteractiveActivities request to the resource it names and
 * returns that resource's response as the result.
 */
public class GetInteractiveActivities extends AXTSInstruction implements IXTSRequestInstruction {

    /**
     * Non-null only between initialize and terminate; isInitialized relies on that.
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
     * @param env         The runtime environment.
     * @param sIdentifier An ID string identifying this instruction.
     * @param instAtts    Attributes from the instruction definition in the xts
     *                    file.
     * @param instParams  Attributes from within the xml element of the
     *                    protocol transport.
     * @throws XTSInstructionException
     */
    public void initialize(XTSEnvironment env, String sIdentifier, Map instAtts, Map instParams)
            throws XTSInstructionException {
        m_sIdentifier = sIdentifier;
    }

    /**
     * This method is called by the interpreter to execute your module.
     * 
     * @param env        The runtime environment.
     * @param instAtts   Attributes from the instruction definition in the xts file.
     * @param instParams Attributes from within the xml element of the protocol
     *                   transport.
     * @param body       A reader to read any body of this instruction.
     * @return The result from executing this instruction
     * @throws XTSInstructionException
     */
    public IXTSInstructionResult execute(XTSEnvironment env, Map instAtts, Map instParams, Reader body)
            throws XTSInstructionException {

        // Debug logging buffers the whole request body in memory; without debug the body goes to
        // the parser unread.
        if (CogAdminLogger.getInstance().isDebugEnabled()) {
            // Copy the body so it can be logged and still be parsed afterwards
            CogAdminLogger.getInstance().enter("execute");
            StringBuffer bodyBuffer = new StringBuffer();
            try {
                // The copy replaces body, since filling the buffer exhausts the original reader.
                body = UXTSInstructionUtils.copyReader(body, bodyBuffer);
            } catch (IOException e) {
                throw new XTSInstructionException("error.general", e);
            }

            CogAdminLogger.getInstance().debug("Request is : " + bodyBuffer.toString());
        }

        RequestParser reqParser = RequestParser.create(RequestParser.COGADMIN);
        boolean includeEnvelope = false;
        // Only exactly "true" turns the envelope on; null or any other value, including "TRUE",
        // leaves it off.
        String responseEnvelope = UXTSInstructionUtils.getParameter("responseEnvelope", instParams);
        if (responseEnvelope != null && responseEnvelope.equals("true"))
            includeEnvelope = true;

        try {
            reqParser.parseRequest(body, true);

            // Find the Resource
            IResource resource = ResourceLookupManager.getInstance().find(reqParser.getResourceIdentifier());

            // A resource lacking IGetInteractiveActivities, or a request of another type, leaves
            // this block and ends at the "error.unknown" throw.
            if (IGetInteractiveActivities.class.isAssignableFrom(resource.getClass())) {
                IGetInteractiveActivities intf = (IGetInteractiveActivities) resource;

                IContext context = reqParser.getContext();
                Object request = reqParser.getObject();
                if (request instanceof com.norbevia.admin.ws.cogadmin.v1_0.GetInteractiveActivities) {
                    Object response = intf.getInteractiveActivities(
                            (com.norbevia.admin.ws.cogadmin.v1_0.GetInteractiveActivities) request, context);
                    Reader readerResponse = reqParser.getResponseReader(response, includeEnvelope);

                    if (CogAdminLogger.getInstance().isDebugEnabled()) {
                        StringBuffer responseBuffer = new StringBuffer();
                        try {
                            // Replacing the reader keeps the response readable after its text has
                            // been copied for the log.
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
            // A SOAP fault cause is rethrown as a SOAP fault built from its string form.
            if (rootCause instanceof SOAPFault) {
                StringReader reader = new StringReader(rootCause.toString());
                throw new XTSSoapFaultException("", reader, null, 11, false);
            }

            // Here an XTSInstructionException root cause is not rethrown on its own; it is wrapped
            // under the fault's key and arguments like any other cause.
            throw new XTSInstructionException(e.getKey(), e.getArgs(), e.getRootCause());
        } catch (Exception e) {
            // Everything that is not a BaseFaultType is reported under "fault.resourcegeneral";
            // this clause must stay after the BaseFaultType one.
            throw new XTSInstructionException("fault.resourcegeneral", e);
        } finally {
            // Pairs with the enter call at the top and runs on every exit path, including the
            // normal return.
            if (CogAdminLogger.getInstance().isDebugEnabled()) {
                CogAdminLogger.getInstance().exit("execute");
            }
        }

        // Only reached when one of the type checks above fails.
        throw new XTSInstructionException("error.unknown");
    }

    /**
     * This is called when this instruction will no longer be used. Used to clean
     * up resources not needed when this module is not in scope. Note that this
     * module can be initialized again when needed once terminate is called.
     * Initialized will be called again before the next call to execute.
     */
    public void terminate() throws XTSInstructionException {
        // Terminate your instruction
        m_sIdentifier = null;
    }

}
