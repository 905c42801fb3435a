/*
 * Pairs a name with a text content. Content starts as an empty string rather than null, while the
 * name stays null until setName is called.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

/**
 * Name/Value pair
 * 
 * 
 */
public class PropertyType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String _content = "";

    private String _name;

    public PropertyType() {
        super();
        setContent("");
    }

    public String getContent() {
        return this._content;
    }

    public String getName() {
        return this._name;
    }

    public void setContent(String content) {
        this._content = content;
    }

    public void setName(String name) {
        this._name = name;
    }

}
