/*
 * Stand-in for the bus schema's sort specification of a query (the code sorts by nothing).
 */
package com.norbevia.developer.schemas.bibus._3;

public class Sort implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
}
