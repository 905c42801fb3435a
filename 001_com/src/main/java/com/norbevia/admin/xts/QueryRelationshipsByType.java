package com.norbevia.admin.xts;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.admin.resource.v1_0.intf.IQueryRelationshipsByType;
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
 * <p>Title: QueryRelationshipsByType.java<br>
 * Description: Instruction to handle QueryRelationshipsByType requests</p>
 */

public class QueryRelationshipsByType extends AXTSInstruction implements IXTSRequestInstruction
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
        // The request is copied only when debug logging is on, so normal runs never buffer the
        // body.
        if (CogAdminLogger.getInstance().isDebugEnabled())
        {
            CogAdminLogger.getInstance().enter("execute");
            StringBuffer bodyBuffer = new StringBuffer();
            try
            {
                // The copy reads the original reader, so the returned reader must replace body;
                // otherwise the parser would get a consumed stream.
                body = UXTSInstructionUtils.copyReader(body, bodyBuffer);
            }
            catch(IOException e)
            {
                throw new XTSInstructionException("error.general", e);
            }
            CogAdminLogger.getInstance().debug("Request is : " + bodyBuffer.toString());
        }
        // This request uses the WSDM MUWS2 type factory and namespace, unlike the threshold
        // instructions, which use COGADMIN.
        RequestParser reqParser =
            RequestParser.create(RequestParser.WSDM_MUWS2);

        //Determine if we need to include the soap envelope
        boolean includeEnvelope = false;
        String responseEnvelope = UXTSInstructionUtils.getParameter("responseEnvelope",
            instParams);
        // Only the exact, case-sensitive value "true" adds the SOAP envelope; a missing parameter
        // or any other value returns the bare response body.
        if (responseEnvelope != null && responseEnvelope.equals("true"))
        {
            includeEnvelope = true;
        }

        try
        {
            // Parse the request
            reqParser.parseRequest(body);

            // get the appropriate resource
            IResource resource = ResourceLookupManager.getInstance().find(
                reqParser.getResourceIdentifier());

            // The resource found for the request's identifier must implement
            // IQueryRelationshipsByType; otherwise the error carries the resource class name and
            // the operation name.
            if (!IQueryRelationshipsByType.class.isAssignableFrom(resource.getClass()))
            {
                throw new XTSInstructionException("error.unsupportedresourceoperation",
                    new String[]{resource.getClass().getName(), "QueryRelationshipsByType"});
            }
            IQueryRelationshipsByType intf = (IQueryRelationshipsByType)resource;

            IContext context = reqParser.getContext();

            Object request = reqParser.getObject();
            // The fully qualified name is needed because the generated request type has the same
            // simple name as this class.
            if (!(request instanceof com.norbevia.admin.ws.wsdm.muws2.v1_1.QueryRelationshipsByType))
            {
                throw new XTSInstructionException("error.qrbt.unsupportedtype",
                    new String[] {request.getClass().getName()});
            }
            Object response = intf.queryRelationshipsByType(
                (com.norbevia.admin.ws.wsdm.muws2.v1_1.QueryRelationshipsByType)request, context);

            // Context must already be built, as it is above, because an enveloped response reads
            // BUS_HEADER from it.
            Reader readerResponse = reqParser.getResponseReader(response, includeEnvelope);
            if (CogAdminLogger.getInstance().isDebugEnabled())
            {
                StringBuffer responseBuffer = new StringBuffer();
                try
                {
                    // As with the request, the buffered copy replaces the reader so the result can
                    // still be read.
                    readerResponse = UXTSInstructionUtils.copyReader(readerResponse,
                        responseBuffer);
                }
                catch (IOException e)
                {
                    throw new XTSInstructionException("error.general", e);
                }
                CogAdminLogger.getInstance().debug("Response is : " + responseBuffer.toString());
            }
            return new XTSResult(readerResponse);
        }
        catch (BaseFaultType e)
        {
            // A SOAP fault at the root is passed on as its own text in an XTSSoapFaultException;
            // other faults keep their message key, arguments and root cause.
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
            throw new XTSInstructionException("fault.resourcegeneral", e);
        }
        finally
        {
            // Exit is logged under the same debug check as the enter call, including when an
            // exception is thrown.
            if (CogAdminLogger.getInstance().isDebugEnabled())
            {
                CogAdminLogger.getInstance().exit("execute");
            }
        }
    }

    /**
     * Terminate this QueryRelationshipsByType instance and free any underlying resources
     *
     */
    public void terminate() throws XTSInstructionException
    {
        // After this, isInitialized returns false until initialize runs again.
        m_sIdentifier = null;
    }
}
