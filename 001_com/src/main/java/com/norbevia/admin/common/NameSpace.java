package com.norbevia.admin.common;

/**
 * The XML namespaces of the SOAP requests that the portal fragments build, each with the prefix
 * they are written with.
 */
public enum NameSpace
{
	SOAP_ENV("SOAP-ENV", "http://schemas.xmlsoap.org/soap/envelope/"),
	SOAP_ENC("SOAP-ENC", "http://schemas.xmlsoap.org/soap/encoding/"),
	BUS("bus", "http://developer.norbevia.com/schemas/bibus/3/"),
	XS("xs", "http://www.w3.org/2001/XMLSchema"),
	XSD("xsd", "http://www.w3.org/2001/XMLSchema"),
	NAV("nav", "http://developer.norbevia.com/schemas/nav/1/"),
	MDS("mds", "http://developer.norbevia.com/schemas/metadataService/1");

	private final String prefix;
	private final String uri;

	private NameSpace(String prefix, String uri)
	{
		this.prefix = prefix;
		this.uri = uri;
	}

	public String getPrefix()
	{
		return prefix;
	}

	public String getUri()
	{
		return uri;
	}
}
