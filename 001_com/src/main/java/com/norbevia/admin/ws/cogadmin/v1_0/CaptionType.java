package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;

/**
 * Caption text with its language. Content defaults to an empty string and lang to null.
 */
public class CaptionType implements Serializable {
	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	private static final long serialVersionUID = 1L;

	private String _content = "";

	private String _lang;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public CaptionType() {
		super();
		// Repeats the field's empty-string default, so content stays non-null unless
		// setContent(null) is called.
		setContent("");
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Returns the value of field 'content'. The field 'content' has the
	 * following description: Contents of the 'Caption' element.
	 * 
	 * @return the value of field 'Content'.
	 */
	public String getContent() {
		return this._content;
	}

	/**
	 * Returns the value of field 'lang'.
	 * 
	 * @return the value of field 'Lang'.
	 */
	public String getLang() {
		return this._lang;
	}

	/**
	 * Sets the value of field 'content'. The field 'content' has the following
	 * description: Contents of the 'Caption' element.
	 * 
	 * @param content
	 *            the value of field 'content'.
	 */
	public void setContent(String content) {
		this._content = content;
	}

	/**
	 * Sets the value of field 'lang'.
	 * 
	 * @param lang
	 *            the value of field 'lang'.
	 */
	public void setLang(String lang) {
		this._lang = lang;
	}

}
