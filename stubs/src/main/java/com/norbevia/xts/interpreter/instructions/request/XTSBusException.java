/*
 * Stand-in for the XTS processor's failure of a bus request that the bus answered with a fault.
 */
package com.norbevia.xts.interpreter.instructions.request;

import java.io.Reader;

public class XTSBusException extends XTSSoapFaultException {

	private static final long serialVersionUID = 1L;

	public XTSBusException(String key, Reader faultReader, Object[] args) {
		super(key, faultReader, args, 0, false);
	}
}
