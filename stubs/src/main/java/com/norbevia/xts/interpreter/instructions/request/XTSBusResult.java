/*
 * Stand-in for the XTS processor's result of a bus request: the XML text of the answer.
 */
package com.norbevia.xts.interpreter.instructions.request;

import com.norbevia.xts.interpreter.instructions.IXTSInstructionResult;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;
import com.norbevia.xts.interpreter.instructions.XTSSource;

import java.io.StringReader;

import javax.mail.internet.ContentType;
import javax.mail.internet.ParseException;

public class XTSBusResult implements IXTSInstructionResult {

	private final String response;

	public XTSBusResult(String response) {
		this.response = response;
	}

	public ContentType getDefaultMimeType() throws XTSInstructionException {
		try {
			return new ContentType("text/xml; charset=utf-8");
		} catch (ParseException e) {
			throw new XTSInstructionException("protocol.invalidcontenttype", e);
		}
	}

	public XTSSource getResult() {
		return new XTSSource(new StringReader(response));
	}

	public void release() {
	}
}
