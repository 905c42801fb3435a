/*
 * Stand-in for the host content manager's search path evaluator, for the subset the callers build:
 *   paths:     path | path | ... (the union of the paths' objects)
 *   start:     / (root) | // | storeID("id") | CAMID("id") | a relative step (from the root)
 *   steps:     /step (children) | //step (descendants); step = class | * | .. | . | parent::class
 *   predicates [expr]: @prop='v' | @prop!='v' | @prop | (expr) | expr and expr | expr or expr |
 *              not(expr) | permission('p') (always true: the stand-in does no access control)
 * @name matches the default name or any localized name; @shown is true unless hidden is true.
 */
package com.norbevia.dispatcher;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.dom4j.Element;

final class SearchPath {

	private final ContentStore store;
	private final String path;
	private int pos;

	SearchPath(ContentStore store, String path) {
		this.store = store;
		this.path = path == null ? "" : path.trim();
	}

	List<Element> evaluate() {
		Set<Element> union = single();
		while (pos < path.length()) {
			expect("|");
			skipSpace();
			union.addAll(single());
		}
		return new ArrayList<Element>(union);
	}

	/** One path of a union, from pos to its end or the next "|". */
	private Set<Element> single() {
		Set<Element> context = new LinkedHashSet<Element>();
		if (path.startsWith("storeID(", pos) || path.startsWith("CAMID(", pos)) {
			boolean byStoreID = path.startsWith("storeID(", pos);
			pos = path.indexOf('(', pos) + 1;
			String id = literal();
			expect(")");
			Element start = byStoreID ? store.byStoreID(id) : store.byCAMID(id);
			if (start != null) context.add(start);
			context = predicates(context);
		} else {
			context.add(store.getRoot());
			if (!path.startsWith("/", pos)) context = step(context, false);
			else if (pos + 1 == path.length() || path.charAt(pos + 1) == '|') pos++;
		}
		while (pos < path.length() && path.charAt(pos) != '|') {
			expect("/");
			boolean descendants = path.startsWith("/", pos);
			if (descendants) pos++;
			context = step(context, descendants);
		}
		return context;
	}

	private Set<Element> step(Set<Element> context, boolean descendants) {
		Set<Element> result = new LinkedHashSet<Element>();
		if (path.startsWith("..", pos)) {
			pos += 2;
			for (Element e : context) {
				if (ContentStore.parent(e) != null) result.add(ContentStore.parent(e));
			}
			return predicates(result);
		}
		boolean parentAxis = path.startsWith("parent::", pos);
		if (parentAxis) pos += "parent::".length();
		String test = path.startsWith("*", pos) ? "*" : path.startsWith(".", pos) ? "." : name();
		if (test.length() == 1 && !Character.isLetter(test.charAt(0))) pos++;
		for (Element e : context) {
			List<Element> candidates = new ArrayList<Element>();
			if (test.equals(".")) {
				candidates.add(e);
			} else if (parentAxis) {
				if (ContentStore.parent(e) != null) candidates.add(ContentStore.parent(e));
			} else if (descendants) {
				ContentStore.addDescendants(e, candidates);
			} else {
				candidates.addAll(ContentStore.children(e));
			}
			for (Element c : candidates) {
				if (test.equals("*") || test.equals(".") || test.equals(c.getName())) result.add(c);
			}
		}
		return predicates(result);
	}

	private Set<Element> predicates(Set<Element> context) {
		while (pos < path.length() && path.charAt(pos) == '[') {
			pos++;
			int start = pos;
			Set<Element> kept = new LinkedHashSet<Element>();
			for (Element e : context) {
				pos = start;
				if (or(e)) kept.add(e);
			}
			if (context.isEmpty()) or(null);
			expect("]");
			context = kept;
		}
		return context;
	}

	private boolean or(Element e) {
		boolean value = and(e);
		while (keyword("or")) value |= and(e);
		return value;
	}

	private boolean and(Element e) {
		boolean value = primary(e);
		while (keyword("and")) value &= primary(e);
		return value;
	}

	private boolean primary(Element e) {
		skipSpace();
		if (path.startsWith("(", pos)) {
			pos++;
			boolean value = or(e);
			expect(")");
			return value;
		}
		if (path.startsWith("@", pos)) {
			pos++;
			String property = name();
			List<String> values = e == null ? new ArrayList<String>() : values(e, property);
			skipSpace();
			boolean negate = path.startsWith("!=", pos);
			if (negate || path.startsWith("=", pos)) {
				pos += negate ? 2 : 1;
				boolean equal = values.contains(literal());
				return negate ? !equal : equal;
			}
			return !values.isEmpty();
		}
		String function = name();
		expect("(");
		boolean value;
		if (function.equals("not")) {
			value = !or(e);
		} else if (function.equals("permission")) {
			literal();
			value = true;
		} else {
			throw new IllegalArgumentException("unsupported function " + function + " in the search path " + path);
		}
		expect(")");
		return value;
	}

	/** The values of a property as the predicates compare them. */
	private List<String> values(Element object, String property) {
		List<String> values = new ArrayList<String>();
		if (property.equals("objectClass")) {
			values.add(object.getName());
		} else if (property.equals("storeID")) {
			values.add(ContentStore.storeID(object));
		} else if (property.equals("searchPath")) {
			values.add(store.searchPath(object));
		} else if (property.equals("defaultName") || property.equals("name")) {
			values.add(ContentStore.name(object));
			Element names = ContentStore.property(object, "name");
			if (names != null && property.equals("name")) {
				for (Element item : names.elements()) values.add(item.elementText("value"));
			}
		} else if (property.equals("shown")) {
			Element hidden = ContentStore.property(object, "hidden");
			values.add(hidden != null && hidden.getTextTrim().equals("true") ? "false" : "true");
		} else {
			Element stored = ContentStore.property(object, property);
			if (stored != null && stored.elements().isEmpty()) values.add(stored.getTextTrim());
			if (stored != null) for (Element item : stored.elements()) values.add(item.getStringValue().trim());
		}
		return values;
	}

	private boolean keyword(String word) {
		skipSpace();
		int end = pos + word.length();
		if (path.startsWith(word, pos) && end < path.length() && !Character.isLetterOrDigit(path.charAt(end))) {
			pos = end;
			return true;
		}
		return false;
	}

	private String name() {
		skipSpace();
		int start = pos;
		while (pos < path.length() && (Character.isLetterOrDigit(path.charAt(pos)) || "_-.".indexOf(path.charAt(pos)) >= 0)) pos++;
		if (start == pos) throw error();
		return path.substring(start, pos);
	}

	private String literal() {
		skipSpace();
		if (pos >= path.length() || (path.charAt(pos) != '\'' && path.charAt(pos) != '"')) throw error();
		int end = path.indexOf(path.charAt(pos), pos + 1);
		if (end < 0) throw error();
		String value = path.substring(pos + 1, end);
		pos = end + 1;
		return value;
	}

	private void expect(String token) {
		skipSpace();
		if (!path.startsWith(token, pos)) throw error();
		pos += token.length();
	}

	private void skipSpace() {
		while (pos < path.length() && Character.isWhitespace(path.charAt(pos))) pos++;
	}

	private IllegalArgumentException error() {
		return new IllegalArgumentException("invalid search path at " + pos + ": " + path);
	}
}
