/*
 * Stand-in for the XTS processor's contract of an instruction: the processor initializes it with
 * its id, the attributes of its definition and its parameters, runs it (see the request and
 * function contracts) and terminates it.
 */
package com.norbevia.xts.interpreter.instructions;

import com.norbevia.xts.XTSEnvironment;

import java.util.Map;

public interface IXTSInstruction {

	String getIdentifier();

	void initialize(XTSEnvironment env, String identifier, Map instructionAttributes, Map parameters)
		throws XTSInstructionException;

	boolean isInitialized();

	void terminate() throws XTSInstructionException;
}
