/*
 * Stand-in for the XTS processor's configuration failure.
 */
package com.norbevia.xts.configuration;

import com.norbevia.xts.XTSException;

public class XTSConfigurationException extends XTSException {

	private static final long serialVersionUID = 1L;

	public XTSConfigurationException(String key, Object[] args) {
		super(key, args);
	}
}
