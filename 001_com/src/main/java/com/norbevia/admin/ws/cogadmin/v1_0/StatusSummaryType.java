package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;

/**
 * Count of activities in one status: the status name, and the count as content.
 */
public class StatusSummaryType implements Serializable {
	private static final long serialVersionUID = 1L;

	private String _content;

	private String _status;

	public StatusSummaryType() {
		setContent("");
	}

	public String getContent() {
		return _content;
	}

	public String getStatus() {
		return _status;
	}

	public void setContent(String content) {
		_content = content;
	}

	public void setStatus(String status) {
		_status = status;
	}
}
