package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;

/**
 * Sort information for interactive activities: the property to sort on as content, and the order.
 */
public class SortType implements Serializable {
	private static final long serialVersionUID = 1L;

	private String _content;

	private String _order;

	/**
	 * Content starts as an empty string, so an absent sort property reads as "no sorting".
	 */
	public SortType() {
		setContent("");
	}

	public String getContent() {
		return _content;
	}

	public String getOrder() {
		return _order;
	}

	public void setContent(String content) {
		_content = content;
	}

	public void setOrder(String order) {
		_order = order;
	}
}
