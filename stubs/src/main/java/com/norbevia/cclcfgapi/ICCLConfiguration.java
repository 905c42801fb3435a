/*
 * Stand-in for the host platform's configuration contract: named configuration values and the
 * list of product locales.
 */
package com.norbevia.cclcfgapi;

import java.util.Map;

public interface ICCLConfiguration {

	/**
	 * The value of a setting, null when it is not set; with expand, each ${other} in the value is
	 * replaced by the value of that setting.
	 */
	String getValue(String name, boolean expand) throws CCLConfigurationException;

	/** Product locale codes mapped to their language names in the given display locale. */
	Map<String, String> getProductLocaleList(String displayLocale) throws CCLConfigurationException;
}
