/*
 * Builds a content-manager update request that sets the display sequence of one pagelet, found by
 * its search path, and attaches it to the request element the base command passes in. The
 * constructor stores both values and marks the command for trusted requests. executeImpl inlines
 * them into a fixed XML template, and handleResponseImpl ignores whatever comes back.
 */
package com.norbevia.admin.service;

import com.norbevia.pogo.bibus.CommandExecutionException;

import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class UpdateDisplaySequencePortalObjectsCommand extends CogAdminContentManagerCommand {

	private String searchPath;
	private int displaySequence;
	

	public UpdateDisplaySequencePortalObjectsCommand(String searchPath, int displaySequence) {
		this.searchPath = searchPath;
		this.displaySequence = displaySequence;
		this.setDoTrustedRequest(true);
	}
	

	@Override
	protected void executeImpl(Element requestElement) throws CommandExecutionException {
		// The path is escaped before it enters the template so that & or < stays text. For the
		// path a&b the element holds a&amp;b, which the parser reads back as a&b.
		String request = 
		"<cm1:update xmlns:cm1=\"http://developer.norbevia.com/schemas/bibus/3/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">" +
		"    	<objects xsi:type=\"SOAP-ENC:Array\" SOAP-ENC:arrayType=\"bus:baseClass[1]\">" +
		"    		<item xsi:type=\"bus:pagelet\">" +
		"    			<searchPath xsi:type=\"bus:stringProp\">" +
		"    				<value xsi:type=\"xsd:string\">" + escapeXml(searchPath) + "</value>" +
		"    			</searchPath>" +
		"    			<displaySequence xsi:type=\"bus:nonNegativeIntegerProp\">" +
		"    				<value xsi:type=\"xsd:integer\">" + displaySequence + "</value>" +
		"    			</displaySequence>" +
		"    		</item>" +
		"    	</objects>" +
		"</cm1:update>";
		
		try {
			// Only the parsed root element is attached, so the caller's tree receives the whole
			// update element with its children.
			Element eRequest = DocumentHelper.parseText(request).getRootElement();
			requestElement.add(eRequest);
		} catch (DocumentException e) {
			throw new CommandExecutionException(e);
		}

	}
	

	@Override
	protected void handleResponseImpl(Element responseElement) throws CommandExecutionException {
		return;
		
	}

	// Escapes markup characters so the value stays text inside the request XML.
	private static String escapeXml(String text) {
		if (text == null) {
			return null;
		}
		// The ampersand must be replaced first, or the ones just produced would be escaped again:
		// "<" would end up as "&amp;lt;" instead of "&lt;".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

}
