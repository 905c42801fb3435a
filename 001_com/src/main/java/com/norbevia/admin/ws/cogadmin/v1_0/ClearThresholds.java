/*
 * Holds one resource-property name for a clear-thresholds request, set and read through a plain
 * getter and setter pair.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;

public class ClearThresholds implements Serializable {
	private static final long serialVersionUID = 1L;

	private String _resourceProperty;

	public String getResourceProperty() {
		return _resourceProperty;
	}

	public void setResourceProperty(String resourceProperty) {
		_resourceProperty = resourceProperty;
	}
}
