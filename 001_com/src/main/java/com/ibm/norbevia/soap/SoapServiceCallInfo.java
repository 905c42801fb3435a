package com.ibm.norbevia.soap;

import java.net.URL;

import org.apache.axis.message.SOAPHeaderElement;

/**
 * A mutable holder. Both fields stay null until set, and no check is made that either was set
 * before use.
 */
public class SoapServiceCallInfo {

	private URL url = null;
	private SOAPHeaderElement soapHeader = null;
	
	/**
	 * Stores the SOAP service call information.
	 * This reduces the number of arguments needed by
	 * methods that perform SOAP calls.
	 */
	public SoapServiceCallInfo() {
		super();
	}
	
	public URL getUrl() {
		return url;
	}
	public void setUrl(URL url) {
		this.url = url;
	}
	public SOAPHeaderElement getSoapHeader() {
		return soapHeader;
	}
	public void setSoapHeader(SOAPHeaderElement soapHeader) {
		this.soapHeader = soapHeader;
	}
}
