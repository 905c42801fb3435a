/*
 * Stand-in for the host platform's path iterator: a reader that stops on the elements whose path
 * of local names (e.g. "/queryResponse/queryResult/item") is one of the given paths. Paths start
 * at the element the reader is on when the iterator is made (or at the root of the document),
 * and the iteration ends with that element.
 */
package com.norbevia.portal.xml.stream;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class PathIterator extends FilteringReaderDelegate {

	private final String[] paths;
	private final List<String> openElements = new ArrayList<String>();
	/** The reader was on a start element when the iterator was made; it is matched first. */
	private boolean pendingCurrent;
	private boolean ended;
	private String matchedPath;
	private int matchedDepth;

	public PathIterator(XMLStreamReader reader, String[] paths) {
		super(reader);
		this.paths = paths;
		if (reader.getEventType() == XMLStreamConstants.START_ELEMENT) {
			openElements.add(reader.getLocalName());
			pendingCurrent = true;
		}
	}

	public int next() throws XMLStreamException {
		pendingCurrent = false;
		int event = super.next();
		if (event == XMLStreamConstants.START_ELEMENT) {
			openElements.add(getLocalName());
		} else if (event == XMLStreamConstants.END_ELEMENT) {
			if (openElements.isEmpty()) {
				ended = true;
			} else {
				openElements.remove(openElements.size() - 1);
				ended = openElements.isEmpty();
			}
		} else if (event == XMLStreamConstants.END_DOCUMENT) {
			ended = true;
		}
		return event;
	}

	public boolean hasNext() throws XMLStreamException {
		return !ended && super.hasNext();
	}

	/**
	 * Moves to the next element on one of the paths and returns the path's index, or -1 when the
	 * iteration has ended.
	 */
	public int moveToNextPath() throws XMLStreamException {
		if (pendingCurrent) {
			pendingCurrent = false;
			int index = matchCurrent();
			if (index >= 0) {
				return index;
			}
		}
		while (hasNext()) {
			if (next() == XMLStreamConstants.START_ELEMENT) {
				int index = matchCurrent();
				if (index >= 0) {
					return index;
				}
			}
		}
		return -1;
	}

	/**
	 * Moves, within the element last found by moveToNextPath(), to the next element whose path is
	 * that element's path followed by the given one (e.g. "/Caption"). Returns false, with the
	 * reader past that element, when there is none.
	 */
	public boolean moveToNextPath(String relativePath) throws XMLStreamException {
		pendingCurrent = false;
		String target = (matchedPath == null ? "" : matchedPath) + relativePath;
		while (openElements.size() >= matchedDepth && hasNext()) {
			int event = next();
			if (event == XMLStreamConstants.START_ELEMENT && currentPath().equals(target)) {
				return true;
			}
		}
		return false;
	}

	private int matchCurrent() {
		String path = currentPath();
		for (int i = 0; i < paths.length; i++) {
			if (path.equals(paths[i])) {
				matchedPath = path;
				matchedDepth = openElements.size();
				return i;
			}
		}
		return -1;
	}

	private String currentPath() {
		StringBuilder path = new StringBuilder();
		for (String name : openElements) {
			path.append('/').append(name);
		}
		return path.toString();
	}
}
