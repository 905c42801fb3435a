/*
 * Probes the content manager to learn whether any userInterfaceProfile object exists at a fixed
 * catalog path, and treats that as the feature being available. The query asks only for storeID
 * and caps the result at one object. handleResponseImpl records whether any storeID came back.
 * isFeatureEnabled is meaningful only after execute has run.
 */
package com.norbevia.admin.service;

import com.norbevia.pogo.bibus.CommandExecutionException;

import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class QueryNewUserInterfaceProfiles extends CogAdminContentManagerCommand {
	private static final String searchPath = "/catalog/catalogFolder/catalogFolder/userInterfaceProfile";

	private static final String request = ""
		+ "<cm1:query xmlns:cm1=\"http://developer.norbevia.com/schemas/contentManagerService/1\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
			+ " xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
		+ "\t<searchPath xsi:type=\"xsd:string\">" + searchPath + "</searchPath>"
		+ "\t<properties xsi:type=\"SOAP-ENC:Array\" SOAP-ENC:arrayType=\"bus:propEnum[1]\">"
		+ "\t\t<item xsi:type=\"bus:propEnum\">storeID</item>"
		+ "\t</properties>"
		+ "\t<options xsi:type=\"bus:queryOptions\">"
		+ "\t\t<maxObjects xsi:type=\"xsd:integer\">1</maxObjects>"
		+ "\t</options>"
		+ "</cm1:query>";
	
	/**
	 * Stays false until a reply arrives that contains a storeID.
	 */
	private boolean featureEnabled = false;
	
    public QueryNewUserInterfaceProfiles() {
        setDoTrustedRequest(true);
    }
    
	@Override
	protected void executeImpl(Element requestElement)
			throws CommandExecutionException {
	    final Element eRequest;
		try {
			// A parse failure is wrapped so that callers handle one exception type.
			eRequest = DocumentHelper.parseText(request).getRootElement();
			requestElement.add(eRequest);
		} catch (DocumentException e) {
			throw new CommandExecutionException(e);
		}
	}

	@Override
	protected void handleResponseImpl(Element responseElement)
			throws CommandExecutionException {
    	// local-name() matches storeID whatever namespace prefix the reply uses. With maxObjects
    	// 1, the result holds zero or one match.
    	List<?> objs = responseElement.selectNodes("//*[local-name()='storeID']");
    	featureEnabled = ! objs.isEmpty();
	}

	public boolean isFeatureEnabled() 
	{
		return featureEnabled;
	}
}
