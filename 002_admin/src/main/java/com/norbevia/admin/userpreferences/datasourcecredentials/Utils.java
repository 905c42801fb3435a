/*
 * Reads the user search path and write-access flag from request parameters and records them in
 * state.
 */
package com.norbevia.admin.userpreferences.datasourcecredentials;

import com.norbevia.admin.j2html.control.IContext;

public class Utils {

	public static final String USER_SEARCH_PATH_PARAM = "m_userpath";
	public static final String WRITE_ACCESS_PARAM = "m_canwrite";
	
	public static String getUserSearchPath(IContext context) {
		
		String userSearchPath = null;
		
		userSearchPath = context.getEnv().getParameter(USER_SEARCH_PATH_PARAM);
		
		// Only a non-empty path is stored; otherwise a previously stored value is left in place
		// while null or empty is returned.
		if(userSearchPath != null && userSearchPath.length() > 0){
			context.setStateParameter(USER_SEARCH_PATH_PARAM, userSearchPath);
		}
		
		return userSearchPath;
	}
	
	public static boolean getWriteAccess(IContext context){
		
		boolean writeAccess = false;
		String value = null;
		
		value = context.getEnv().getParameter(WRITE_ACCESS_PARAM);
		// The check ignores case, so "TRUE" counts; a missing or other value gives false, which is
		// still stored.
		writeAccess=value != null && value.toLowerCase().equals("true");
		
		context.setStateParameter(WRITE_ACCESS_PARAM, String.valueOf(writeAccess));
		return writeAccess;
	}
}
