/*
 * Stand-in for the host platform's handle of a block written by a BlockManager: where the bytes
 * lie in the manager's file and how many there are.
 */
package com.norbevia.cps.cache.block;

public final class BlockHandle {

	final long offset;

	final int length;

	BlockHandle(long offset, int length) {
		this.offset = offset;
		this.length = length;
	}
}
