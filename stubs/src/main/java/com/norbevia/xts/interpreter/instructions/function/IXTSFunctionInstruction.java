/*
 * Stand-in for the XTS processor's contract of a function instruction: run with the attributes of
 * its definition and its parameters, no body.
 */
package com.norbevia.xts.interpreter.instructions.function;

import com.norbevia.xts.XTSEnvironment;
import com.norbevia.xts.interpreter.instructions.IXTSInstruction;
import com.norbevia.xts.interpreter.instructions.IXTSInstructionResult;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;

import java.util.Map;

public interface IXTSFunctionInstruction extends IXTSInstruction {

	IXTSInstructionResult execute(XTSEnvironment env, Map instructionAttributes, Map parameters)
		throws XTSInstructionException;
}
