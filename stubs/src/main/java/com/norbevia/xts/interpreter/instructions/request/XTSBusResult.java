/*
 * Stand-in for the XTS processor's result of a bus request: the XML text of the answer, served
 * as a function's text result is.
 */
package com.norbevia.xts.interpreter.instructions.request;

import com.norbevia.xts.interpreter.instructions.function.XTSFunctionResult;

public class XTSBusResult extends XTSFunctionResult {

	public XTSBusResult(String response) {
		super(response);
	}
}
