/*
 * Carries the single resourceProperty string of a threshold read request; it stays null until set,
 * and the class applies no checks to its value.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

/**
 * Request to read the threshold properties
 * 
 * 
 */
public class ReadThresholds implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String _resourceProperty;

    public ReadThresholds() {
        super();
    }

    public String getResourceProperty() {
        return this._resourceProperty;
    }

    public void setResourceProperty(String resourceProperty) {
        this._resourceProperty = resourceProperty;
    }

}
