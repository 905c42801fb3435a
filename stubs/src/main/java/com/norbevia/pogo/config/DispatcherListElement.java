/*
 * Stand-in for the dispatcher's configuration entry of one dispatcher: its name, search path and
 * server group ("" for the default group).
 */
package com.norbevia.pogo.config;

public class DispatcherListElement {

	private final String name;
	private final String path;
	private final String serverGroup;

	public DispatcherListElement(String name, String path, String serverGroup) {
		this.name = name;
		this.path = path;
		this.serverGroup = serverGroup == null ? "" : serverGroup;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public String getServerGroup() {
		return serverGroup;
	}
}
