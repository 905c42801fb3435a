/*
 * Stand-in for the XTS processor's instruction failure: a message key with its arguments and
 * cause, which the processor turns into a fault element with getFaultXML.
 */
package com.norbevia.xts.interpreter.instructions;

import com.norbevia.xts.XTSException;
import com.norbevia.xts.XTSProcessor;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.QName;

public class XTSInstructionException extends XTSException {

	private static final long serialVersionUID = 1L;

	public XTSInstructionException(String key) {
		super(key);
	}

	public XTSInstructionException(String key, Object[] args) {
		super(key, args);
	}

	public XTSInstructionException(String key, Throwable cause) {
		super(key, cause);
	}

	public XTSInstructionException(String key, Object[] args, Throwable cause) {
		super(key, args, cause);
	}

	/**
	 * The fault as XML: xts:exception with the key (xts:errorCode), the text in the locale
	 * (xts:message), the cause (xts:cause) and, when stackTrace is set, the stack trace.
	 */
	public Element getFaultXML(Locale locale, boolean stackTrace) {
		Element fault = DocumentHelper.createElement(new QName("exception", XTSProcessor.XTS_NAMESPACE));
		fault.addElement(new QName("errorCode", XTSProcessor.XTS_NAMESPACE)).setText(String.valueOf(getKey()));
		fault.addElement(new QName("message", XTSProcessor.XTS_NAMESPACE)).setText(getLocalizedMsgString(locale));
		if (getCause() != null) fault.addElement(new QName("cause", XTSProcessor.XTS_NAMESPACE)).setText(getCause().toString());
		if (stackTrace) {
			StringWriter trace = new StringWriter();
			printStackTrace(new PrintWriter(trace));
			fault.addElement(new QName("stackTrace", XTSProcessor.XTS_NAMESPACE)).setText(trace.toString());
		}
		return fault;
	}
}
