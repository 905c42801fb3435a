/*
 * Stand-in for the XTS processor's contract of a result that can copy its body to a stream.
 */
package com.norbevia.xts.interpreter.instructions;

import java.io.OutputStream;

public interface IXTSOutputableInstructionResult extends IXTSInstructionResult {

	void writeCopyTo(OutputStream stream) throws XTSInstructionException;
}
