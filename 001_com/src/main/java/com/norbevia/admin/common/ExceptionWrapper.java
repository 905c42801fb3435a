package com.norbevia.admin.common;

import com.norbevia.cps.common.ExceptionExtension;
import com.norbevia.xts.XTSException;

import java.util.Locale;

/**
 * This class is used to wrap the Exception So that clients can get the 
 * the Error Message for the appropriate Locale.
 */
public class ExceptionWrapper extends XTSException
{
	private static final long serialVersionUID = 1L;

	ExceptionExtension exception;
	
	public String getLocalizedMsgString(Locale locale)
	{
		return exception.getLocalizedMsgString(locale);
	}
	
	public ExceptionWrapper(ExceptionExtension e)
	{
		// The wrapped exception's key and root cause are passed to XTSException, and localized
		// text always comes from the wrapped exception, so e must not be null.
		super(e.getKey(), e.getRootCause());
		exception = e;
	}
}
