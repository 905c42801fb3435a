/*
 * Stand-in for the host platform's block store: byte blocks kept in one temporary file
 * (<directory>/<name>-<n>.blocks, removed when the process ends). write appends or reuses a freed
 * extent, read fills a buffer from a block, free gives its extent back for reuse.
 */
package com.norbevia.cps.cache.block;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class BlockManager {

	private final File directory;

	private final String name;

	private RandomAccessFile file;

	private long end;

	/** Free extents: offset to length, merged with their neighbours. */
	private final TreeMap<Long, Integer> freeExtents = new TreeMap<Long, Integer>();

	public BlockManager(File directory, String name) {
		this.directory = directory;
		this.name = name;
	}

	public synchronized BlockHandle write(byte[] bytes) throws IOException {
		RandomAccessFile f = open();
		int length = bytes.length;
		long offset = -1;
		for (Iterator<Map.Entry<Long, Integer>> it = freeExtents.entrySet().iterator(); it.hasNext();) {
			Map.Entry<Long, Integer> extent = it.next();
			if (extent.getValue() >= length) {
				offset = extent.getKey();
				it.remove();
				if (extent.getValue() > length) freeExtents.put(offset + length, extent.getValue() - length);
				break;
			}
		}
		if (offset < 0) {
			offset = end;
			end += length;
		}
		f.seek(offset);
		f.write(bytes);
		return new BlockHandle(offset, length);
	}

	/** Reads the block into bytes, as many as both hold. */
	public synchronized void read(BlockHandle handle, byte[] bytes) throws IOException {
		if (handle == null) throw new IOException("no block");
		RandomAccessFile f = open();
		f.seek(handle.offset);
		f.readFully(bytes, 0, Math.min(bytes.length, handle.length));
	}

	public synchronized void free(BlockHandle handle) throws IOException {
		if (handle == null || handle.length == 0) return;
		long offset = handle.offset;
		int length = handle.length;
		Map.Entry<Long, Integer> before = freeExtents.floorEntry(offset);
		if (offset + length > end || before != null && before.getKey() + before.getValue() > offset) {
			throw new IOException("block at " + offset + " is already free");
		}
		if (before != null && before.getKey() + before.getValue() == offset) {
			freeExtents.remove(before.getKey());
			offset = before.getKey();
			length += before.getValue();
		}
		Integer after = freeExtents.remove(offset + length);
		if (after != null) length += after;
		if (offset + length == end) {
			end = offset;
			if (file != null) file.setLength(end);
		} else {
			freeExtents.put(offset, length);
		}
	}

	private RandomAccessFile open() throws IOException {
		if (file == null) {
			if (!directory.isDirectory() && !directory.mkdirs()) {
				throw new IOException("cannot create the cache directory " + directory);
			}
			File blocks = File.createTempFile(name + "-", ".blocks", directory);
			blocks.deleteOnExit();
			file = new RandomAccessFile(blocks, "rw");
		}
		return file;
	}
}
