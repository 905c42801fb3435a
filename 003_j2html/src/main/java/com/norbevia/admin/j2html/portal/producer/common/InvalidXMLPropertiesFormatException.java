package com.norbevia.admin.j2html.portal.producer.common;

/**
 * Thrown when an XML properties document does not follow the entry/@key format that
 * XMLProperties reads.
 */
public class InvalidXMLPropertiesFormatException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidXMLPropertiesFormatException(String message) {
		super(message);
	}
}
