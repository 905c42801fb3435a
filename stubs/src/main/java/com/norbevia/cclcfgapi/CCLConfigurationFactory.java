/*
 * Stand-in for the host platform's configuration access. A setting is read from the Java system
 * properties first, then from the properties file that the system property "host.settings" names
 * (read on first use, and again after reload); with expand, ${name} in a value is replaced by that setting's value.
 * Settings the code reads: contentManager, internalDispatcher (URLs), serverLocale, edition,
 * productLocales (comma-separated locale codes, "en" when unset) and
 * COGADMIN.filterInteractiveActivitiesOfUnknownUsers.
 */
package com.norbevia.cclcfgapi;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class CCLConfigurationFactory implements ICCLConfiguration {

	/** The system property that names the settings file. */
	public static final String SETTINGS_FILE_PROPERTY = "host.settings";

	private static final CCLConfigurationFactory INSTANCE = new CCLConfigurationFactory();

	private Properties fileSettings;

	public static ICCLConfiguration getInstance() {
		return INSTANCE;
	}

	/** The host rereads its settings before it reconfigures its services: the next read reads the file again. */
	public static void reload() {
		synchronized (INSTANCE) {
			INSTANCE.fileSettings = null;
		}
	}

	public String getValue(String name, boolean expand) throws CCLConfigurationException {
		return getValue(name, expand, 0);
	}

	private String getValue(String name, boolean expand, int depth) throws CCLConfigurationException {
		String value = System.getProperty(name);
		if (value == null) value = getFileSettings().getProperty(name);
		if (value == null || !expand) return value;
		if (depth > 10) throw new CCLConfigurationException("The setting '" + name + "' refers to itself.");
		StringBuilder expanded = new StringBuilder();
		int from = 0;
		for (int start = value.indexOf("${"); start >= 0; start = value.indexOf("${", from)) {
			int end = value.indexOf('}', start);
			if (end < 0) break;
			String reference = getValue(value.substring(start + 2, end), true, depth + 1);
			expanded.append(value, from, start).append(reference == null ? "" : reference);
			from = end + 1;
		}
		return expanded.append(value.substring(from)).toString();
	}

	public Map<String, String> getProductLocaleList(String displayLocale) throws CCLConfigurationException {
		String codes = getValue("productLocales", false);
		Locale display = toLocale(displayLocale == null || displayLocale.length() == 0 ? "en" : displayLocale);
		Map<String, String> locales = new LinkedHashMap<String, String>();
		for (String code : (codes == null ? "en" : codes).split(",")) {
			code = code.trim();
			if (code.length() > 0) locales.put(code, toLocale(code).getDisplayName(display));
		}
		return locales;
	}

	private static Locale toLocale(String code) {
		return Locale.forLanguageTag(code.replace('_', '-'));
	}

	private synchronized Properties getFileSettings() throws CCLConfigurationException {
		if (fileSettings == null) {
			Properties settings = new Properties();
			String file = System.getProperty(SETTINGS_FILE_PROPERTY);
			if (file != null && file.length() > 0) {
				try (InputStream in = new FileInputStream(file)) {
					settings.load(in);
				} catch (IOException e) {
					throw new CCLConfigurationException("The settings file '" + file + "' cannot be read.", e);
				}
			}
			fileSettings = settings;
		}
		return fileSettings;
	}
}
