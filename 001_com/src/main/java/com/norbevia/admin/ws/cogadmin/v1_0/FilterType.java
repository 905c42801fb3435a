/*
 * A named filter whose content starts as the empty string from the constructor, while the name
 * stays null until setName is called.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;

public class FilterType implements Serializable {
	private static final long serialVersionUID = 1L;

	private String _content;
	private String _name;

	public FilterType() {
		setContent("");
	}

	public String getContent() {
		return _content;
	}

	public String getName() {
		return _name;
	}

	public void setContent(String content) {
		_content = content;
	}

	public void setName(String name) {
		_name = name;
	}
}
