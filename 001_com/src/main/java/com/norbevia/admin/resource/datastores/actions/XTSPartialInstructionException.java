package com.norbevia.admin.resource.datastores.actions;

import com.norbevia.xts.interpreter.instructions.XTSInstructionException;

import java.util.Locale;

import org.dom4j.Element;

/**
 * This is a specialized way of informing the user that an error occurred during the execution
 * of an interaction instruction and that operation was only partially successful.
 *
 */
public class XTSPartialInstructionException extends XTSInstructionException
{
    public static final String PARTIAL_SUCCESS_ATTRIBUTE = "partialSuccess";
    
    private static final long serialVersionUID = 1L;
    
    private Exception[] exceptions;
    
    /**
     * The exceptions array is stored as passed and returned as is by getExceptions.
     */
    public XTSPartialInstructionException(String key, Exception[] exceptions)
    {
        super(key);
        this.exceptions = exceptions;
    }
    
    @Override
    public Element getFaultXML(Locale locale, boolean stackdump)
    {
        // Marks the fault with partialSuccess="true" so receivers can tell a partial success from
        // a total failure.
        Element eFault = super.getFaultXML(locale, stackdump);
        eFault.addAttribute(PARTIAL_SUCCESS_ATTRIBUTE, "true");
        
        return eFault;
    }
    
    public Exception[] getExceptions()
    {
        return exceptions;
    }
}
