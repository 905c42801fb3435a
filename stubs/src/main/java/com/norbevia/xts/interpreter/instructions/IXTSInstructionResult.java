/*
 * Stand-in for the XTS processor's contract of an instruction result: its content type, its
 * body, and the release of what it holds once it has been sent.
 */
package com.norbevia.xts.interpreter.instructions;

import javax.mail.internet.ContentType;

public interface IXTSInstructionResult {

	ContentType getDefaultMimeType() throws XTSInstructionException;

	XTSSource getResult() throws XTSInstructionException;

	void release() throws XTSInstructionException;
}
