/*
 * Stand-in for the XTS processor's result of a function instruction: XML text.
 */
package com.norbevia.xts.interpreter.instructions.function;

import com.norbevia.xts.interpreter.instructions.IXTSInstructionResult;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;
import com.norbevia.xts.interpreter.instructions.XTSSource;

import java.io.StringReader;

import javax.mail.internet.ContentType;
import javax.mail.internet.ParseException;

public class XTSFunctionResult implements IXTSInstructionResult {

	private final String result;

	public XTSFunctionResult(String result) {
		this.result = result == null ? "" : result;
	}

	public ContentType getDefaultMimeType() throws XTSInstructionException {
		try {
			return new ContentType("text/xml; charset=utf-8");
		} catch (ParseException e) {
			throw new XTSInstructionException("protocol.invalidcontenttype", e);
		}
	}

	public XTSSource getResult() {
		return new XTSSource(new StringReader(result));
	}

	public void release() {
	}
}
