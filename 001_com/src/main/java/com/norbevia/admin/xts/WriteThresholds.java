package com.norbevia.admin.xts;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.admin.resource.v1_0.intf.IResource;
import com.norbevia.admin.resource.v1_0.intf.IWriteThresholds;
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
 * <p>Title: WriteThresholds.java<br>
 * Description: Instruction to handle WriteThresholds requests</p>
 */

public class WriteThresholds extends AXTSInstruction implements IXTSRequestInstruction
{
    /**
     * Holds the name given to initialize; terminate clears it, and isInitialized reports whether
     * it is non-null.
     */
    private String m_sIdentifier = null;

    /**
     * Getter for the instruction's identifier
     * @return identifier of the instruction
     */
    public String getIdentifier()
    {
        return m_sIdentifier;
    }

    /**
     * Checks to see if the instruction has been initialized or not
     * @return boolean value
     */
    public boolean isInitialized()
    {
        return (m_sIdentifier != null);
    }

    /**
     * Initialize the instruction
     *
     * @param env XTSEnvironment
     * @param sIdentifier The name of the instruction
     * @param instAtts The XTS Attributes of the instruction expressed as a Map
     * @param instParams The XTS Parameters of the instruction expressed as a Map
     */
    public void initialize(XTSEnvironment env, String sIdentifier, Map instAtts, Map instParams)
        throws XTSInstructionException
    {
        m_sIdentifier = sIdentifier;
    }

    /**
     * Execute the instruction
     *
     * @param env XTSEnvironment
     * @param instAtts The XTS Attributes of the instruction expressed as a Map
     * @param instParams The XTS Parameters of the instruction expressed as a Map
     * @param body The script body of the instruction.
     * @return a Result object
     * @throws XTSInstructionException
     */
    public IXTSInstructionResult execute(XTSEnvironment env, Map instAtts, Map instParams,
        Reader body)
        throws XTSInstructionException
    {
        // The request is copied only when debug logging is on; the returned reader must replace
        // body, because the copy consumes the original.
        if (CogAdminLogger.getInstance().isDebugEnabled())
        {
            CogAdminLogger.getInstance().enter("execute");
            StringBuffer bodyBuffer = new StringBuffer();
            try
            {
                body = UXTSInstructionUtils.copyReader(body, bodyBuffer);
            }
            catch(IOException e)
            {
                throw new XTSInstructionException("error.general", e);
            }
            CogAdminLogger.getInstance().debug("Request is : " + bodyBuffer.toString());
        }
        // Threshold requests are parsed with the COGADMIN type factory and namespace.
        RequestParser reqParser =
            RequestParser.create(RequestParser.COGADMIN);

        //Determine if we need to include the soap envelope
        boolean includeEnvelope = false;
        String responseEnvelope = UXTSInstructionUtils.getParameter("responseEnvelope",
            instParams);
        // Only the exact, case-sensitive value "true" adds the SOAP envelope; otherwise the bare
        // response body is returned.
        if (responseEnvelope != null && responseEnvelope.equals("true"))
        {
            includeEnvelope = true;
        }

        try {
            // Parse the request
            reqParser.parseRequest(body);

            // get the appropriate resource
            IResource resource = ResourceLookupManager.getInstance().find(
                reqParser.getResourceIdentifier());
            // If the resource does not implement IWriteThresholds, or the body is not a
            // WriteThresholds request, nothing is returned here and execution reaches
            // error.unknown below.
            if (IWriteThresholds.class.isAssignableFrom(resource.getClass()))
            {
                IWriteThresholds intf = (IWriteThresholds)resource;
                IContext context = reqParser.getContext();

                Object request = reqParser.getObject();
                // The fully qualified name is needed because the generated request type has the
                // same simple name as this class.
                if (request instanceof com.norbevia.admin.ws.cogadmin.v1_0.WriteThresholds)
                {
                    Object response = intf.writeThresholds(
                        (com.norbevia.admin.ws.cogadmin.v1_0.WriteThresholds)request, context);

                    // Context must already be built, as it is above, because an enveloped response
                    // reads BUS_HEADER from it.
                    Reader readerResponse = reqParser.getResponseReader(response, includeEnvelope);
                    if (CogAdminLogger.getInstance().isDebugEnabled())
                    {
                        StringBuffer responseBuffer = new StringBuffer();
                        try
                        {
                            // The buffered copy replaces the reader so the response can still be
                            // read after logging.
                            readerResponse = UXTSInstructionUtils.copyReader(readerResponse,
                                responseBuffer);
                        }
                        catch (IOException e)
                        {
                            throw new XTSInstructionException("error.general", e);
                        }
                        CogAdminLogger.getInstance().debug("Response is : " +
                            responseBuffer.toString());
                    }
                    return new XTSResult(readerResponse);
                }
            }
        }
        catch (BaseFaultType e)
        {
            // A SOAP fault at the root is passed on as its own text; other faults keep their
            // message key, arguments and root cause.
            final Throwable rootCause = e.getRootCause();

            if (rootCause instanceof SOAPFault)
            {
                StringReader reader = new StringReader(rootCause.toString());
                throw new XTSSoapFaultException("", reader, null, 11, false);
            }
            throw new XTSInstructionException(e.getKey(), e.getArgs(), e.getRootCause());
        }
        catch(Exception e)
        {
            // Any other exception from parsing, lookup or the call is wrapped under
            // fault.resourcegeneral.
            throw new XTSInstructionException("fault.resourcegeneral", e);
        }
        finally
        {
            if (CogAdminLogger.getInstance().isDebugEnabled())
            {
                CogAdminLogger.getInstance().exit("execute");
            }
        }
        // Reached only when the resource or request type did not match; the finally block has
        // already logged the exit.
        throw new XTSInstructionException("error.unknown");
    }

    /**
     * Terminate this WriteThresholds instance and free any underlying resources
     *
     */
    public void terminate() throws XTSInstructionException
    {
        // After this, isInitialized returns false until initialize runs again.
        m_sIdentifier = null;
    }
}
