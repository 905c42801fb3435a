/*
 * Stand-in for the XTS processor's constants: the namespace of the XML it writes (faults and
 * their details).
 */
package com.norbevia.xts;

import org.dom4j.Namespace;

public class XTSProcessor {

	public static final Namespace XTS_NAMESPACE = Namespace.get("xts", "http://developer.norbevia.com/schemas/xts/");
}
