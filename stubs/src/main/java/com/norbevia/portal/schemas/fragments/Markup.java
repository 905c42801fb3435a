/*
 * Stand-in for the host platform's fragment markup: either XML content or a markup string.
 */
package com.norbevia.portal.schemas.fragments;

import com.norbevia.portal.schemas.AnyType;

public class Markup {

	private AnyType markupXml;
	private String markupString;

	public AnyType getMarkupXml() {
		return markupXml;
	}

	public void setMarkupXml(AnyType markupXml) {
		this.markupXml = markupXml;
	}

	public String getMarkupString() {
		return markupString;
	}

	public void setMarkupString(String markupString) {
		this.markupString = markupString;
	}
}
