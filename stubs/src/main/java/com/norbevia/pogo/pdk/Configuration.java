/*
 * Stand-in for the dispatcher's configuration handed to its services: the dispatcher list and the
 * configuration values.
 */
package com.norbevia.pogo.pdk;

import com.norbevia.cclcfgapi.ICCLConfiguration;
import com.norbevia.pogo.config.DispatcherList;

public class Configuration {

	private final DispatcherList dispatcherList;
	private final ICCLConfiguration cclConfiguration;

	public Configuration(DispatcherList dispatcherList, ICCLConfiguration cclConfiguration) {
		this.dispatcherList = dispatcherList;
		this.cclConfiguration = cclConfiguration;
	}

	public DispatcherList getDispatcherList() {
		return dispatcherList;
	}

	public ICCLConfiguration getICCLConfiguration() {
		return cclConfiguration;
	}
}
