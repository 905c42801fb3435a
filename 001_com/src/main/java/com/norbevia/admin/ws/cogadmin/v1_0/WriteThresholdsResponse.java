package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;

/**
 * Empty response to WriteThresholds; only its presence tells that the write succeeded.
 */
public class WriteThresholdsResponse implements Serializable {
	private static final long serialVersionUID = 1L;
}
