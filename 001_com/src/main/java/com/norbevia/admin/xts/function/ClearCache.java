/*
 * Clears four separate caches held by the administration code when an XTS script calls this
 * function. The identifier is set by initialize and cleared by terminate, and isInitialized
 * reports whether it is set. execute does the real work: it empties the resource lookup cache, the
 * admin metadata cache, the resource properties cache and the cube configuration cache, in that
 * order, then returns an empty result. A BaseFaultType thrown by any of these calls is turned into
 * an XTSInstructionException.
 */
package com.norbevia.admin.xts.function;

import com.norbevia.admin.common.AdminMetadataRetriever;
import com.norbevia.admin.common.ResourcePropertiesRetriever;
import com.norbevia.admin.resource.datastores.actions.AddCubeConfigurationCommand;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.xts.XTSEnvironment;
import com.norbevia.xts.interpreter.instructions.AXTSInstruction;
import com.norbevia.xts.interpreter.instructions.IXTSInstructionResult;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;
import com.norbevia.xts.interpreter.instructions.function.IXTSFunctionInstruction;
import com.norbevia.xts.interpreter.instructions.function.XTSFunctionResult;

import java.util.Map;

////////////////////////////////////////////////////////////////////////////////
/**
 * <code>ClearCache</code> is the XTS function used to clear the cached
 * resources implemented by Norbevia Administration.
 * 
 */

public class ClearCache extends AXTSInstruction 
                        implements IXTSFunctionInstruction 
{
    /**
     * Holds the name the interpreter gave this instruction; null means not initialized or already
     * terminated.
     */
    private String m_sIdentifier = null;
    
    ////////////////////////////////////////////////////////////////////////////
    /*
     * (non-Javadoc)
     * @see com.norbevia.xts.interpreter.instructions.IXTSInstruction 
     *   #getIdentifier()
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
     *     java.util.Map, java.util.Map)
     */
    public void initialize( XTSEnvironment env,
                            String sIdentifier,
                            Map mInstructionAttributes,
                            Map mParameters)
    throws XTSInstructionException
    {
        // The attribute and parameter maps are ignored, because clearing the caches needs no
        // input.
        m_sIdentifier = sIdentifier;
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
        // Resetting to null makes isInitialized return false until initialize is called again.
        m_sIdentifier = null;
    }
    ////////////////////////////////////////////////////////////////////////////
    /*
     * (non-Javadoc)
     * @see com.norbevia.xts.interpreter.instructions.IXTSInstruction
     *   #isInitialized()
     */
    public boolean isInitialized() 
    {
        return (m_sIdentifier != null);
    }

    ////////////////////////////////////////////////////////////////////////////
    /*
     * (non-Javadoc)
     * @see com.norbevia.xts.interpreter.instructions.IXTSInstruction
     *   #execute(com.norbevia.xts.XTSEnvironment, java.util.Map, java.util.Map)
     */
    public IXTSInstructionResult execute(XTSEnvironment env,
                                         Map mInstructionAttributes,
                                         Map mParameters)
    throws  XTSInstructionException
    {
        // The clears run one after another with no rollback, so if an earlier call throws, the
        // later caches are left as they were.
        try
        {
            // This is the only cache reached through a singleton instance; the other three are
            // cleared through static methods.
            ResourceLookupManager.getInstance().clearCache();

            AdminMetadataRetriever.clearCache();
            
            ResourcePropertiesRetriever.clearCache();
			
			AddCubeConfigurationCommand.clearCache();
            
            // The empty string result carries no data; a script only relies on the call completing
            // without an exception.
            return new XTSFunctionResult("");
        }
        catch (BaseFaultType bft)
        {
            // The fault's key, arguments and root cause are passed on as they are, so the message
            // lookup and the underlying cause survive the conversion.
            throw new XTSInstructionException(bft.getKey(), 
                                              bft.getArgs(), 
                                              bft.getRootCause());
        }
    }
}
