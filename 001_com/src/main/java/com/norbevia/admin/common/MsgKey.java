package com.norbevia.admin.common;

/**
 * The message key that tells which check of a DateDuration input failed.
 */
public class MsgKey
{
	private final String key;

	public MsgKey(String key)
	{
		this.key = key;
	}

	public String getKey()
	{
		return key;
	}

}
