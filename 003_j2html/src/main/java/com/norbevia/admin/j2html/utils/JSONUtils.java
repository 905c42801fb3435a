/*
 * Helpers on JSON4J objects: find a string's position in an array, copy every key of one object
 * into another, and add a value to an array kept under a key.
 */
package com.norbevia.admin.j2html.utils;

import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.xts.ext.XTSExt;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.util.Iterator;

public class JSONUtils {
    public static int indexOfArray(JSONArray jsonArray, String key)
			throws J2HTMLException {
		try {			
			// Each entry is compared with both the decoded and the raw key, so either form
			// matches.
			String decodedKey = XTSExt.urldecode(key);
			for (int i = 0; i < jsonArray.size(); i++){
				// A non-String entry throws ClassCastException, rethrown as J2HTMLException; no
				// match returns -1.
				String current = (String)jsonArray.get(i);
				if (current.equals(decodedKey) || current.equals(key)){
					return i;
				}
			}
			return -1;
		} catch (Exception e) {
			throw new J2HTMLException(e);
		}
	}

    public static void appendJSON(JSONObject appender, JSONObject appendee){
		for (Iterator iter = appendee.keySet().iterator();iter.hasNext();){
			String key = iter.next().toString();
			// Keys already in appender are overwritten by appendee's values.
			appender.put(key, appendee.get(key));
		}
	}
	
    public static JSONObject append(JSONObject appender, String key, Object value){
		JSONArray array = null;
		if (appender.containsKey(key)){
			// An existing value under key must already be a JSONArray.
			array = (JSONArray)appender.get(key);
		} else {
			array = new JSONArray();
		}
		array.add(value);
		appender.put(key, array);
		return appender;
	}
}
