/*
 * Stand-in for the dispatcher's bus command failure by a SOAP fault: the message is the fault
 * string, the detail the markup of the fault's detail content.
 */
package com.norbevia.pogo.bibus;

public class SoapFaultException extends CommandExecutionException {

	private static final long serialVersionUID = 1L;

	private final String detail;

	public SoapFaultException(String faultString, String detail) {
		super(faultString);
		this.detail = detail;
	}

	public String getDetail() {
		return detail;
	}
}
