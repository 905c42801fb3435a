/*
 * Stand-in for the XTS processor's failure that carries a SOAP fault: the fault text (usually a
 * whole SOAP envelope) is kept, handed out again by getFaultReader, and added to the fault XML
 * under xts:exceptionDetail.
 */
package com.norbevia.xts.interpreter.instructions.request;

import com.norbevia.xts.XTSProcessor;
import com.norbevia.xts.interpreter.instructions.UXTSInstructionUtils;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Locale;

import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.QName;

public class XTSSoapFaultException extends XTSInstructionException {

	private static final long serialVersionUID = 1L;

	private final String faultText;

	/**
	 * The fault is read from faultReader at once. The code and the recoverable flag are those the
	 * XTS processor would put in its own fault header; this stand-in answers with the SOAP fault
	 * itself and does not keep them.
	 */
	public XTSSoapFaultException(String key, Reader faultReader, Object[] args, int code, boolean recoverable) {
		super(key, args);
		StringBuffer text = new StringBuffer();
		if (faultReader != null) {
			try {
				UXTSInstructionUtils.copyReader(faultReader, text);
			} catch (IOException e) {
				// the fault is what could be read
			}
		}
		faultText = text.toString();
	}

	public Reader getFaultReader() {
		return new StringReader(faultText);
	}

	public Element getFaultXML(Locale locale, boolean stackTrace) {
		Element fault = super.getFaultXML(locale, stackTrace);
		Element detail = fault.addElement(new QName("exceptionDetail", XTSProcessor.XTS_NAMESPACE));
		try {
			detail.add(DocumentHelper.parseText(faultText).getRootElement().createCopy());
		} catch (DocumentException e) {
			detail.setText(faultText);
		}
		return fault;
	}
}
