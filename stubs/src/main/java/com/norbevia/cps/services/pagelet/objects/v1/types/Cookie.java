/*
 * Stand-in for the host platform's cookie type: one name and its content, as the bus header's
 * cookie variables carry them.
 */
package com.norbevia.cps.services.pagelet.objects.v1.types;

public class Cookie implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	private final String content;

	public Cookie(String name, String content) {
		this.name = name;
		this.content = content;
	}

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}
}
