package com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2;

/**
 * Description
 * 
 */
public class Description
	implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	// -----------------------------------
	// members
	// -----------------------------------

	private java.lang.String _content = "";

	private java.lang.String _lang;

	// -----------------------------------
	// constructors
	// -----------------------------------

	public Description() {
		// Content starts as "" rather than null, while lang stays null until set.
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
	 * Method getLang
	 * <p>Returns the value of the field 'lang'.
	 */
	public java.lang.String getLang()
	{
	    return _lang;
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
	 * Method setLang
	 * <p>Sets the value of the field 'lang'.
	 */
	public void setLang(
	    final java.lang.String lang)
	{
	    _lang = lang;
	}

}
