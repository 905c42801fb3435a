/*
 * Stand-in for the bus schema's query options (the code sets none).
 */
package com.norbevia.developer.schemas.bibus._3;

public class QueryOptions implements java.io.Serializable {

	private static final long serialVersionUID = 1L;
}
