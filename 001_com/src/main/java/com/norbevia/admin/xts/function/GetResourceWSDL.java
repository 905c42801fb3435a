/*
 * Returns the WSDL text for a resource type by delegating to AdminMetadataRetriever, bound to the
 * current request context. It needs three non-empty parameters: resourceType, servletURI and
 * targetNamespace. They are read and validated one at a time before the call, and the first
 * missing one stops execution. The instruction keeps no per-use state: initialize and terminate do
 * nothing and isInitialized always returns true. Faults from the retriever are converted into
 * XTSInstructionException.
 */
package com.norbevia.admin.xts.function;

import com.norbevia.admin.common.AdminMetadataRetriever;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.xts.XTSEnvironment;
import com.norbevia.xts.interpreter.instructions.AXTSInstruction;
import com.norbevia.xts.interpreter.instructions.IXTSInstructionResult;
import com.norbevia.xts.interpreter.instructions.UXTSInstructionUtils;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;
import com.norbevia.xts.interpreter.instructions.function.IXTSFunctionInstruction;
import com.norbevia.xts.interpreter.instructions.function.XTSFunctionResult;

import java.util.Map;

////////////////////////////////////////////////////////////////////////////////
/**
 * <code>GetResourceWSDL</code> is the XTS function used to retrieve the 
 * Resource interface description webservice.
 * 
 */

public final class GetResourceWSDL extends AXTSInstruction 
                                   implements IXTSFunctionInstruction
{
    private static final String PARAM_NAME_RESOURCETYPE = "resourceType";
    private static final String PARAM_NAME_REQUESTURI = "servletURI";
    private static final String PARAM_NAME_TARGETNAMESPACE = "targetNamespace";

    /**
     * The identifier is fixed, because initialize ignores the name it is given; it appears as the
     * first argument of the empty-parameter error.
     */
    private String m_sIdentifier = "GetResourceWSDL";
    
    ////////////////////////////////////////////////////////////////////////////
    /*
     * (non-Javadoc)
     * @see com.norbevia.xts.interpreter.instructions.IXTSInstruction#getIdentifier()
     */
    public String getIdentifier()
    {
        return m_sIdentifier;
    }
    
    ////////////////////////////////////////////////////////////////////////////
    /*
     * (non-Javadoc)
     * @see com.norbevia.xts.interpreter.instructions.IXTSInstruction 
     *   #initialize(com.norbevia.xts.XTSEnvironment, java.lang.String, 
     *   java.util.Map, java.util.Map)
     */
    public void initialize( XTSEnvironment env,
                            String sIdentifier,
                            Map mInstructionAttributes,
                            Map mParameters) 
    throws XTSInstructionException 
    {
    }
    
    ////////////////////////////////////////////////////////////////////////////
    /*
     * (non-Javadoc)
     * @see com.norbevia.xts.interpreter.instructions.IXTSInstruction
     *   #terminate()
     */
    public void terminate() 
    throws XTSInstructionException
    {
    }

    ////////////////////////////////////////////////////////////////////////////
    /*
     * (non-Javadoc)
     * @see com.norbevia.xts.interpreter.instructions.IXTSInstruction
     *   #isInitialized()
     */
    public boolean isInitialized()
    {
        return true;
    }
    
    ////////////////////////////////////////////////////////////////////////////
    /*
     * (non-Javadoc)
     * @see com.norbevia.xts.interpreter.instructions.IXTSInstruction
     *   #execute(com.norbevia.xts.XTSEnvironment, java.util.Map, java.util.Map)
     */
    public IXTSInstructionResult execute( XTSEnvironment env,
                                          Map mInstructionAttributes,
                                          Map mParameters) 
    throws XTSInstructionException
    {
        // Parameters are validated in this order, so if resourceType is missing the error names
        // resourceType even when the other two are also absent.
        String sResourceType = getParameter(PARAM_NAME_RESOURCETYPE, mParameters);
        String sRequestURI = getParameter(PARAM_NAME_REQUESTURI, mParameters);
        String sTargetNS = getParameter(PARAM_NAME_TARGETNAMESPACE, mParameters);

        try
        {
            // The retriever is obtained per call from the request context, so the WSDL it returns
            // reflects the request being served.
            return new XTSFunctionResult(AdminMetadataRetriever.
                getInstance(env.getRequestContext()).getResourceWSDL(sResourceType, 
                                                                     sRequestURI, 
                                                                     sTargetNS));   
        }
        catch(BaseFaultType bft)
        {
            // The fault's key, arguments and root cause carry over unchanged, so the message
            // lookup and the cause chain are kept.
            throw new XTSInstructionException(bft.getKey(), 
                                              bft.getArgs(), 
                                              bft.getRootCause());
        }
    }

    /**
     * Retrieve the requested <code>parm</code> in the specified 
     * <code>parmList</code>.
     * 
     * @param parm  the name of the parameter to retrieve
     * @param parmList  the parameters to look in
     * @return the <code>String</code> parameter.
     * @exception XTSInstructionException if the parameter is missing or empty.
     */
    private String getParameter(String parm, Map parmList)
    throws XTSInstructionException
    {
        String val;
        
        // Both null and the empty string count as missing; a value made only of spaces passes this
        // check.
        val = UXTSInstructionUtils.getParameter(parm, parmList);
        if (val == null || val.length() == 0)
        {
            // The message arguments are the identifier and then the parameter name, for example
            // {"GetResourceWSDL", "servletURI"}.
            String[] args = {m_sIdentifier, parm};
            throw new XTSInstructionException("function.emptyparameter", 
                                              args);
        }
        
        return val;
    }
    
}
