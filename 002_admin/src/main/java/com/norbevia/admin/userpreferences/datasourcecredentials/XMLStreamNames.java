/*
 * Keys for looking up readers and writers in the processor maps; the credentials reader and writer
 * share one key, also used as the output element name.
 */
package com.norbevia.admin.userpreferences.datasourcecredentials;

public class XMLStreamNames {

	public static final String DATA_SOURCE_CREDENTIALS_READER = "dataSourceCredentials";
	
	public static final String NAV_REQUEST_WRITER = "navRequest";
	public static final String NAV_RESPONSE_READER = "navResponse";
	public static final String NAV_REQUEST_FLAG_WRITER = "navRequestFlag";
	
	public static final String DATA_SOURCE_CREDENTIALS_WRITER = "dataSourceCredentials";
}
