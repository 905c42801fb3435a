/*
 * Stand-in for the XTS processor's host properties (installedComponents,
 * installedComponentsPerDispatcher, xts.tempdir, template.root, xts.root). They are read where the
 * host configuration is read: system properties, then the settings file (see
 * CCLConfigurationFactory).
 */
package com.norbevia.xts.properties;

import com.norbevia.cclcfgapi.CCLConfigurationException;
import com.norbevia.cclcfgapi.CCLConfigurationFactory;

public class PropertiesManager {

	private static final PropertiesManager INSTANCE = new PropertiesManager();

	public static PropertiesManager getInstance() {
		return INSTANCE;
	}

	/** The property's value, or null when it is not set. */
	public String getProperty(String name) {
		try {
			return CCLConfigurationFactory.getInstance().getValue(name, false);
		} catch (CCLConfigurationException e) {
			return null;
		}
	}
}
