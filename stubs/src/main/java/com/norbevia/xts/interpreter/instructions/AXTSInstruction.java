/*
 * Stand-in for the XTS processor's base class of instructions.
 */
package com.norbevia.xts.interpreter.instructions;

public abstract class AXTSInstruction implements IXTSInstruction {
}
