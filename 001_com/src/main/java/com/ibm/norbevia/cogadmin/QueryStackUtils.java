/*
 * Defines the query option key and two query stack values, each built by appending a suffix to a
 * shared enumeration base, and tests a string against either value.
 */
package com.ibm.norbevia.cogadmin;

public class QueryStackUtils {
	
	private static final String QUERY_STACK_ENUM_BASE = "http://developer.norbevia.com/ceba/constants/queryStackEnum#";
	
	// queryOption
	public static final String QUERY_STACK_ATT_NAME = "http://developer.norbevia.com/ceba/constants/queryOptionEnum#queryStack";

	// queryStack
	public static final String CLASSIC_QUERY_STACK = QUERY_STACK_ENUM_BASE + "queryFramework";
	public static final String V5_QUERY_STACK = QUERY_STACK_ENUM_BASE + "queryService";
	
	/**
	 * Null or any other string gives false; the match is exact and case-sensitive.
	 */
	public static final boolean isClassicQueryStack(String value) {
		return value != null && value.equals(CLASSIC_QUERY_STACK);
	}

	public static boolean isV5QueryStack(String value) {
		return value != null && value.equals(V5_QUERY_STACK);
	}
}
