/*
 * Represents one threshold boundary as a text value together with an exclusive flag. A separate
 * has-flag records whether the exclusive flag was explicitly set.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

public class ThresholdBoundaryType implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	private java.lang.String _content;

	private boolean _exclusive;

	private boolean _has_exclusive;

	public ThresholdBoundaryType()
	{
		super();
		// A new boundary reports exclusive as true while hasExclusive stays false until
		// setExclusive is called; content starts empty rather than null.
		_exclusive = true;
		setContent ( "" );
	}

	/**
	 * Clears only the has-flag; getExclusive keeps returning the last stored value.
	 */
	public void deleteExclusive ()
	{
		this._has_exclusive = false;
	}

	public java.lang.String getContent ()
	{
		return this._content;
	}

	public boolean getExclusive ()
	{
		return this._exclusive;
	}

	public boolean hasExclusive ()
	{
		return this._has_exclusive;
	}

	public void setContent ( java.lang.String content )
	{
		this._content = content;
	}

	public void setExclusive ( boolean exclusive )
	{
		this._exclusive = exclusive;
		this._has_exclusive = true;
	}
}
