package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;

/**
 * Name plus text content of an Argument element. Content starts as an empty string, while name
 * starts as null.
 */
public class ArgumentType implements Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	private static final long serialVersionUID = 1L;

	private String _content = "";

	private String _name;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public ArgumentType() {
		super();
		// Repeats the field's empty-string default, so content is never null unless
		// setContent(null) is called.
		setContent("");
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Returns the value of field 'content'. The field 'content' has the
	 * following description: Contents of the 'Argument' element.
	 * 
	 * @return the value of field 'Content'.
	 */
	public String getContent() {
		return this._content;
	}

	/**
	 * Returns the value of field 'name'.
	 * 
	 * @return the value of field 'Name'.
	 */
	public String getName() {
		return this._name;
	}

	/**
	 * Sets the value of field 'content'. The field 'content' has the following
	 * description: Contents of the 'Argument' element.
	 * 
	 * @param content
	 *            the value of field 'content'.
	 */
	public void setContent(String content) {
		this._content = content;
	}

	/**
	 * Sets the value of field 'name'.
	 * 
	 * @param name
	 *            the value of field 'name'.
	 */
	public void setName(String name) {
		this._name = name;
	}

}
