/*
 * Stand-in for the host platform's dashboard service: a service the dispatcher configures at
 * start and on configuration changes, and may suspend and resume.
 */
package com.norbevia.portal.fragment.service;

import com.norbevia.pogo.pdk.Configuration;

public class DashboardService {

	private Configuration configuration;
	private boolean suspended;

	public void configure(Configuration config) {
		this.configuration = config;
	}

	public void reconfigure(Configuration config) {
		this.configuration = config;
	}

	public void suspend() {
		suspended = true;
	}

	public void resume() {
		suspended = false;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public boolean isSuspended() {
		return suspended;
	}
}
