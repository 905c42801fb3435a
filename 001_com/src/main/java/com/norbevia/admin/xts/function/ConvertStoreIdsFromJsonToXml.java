/*
 * Turns a JSON array of store id objects, passed as the "storeIds" parameter, into a storeIDs XML
 * fragment for XTS scripts. execute reads the first value of that parameter and checks that it is
 * not blank. jsonToXml then parses it, pulls a string "storeID" from each object and wraps each
 * escaped value in a storeID element. Blank input, or input with no usable ids, produces the
 * self-closing "<storeIDs/>" element. Any failure along the way is rethrown as an
 * XTSInstructionException with the ERROR_CONVERTING key.
 */
package com.norbevia.admin.xts.function;

import com.norbevia.xts.XTSEnvironment;
import com.norbevia.xts.interpreter.instructions.AXTSInstruction;
import com.norbevia.xts.interpreter.instructions.IXTSInstructionResult;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;
import com.norbevia.xts.interpreter.instructions.function.IXTSFunctionInstruction;
import com.norbevia.xts.interpreter.instructions.function.XTSFunctionResult;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

////////////////////////////////////////////////////////////////////////////////
/**
 * <code>ConvertStoreIdsFromJsonToXml</code> is the XTS function used to
 * Convert Json Store Ids to Xml Store Ids.
 * 
 */
public class ConvertStoreIdsFromJsonToXml extends AXTSInstruction implements IXTSFunctionInstruction 
{

	static final String ERROR_CONVERTING = "error.convertStoreIdsFromJsonToXml";
	static final String ERROR_NO_PARAMS = "error.convertStoreIdsFromJsonToXml.noParams";
	static final String ERROR_NO_STOREID_PARAM = "error.convertStoreIdsFromJsonToXml.noStoreidParam";
    static final String XML_ELT_NAME_STOREIDS = "storeIDs";
    static final String XML_ELT_NAME_STOREID = "storeID";
    /**
     * Returned both for blank input and for an array that yields no ids, so callers always receive
     * a storeIDs root element.
     */
    static final String XML_NO_STOREIDS ="<storeIDs/>";
    static final String STOREID_PARAM_NAME = "storeIds";
    static final String STORED_ID_KEY = "storeID";
    /**
     * Set by initialize; terminate leaves it in place, so isInitialized still returns true after
     * terminate.
     */
    private String identifier = null;

    public String getIdentifier() 
    {
        return identifier;
    }

    public void initialize(XTSEnvironment env, String sIdentifier, Map args, Map props) throws XTSInstructionException 
    {
        identifier = sIdentifier;
    }

    public boolean isInitialized() 
    {
        return identifier != null;
    }

    public void terminate() throws XTSInstructionException 
    {
    }

    /**
     * The parameter map here is named props, and this is the map searched for "storeIds"; the args
     * map is not read.
     */
    public IXTSInstructionResult execute(XTSEnvironment env, Map args, Map props) throws XTSInstructionException 
    {
    	String json = null;
    	IXTSInstructionResult result = null;
    	String xml = null;
    	
    	try
    	{
    		json = getJsonStringFromParams(props);
    		if (isJsonStringDefined(json)) 
    		{
    			xml = jsonToXml(json);
    		}
    		else 
    		{
    			// Return empty StoreIds
    			xml = XML_NO_STOREIDS;
    		}
    		result = new XTSFunctionResult(xml);
    	}
    	catch (Throwable t)
		{
			// Catching Throwable also catches the ERROR_NO_PARAMS exception thrown by
			// getJsonStringFromParams, along with parse errors and ClassCastExceptions, so callers
			// only ever see ERROR_CONVERTING wrapping the original.
			throw new XTSInstructionException(ERROR_CONVERTING, t);
		}
        return result;
    }
    
    /**
     * Parameters arrive as arrays of strings; only the first element is used, and a missing or
     * zero-length array gives null, which execute treats as blank input.
     */
    private String getJsonStringFromParams(final Map<String, String[]> args) throws XTSInstructionException 
    {
    	String[] values = null;
    	String json = null;
    	
    	if (args == null) 
    	{
			throw new XTSInstructionException(ERROR_NO_PARAMS);
    	}
    	
		values = args.get(STOREID_PARAM_NAME);
		
		if (values != null && values.length > 0) 
		{
			json = values[0];
		}
		
		return json;
    }

    private boolean isJsonStringDefined(final String json) 
    {
    	// Whitespace-only input such as "  " trims to length 0 and is treated as undefined.
    	return (json != null && json.trim().length() > 0);
    }
    
    private String jsonToXml(final String json) throws IOException 
    {
    	JSONArray storedIds = null;
    	StringBuffer xmlBuffer = null;
    	String xml = null;
    	Iterator<?> iterator = null;
    	JSONObject jsonObject = null;
    	String storeId = null;
    	
    	xmlBuffer = new StringBuffer();
    	// Input must be a JSON array of objects. For example, [{"storeID":"a<b"},{"x":1}] gives
    	// <storeIDs><storeID>a&lt;b</storeID></storeIDs>.
    	storedIds = JSONArray.parse(json);
    	iterator = storedIds.iterator();
    	while(iterator.hasNext())
    	{
    		// Each array element must be a JSON object; any other element, such as a bare number,
    		// throws ClassCastException, which execute wraps.
    		jsonObject = (JSONObject)iterator.next();
    		storeId = retrieveStoreIdFromJsonObject(jsonObject);
    		// Empty ids are skipped, but a whitespace-only id is kept because it is not trimmed.
    		if (isStoreIdDefined(storeId)) {
    			xmlBuffer.append(startXmlTag(XML_ELT_NAME_STOREID) + escapeXml(storeId) + endXmlTag(XML_ELT_NAME_STOREID));
    		}
    	}
    	// Be sure there is no <storeIDs></storeIDs> empty storeIds array returned
    	if (xmlBuffer.length() == 0) 
    	{
    		xml = XML_NO_STOREIDS;
    	}
    	else 
    	{
    		xml = startXmlTag(XML_ELT_NAME_STOREIDS) + xmlBuffer.toString() + endXmlTag(XML_ELT_NAME_STOREIDS);
    	}
    	
        return xml.toString(); 
    }
    
    private String retrieveStoreIdFromJsonObject(final JSONObject jsonObject) 
    {
    	String storeId = null;
    	Object value = jsonObject.get(STORED_ID_KEY);

    	// Only string values are accepted, so {"storeID":5} yields null and that entry is skipped.
    	if (value != null && value instanceof String) 
		{
			storeId = value.toString();
		}
    	 
    	return storeId;
    }
    
    private boolean isStoreIdDefined(final String storeId) 
    {
    	return (storeId != null && storeId.length() > 0);
    }
    
    private static String startXmlTag(final String tagName) 
    {
    	return "<" + tagName + ">";
    }
    
    private static String endXmlTag(final String tagName) 
    {
    	return "</" + tagName + ">";
    }
    
    /**
     * Replaces the five XML special characters with entities so that an id cannot break the
     * element it sits in; for example a'b becomes a&apos;b.
     */
    private static String escapeXml(final String value) 
    {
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
