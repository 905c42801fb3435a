/*
 * Stand-in for the XTS processor's configuration manager. Virtual paths are resolved under the
 * directory of the host property "xts.root" (the working directory when it is not set).
 */
package com.norbevia.xts.configuration;

import com.norbevia.xts.properties.PropertiesManager;

import java.io.File;

public class XTSConfigManager implements IXTSConfiguration {

	private static final XTSConfigManager INSTANCE = new XTSConfigManager();

	public static XTSConfigManager getInstance() {
		return INSTANCE;
	}

	public IXTSConfiguration getConfiguration() throws XTSConfigurationException {
		return this;
	}

	public String getPhysicalPath(String virtualPath) throws XTSConfigurationException {
		if (virtualPath == null) throw new XTSConfigurationException("configuration.invalidpath", new Object[] {virtualPath});
		String root = PropertiesManager.getInstance().getProperty("xts.root");
		String relative = virtualPath.replace('\\', '/');
		while (relative.startsWith("/")) relative = relative.substring(1);
		return new File(root == null || root.length() == 0 ? "." : root, relative).getPath();
	}
}
