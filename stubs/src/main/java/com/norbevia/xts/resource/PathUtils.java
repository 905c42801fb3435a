/*
 * Stand-in for the XTS processor's virtual path helpers. Paths use '/' as separator.
 */
package com.norbevia.xts.resource;

public class PathUtils {

	/** The path with '/' separators and no trailing '/'; "" for null. */
	public static String normalizeToPath(String path) {
		if (path == null) return "";
		String normalized = path.trim().replace('\\', '/');
		while (normalized.length() > 1 && normalized.endsWith("/")) normalized = normalized.substring(0, normalized.length() - 1);
		return normalized;
	}

	/** Joins a base path and a relative path with exactly one '/' between them. */
	public static String buildPath(String base, String relative) {
		String head = normalizeToPath(base);
		String tail = relative == null ? "" : relative.replace('\\', '/');
		while (tail.startsWith("/")) tail = tail.substring(1);
		if (head.length() == 0) return "/" + tail;
		return (head.endsWith("/") ? head : head + "/") + tail;
	}
}
