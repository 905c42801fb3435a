/*
 * Stand-in for the host platform's fragment style sheet reference.
 */
package com.norbevia.portal.schemas.fragments;

public class Css {

	private String type;
	private String href;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}
}
