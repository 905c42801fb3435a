/*
 * Enumerates common error messages; each one can be read raw, formatted with parameters, or
 * identified by its constant name as a code.
 */
package com.norbevia.admin.portal.common;

import java.text.MessageFormat;

public enum CommonError
{
	UNDEFINED_CONTEXT("Undefined context"),
	UNDEFINED_ENVIRONMENT("Undefined environment"),
	WRITING_NO_NAV_REQUEST_FLAG("Failed to write the flag to avoid nav request"), 
	WRITING_NAV_REQUEST_FLAG("Failed to write the flag to activate nav request"),
	INVALID_PERMISSIONS_STRING("Invalid permissions string: {0}");
	
	private final String msg;
	
	private CommonError(String msg) {
		this.msg = msg;
	}
	
	public String getMsg() {
		return msg;
	}
	
	public String getMsg( String [] params) {
		MessageFormat messageFormat = null;
		messageFormat = new MessageFormat( getMsg() );
		// MessageFormat fills {0} from params[0], so INVALID_PERMISSIONS_STRING with {"rwx"} gives
		// "Invalid permissions string: rwx".
		return messageFormat.format(params); 
	}
	
	public String getCode() {
		return this.toString();
	}
}
