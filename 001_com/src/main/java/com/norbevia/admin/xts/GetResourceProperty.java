package com.norbevia.admin.xts;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.admin.resource.v1_0.intf.IGetResourceProperty;
import com.norbevia.admin.resource.v1_0.intf.IResource;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.TypeFactory;
import com.norbevia.cps.services.IContext;
import com.norbevia.cps.soap.SOAPObjectHandler;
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
 * This instruction will return the value of the request resource property.
 */
public class GetResourceProperty extends AXTSInstruction implements IXTSRequestInstruction {

    /**
     * Set by initialize and reset by terminate; isInitialized treats null as not initialized.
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
        // Only at debug level is the entry traced and the request buffered for logging; otherwise
        // the parser reads the body directly.
        if (CogAdminLogger.getInstance().isDebugEnabled()) {
            // Copy the body so it can be logged and still be parsed afterwards
            CogAdminLogger.getInstance().enter("execute");
            StringBuffer bodyBuffer = new StringBuffer();
            try {
                // The returned reader takes the place of body, because the original has been read
                // to the end while copying.
                body = UXTSInstructionUtils.copyReader(body, bodyBuffer);
            } catch (IOException e) {
                throw new XTSInstructionException("error.general", e);
            }

            CogAdminLogger.getInstance().debug("Request is : " + bodyBuffer.toString());
        }

        RequestParser reqParser = RequestParser.create(RequestParser.WSRF_RP);
        boolean includeEnvelope = false;
        // The envelope is included only when the parameter is exactly "true"; null or any other
        // value leaves it off.
        String responseEnvelope = UXTSInstructionUtils.getParameter("responseEnvelope", instParams);
        if (responseEnvelope != null && responseEnvelope.equals("true")) {
            includeEnvelope = true;
        }

        try {
            reqParser.parseRequest(body);

            // Find Resource
            IResource resource = ResourceLookupManager.getInstance().find(reqParser.getResourceIdentifier());

            // Equivalent to instanceof; a resource without IGetResourceProperty skips the call and
            // ends at the "error.unknown" throw below.
            if (IGetResourceProperty.class.isAssignableFrom(resource.getClass())) {
                IGetResourceProperty intf = (IGetResourceProperty) resource;

                IContext context = reqParser.getContext();
                Object request = reqParser.getObject();
                // Expects the wsrf_rp GetResourceProperty type; any other parsed object also falls
                // through to "error.unknown".
                if (request instanceof com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourceProperty) {
                    Object response = intf.getResourceProperty(
                        (com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourceProperty) request, context);
                    Reader readerResponse = reqParser.getResponseReader(response, includeEnvelope);

                    if (CogAdminLogger.getInstance().isDebugEnabled()) {
                        StringBuffer responseBuffer = new StringBuffer();
                        try {
                            // Swapping in the copy keeps the response readable after its text has
                            // been taken for the log.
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

            // Other faults are rewrapped with their own key and arguments; an
            // XTSInstructionException cause is wrapped too, not rethrown.
            throw new XTSInstructionException(e.getKey(), e.getArgs(), e.getRootCause());
        } catch (Exception e) {
            // Must stay after the BaseFaultType clause; any other failure, including runtime
            // exceptions, becomes "fault.resourcegeneral".
            throw new XTSInstructionException("fault.resourcegeneral", e);
        } finally {
            // Runs on every exit path, balancing the enter call made at the top when debug is on.
            if (CogAdminLogger.getInstance().isDebugEnabled()) {
                CogAdminLogger.getInstance().exit("execute");
            }
        }

        // Only reached when the resource or the request fails its type check.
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

    /**
     * Returns the wsrf_rp TypeFactory as the SOAP object handler; it and the namespace below
     * should refer to the same schema.
     */
    protected SOAPObjectHandler getTypeFactory() {
        return TypeFactory.newInstance();
    }

    /**
     * Namespace matching the wsrf_rp TypeFactory above; keep the two in step.
     */
    protected String getTypeFactoryNamespace() {
        return "http://docs.oasis-open.org/wsrf/rp-2";
    }

}
