/*
 * Stand-in for the XTS processor's contract of a request instruction: run with the attributes of
 * its definition, its parameters and the request body.
 */
package com.norbevia.xts.interpreter.instructions.request;

import com.norbevia.xts.XTSEnvironment;
import com.norbevia.xts.interpreter.instructions.IXTSInstruction;
import com.norbevia.xts.interpreter.instructions.IXTSInstructionResult;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;

import java.io.Reader;
import java.util.Map;

public interface IXTSRequestInstruction extends IXTSInstruction {

	IXTSInstructionResult execute(XTSEnvironment env, Map instructionAttributes, Map parameters, Reader body)
		throws XTSInstructionException;
}
