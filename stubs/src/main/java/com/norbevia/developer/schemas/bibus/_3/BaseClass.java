/*
 * Stand-in for the bus schema's base of every content store object, as the content manager
 * service's query returns them.
 */
package com.norbevia.developer.schemas.bibus._3;

public class BaseClass implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
}
