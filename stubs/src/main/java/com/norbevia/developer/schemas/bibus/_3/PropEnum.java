/*
 * Stand-in for the bus schema's enumeration of object properties a query can ask for (the ones the
 * code asks for).
 */
package com.norbevia.developer.schemas.bibus._3;

public enum PropEnum {
	options, permissions
}
