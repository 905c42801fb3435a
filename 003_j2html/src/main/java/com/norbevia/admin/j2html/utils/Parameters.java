/*
 * Copies the inherited name-value pairs into a new JSONObject, one key per pair name.
 */
package com.norbevia.admin.j2html.utils;

import com.norbevia.admin.j2html.IJsonObject;
import com.ibm.json.java.JSONObject;

import java.util.Iterator;

public class Parameters extends com.norbevia.portal.utils.Parameters implements
		IJsonObject {

	public JSONObject toJson(){
		JSONObject jsonParms = new JSONObject();
		for (Iterator iter = iterator(); iter.hasNext();){
			com.norbevia.portal.utils.Parameters.NameValuePair keyVal = (com.norbevia.portal.utils.Parameters.NameValuePair)iter.next();
			// A repeated name keeps only its last value, since put replaces earlier entries.
			jsonParms.put(keyVal.getName(),keyVal.getValue());
		}
		return jsonParms;
	}
	
}
