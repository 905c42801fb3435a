package com.ibm.norbevia.cogadmin.common;

import java.util.Set;

/**
 * Utilities used to construct search paths.
 *
 */
public class SearchPathUtils {

	/**
	 * Builds a search path for finding an object by name
	 * @param name the name of the object to find
	 * @return the search path
	 */
	public static String buildNameCritera(String name) {
		// For example, "Sales" becomes [@name='Sales'].
		return(buildNameCriteria(name, true));
	}
	
	/**
	 * Builds a search path for finding an object by name
	 * @param name the name of the object to find
	 * @param includeBrackets flag that indicates if the [ and ] should be prepended and appended to the path
	 * @return the search path
	 */
	private static String buildNameCriteria(String name, final boolean includeBrackets) {
		if(name == null) {
			throw(new IllegalArgumentException("Undefined name"));
		}
		StringBuffer lSearchPath = new StringBuffer();
		
		// use the following format findobject(".../[@name='myname']")
		if(includeBrackets)
		{
			lSearchPath.append('[');
		}
		
		// A name holding both quote kinds cannot be quoted without escaping, so it is rejected.
		if (containsSingleQuote(name) && containsDoubleQuote(name)) {
			throw new IllegalArgumentException("the passed name contains both ' and \" characters");
		}
		
		// if it contains a single quote then we'll change our quoting to double quotes so we don't have to escape the singe quotes
		if (containsSingleQuote(name)) {
			lSearchPath.append("@name=\"" + name  + "\"");
		} else {
			lSearchPath.append("@name='" + name  + "'");
		}
		
		// use the following format findobject("[@name='myname']")
		if(includeBrackets)
		{
			lSearchPath.append(']');
		}
	
		
		return(lSearchPath.toString());
	}

	/**
	 * Builds a search path for finding an object by names
	 * @param aNames the names of the object to find
	 * @return the search path
	 */
	public static String buildNameCritera(Set<String> aNames) {
		// For example, {a, b} gives [@name='a' or @name='b']. An empty set gives "[]". A null
		// element throws IllegalArgumentException.
		StringBuffer lSearchPath = new StringBuffer("[");
		for (String lName : aNames) {
			// A length above 1 means a name already follows the opening '['.
			if (lSearchPath.length() > 1) {
				lSearchPath.append(" or ");
			}
			
			lSearchPath.append(buildNameCriteria(lName, false));
		}
		lSearchPath.append("]");
		return(lSearchPath.toString());
	}
	

	private static boolean containsSingleQuote(String name){
		return name.indexOf('\'') >= 0;
	}
	
	private static boolean containsDoubleQuote(String name){
		return name.indexOf('"') >= 0;
	}
}
