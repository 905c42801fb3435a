/*
 * Stand-in for an XSLT processor's error in a stylesheet.
 */
package jd.xml.xslt.parser;

public class XsltParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public XsltParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
