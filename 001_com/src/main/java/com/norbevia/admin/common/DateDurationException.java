package com.norbevia.admin.common;

/**
 * Represents an exception thrown when the information provided by the Duration Definition object violates some format rules.
 * So, for example if the start date is later than the end date.
 */
public class DateDurationException extends RuntimeException {


	/**
	 * Identifies which validation failed. The exception is unchecked, so callers are not forced to
	 * catch it.
	 */
	private MsgKey msgKey = null;
	private static final long serialVersionUID = 5056444272793967105L;
	
	public DateDurationException(String msg, MsgKey msgKey, Throwable cause)
	{
		super(msg, cause);
		this.msgKey = msgKey;
	}

	public DateDurationException(String msg, MsgKey msgKey)
	{
		super(msg);
		this.msgKey = msgKey;
	}

	public MsgKey getMsgKey()
	{
		return msgKey;		
	}
}
