/*
 * Stand-in for the dispatcher's list of the system's dispatchers, by server group.
 */
package com.norbevia.pogo.config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DispatcherList {

	private final Map<String, List<DispatcherListElement>> groups = new LinkedHashMap<String, List<DispatcherListElement>>();

	public synchronized void add(DispatcherListElement element) {
		List<DispatcherListElement> group = groups.get(element.getServerGroup());
		if (group == null) {
			group = new ArrayList<DispatcherListElement>();
			groups.put(element.getServerGroup(), group);
		}
		group.add(element);
	}

	/** The names of all server groups that have dispatchers ("" is the default group). */
	public synchronized Collection<String> getCompleteServerGroups() {
		return new ArrayList<String>(groups.keySet());
	}

	/** The dispatchers of the server group; empty for an unknown group. */
	public synchronized Collection<DispatcherListElement> getAllDispatcherListElements(String serverGroup) {
		List<DispatcherListElement> group = groups.get(serverGroup);
		return group == null ? new ArrayList<DispatcherListElement>() : new ArrayList<DispatcherListElement>(group);
	}
}
