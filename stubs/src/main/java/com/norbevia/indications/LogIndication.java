/*
 * Stand-in for the host platform's log indication: one log record of a component at an IPF
 * level (50000 error, 40000 warn, 30000 info, 20000 debug, 10000 lowest).
 */
package com.norbevia.indications;

public abstract class LogIndication {

	private final String component;

	private final int build;

	private int level = 10000;

	protected LogIndication(String component, int build) {
		this.component = component;
		this.build = build;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	/** The record's own text, after the component and build. */
	protected abstract String getText();

	public String toString() {
		return component + " (" + build + ") " + getText();
	}
}
