package com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2;

/**
 * Error Code
 * 
 */
public class ErrorCode
	implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	// -----------------------------------
	// members
	// -----------------------------------

	private java.lang.String _dialect;

	private java.lang.String _content = "";

	// -----------------------------------
	// constructors
	// -----------------------------------

	public ErrorCode() {
		// Content starts as "" rather than null; dialect stays null until set.
		setContent("");
	}

	// -----------------------------------
	// methods
	// -----------------------------------

	/**
	 * Method getContent
	 * <p>Returns the content of this element
	 */
	public java.lang.String getContent()
	{
	    return _content;
	}

	/**
	 * Method getDialect
	 * <p>Returns the value of the field 'dialect'.
	 */
	public java.lang.String getDialect()
	{
	    return _dialect;
	}

	/**
	 * Method setContent
	 * <p>Sets the content of this element
	 */
	public void setContent(
	    final java.lang.String content)
	{
	    // Accepts null, which replaces the initial "".
	    _content = content;
	}

	/**
	 * Method setDialect
	 * <p>Sets the value of the field 'dialect'.
	 */
	public void setDialect(
	    final java.lang.String dialect)
	{
	    _dialect = dialect;
	}

}
