/*
 * Builds policy XML from a JSON description of security policies passed as the "policies"
 * parameter. Each array entry needs a "key" and a "privilege" array of objects with "name" and
 * "flag". Each entry becomes one policy element holding a securityObject of the form
 * storeID('key') and one permission element per privilege with a non-empty flag. The policy
 * elements are concatenated with no enclosing root element. Key and name values go through
 * escapeXml before they are placed in the markup.
 */
package com.norbevia.admin.xts.function;

import com.norbevia.xts.XTSEnvironment;
import com.norbevia.xts.interpreter.instructions.AXTSInstruction;
import com.norbevia.xts.interpreter.instructions.IXTSInstructionResult;
import com.norbevia.xts.interpreter.instructions.UXTSInstructionUtils;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;
import com.norbevia.xts.interpreter.instructions.function.IXTSFunctionInstruction;
import com.norbevia.xts.interpreter.instructions.function.XTSFunctionResult;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.util.Map;

public class CreatePolicies extends AXTSInstruction 
                            implements IXTSFunctionInstruction
{
    /**
     * Set by initialize and reset by terminate; isInitialized tests it for null.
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
        m_sIdentifier = sIdentifier;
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
     *   #terminate()
     */
    public void terminate()
    throws XTSInstructionException
    {
        m_sIdentifier = null;
    }

    ////////////////////////////////////////////////////////////////////////////
    /*
     * (non-Javadoc)
     * @see com.norbevia.xts.interpreter.instructions.IXTSInstruction
     *      #execute(com.norbevia.xts.XTSEnvironment, java.util.Map, java.util.Map)
     */
    public IXTSInstructionResult execute(XTSEnvironment env,
                                         Map mInstructionAttributes,
                                         Map mParameters)
    throws XTSInstructionException
    {
        try
        {
            // Expected shape:
            // [{"key":"s1","privilege":[{"name":"read","flag":"y"},{"name":"write","flag":"n"},{"name":"x","flag":""}]}].
            // It gives <policy><securityObject>storeID('s1')</securityObject><permission
            // name="read" access="grant"/><permission name="write" access="deny"/></policy>.
            String input = UXTSInstructionUtils.getParameter("policies", 
                                                             mParameters);
            StringBuffer sbResult = new StringBuffer();
            JSONObject ugrObject;
            JSONObject permObj;
            JSONArray permissionArray;
            String flag;
            
            // An empty array skips the loop and produces an empty result string.
            JSONArray inputObject = JSONArray.parse(input);
            
            for (int i = 0; i < inputObject.size(); i++) 
            {
                ugrObject = (JSONObject)inputObject.get( i );
                sbResult.append( "<policy>");
                
                sbResult.append("<securityObject>")
                        .append("storeID('")
                        .append(escapeXml((String)ugrObject.get("key")))
                        .append("')")
                        .append("</securityObject>");

                permissionArray = (JSONArray) ugrObject.get("privilege");
                for (int j = 0; j < permissionArray.size(); j++) 
                {
                    permObj = (JSONObject)permissionArray.get(j);
                    flag = (String)permObj.get("flag");
                    // A privilege with a missing or empty flag produces no permission element at
                    // all, rather than a deny.
                    if (flag == null || flag.length() == 0)
                    {
                        continue;
                    }
                    // The comparison is exact and case-sensitive: only "y" grants, and any other
                    // non-empty value such as "Y" or "n" denies.
                    flag = flag.equals("y") ? "grant" : "deny";
                    sbResult.append("<permission ")
                            .append("name=\"")
                            .append(escapeXml((String)permObj.get("name")))
                            .append("\" access=\"")
                            .append(flag)
                            .append("\"")
                            .append("/>");
                }
                    sbResult.append( "</policy>");
            }
            return new XTSFunctionResult(sbResult.toString());

        } catch (IOException ioe)
        {
            // Only IOException from parsing is converted here, and its message is used as the
            // exception key.
            throw new XTSInstructionException(ioe.getMessage());
        }
    }

    /**
     * Replaces the five XML special characters with entities so that values are safe inside both
     * element text and double-quoted attributes; a quote in a key becomes &apos; inside
     * storeID('...').
     */
    private static String escapeXml(String value)
    {
        if (value == null)
        {
            return null;
        }
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
