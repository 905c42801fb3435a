/*
 * Builds a content-manager delete request for two fixed objects, the User Interface Profiles
 * pagelet in the Security folder and the Profiles Administration portlet, and attaches it to the
 * supplied request element. The constructor marks the command for trusted requests, and the
 * response is ignored. The pagelet path here differs from the Library folder path that the add
 * command uses for its pagelet.
 */
package com.norbevia.admin.service;

import com.norbevia.pogo.bibus.CommandExecutionException;

import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class UserInterfaceProfilesDeleteLegacyPortalObjectsCommand extends CogAdminContentManagerCommand {

	public UserInterfaceProfilesDeleteLegacyPortalObjectsCommand() {
		this.setDoTrustedRequest(true);
	}
	
	@Override
	protected void executeImpl(Element requestElement) throws CommandExecutionException {
		// The arrayType count of 2 matches the two item elements, so adding or removing an item
		// means changing that count. The options ask for recursive and forced deletion.
		String request = 
		"<cm1:delete xmlns:cm1=\"http://developer.norbevia.com/schemas/bibus/3/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\">" +
		"    	<objects xsi:type=\"SOAP-ENC:Array\" SOAP-ENC:arrayType=\"bus:baseClass[2]\">" +
		"    		<item xsi:type=\"bus:pagelet\">" +
		"    			<searchPath xsi:type=\"bus:stringProp\">" +
		"    				<value xsi:type=\"xsd:string\">/portal/portalPackage[@name='Administration']/pageletFolder[@name='Pagelets']/pageletFolder[@name='Console']/pageletFolder[@name='Security']/pagelet[@name='User Interface Profiles']</value>" +
		"    			</searchPath>" +
		"    		</item>" +
		"    		<item xsi:type=\"bus:portlet\">" +
		"    			<searchPath xsi:type=\"bus:stringProp\">" +
		"    				<value xsi:type=\"xsd:string\">/portal/portalPackage[@name='Administration']/portletFolder[@name='Portlets']/portletFolder[@name='Console']/portletProducer[@name='cogadmin']/portlet[@name='Profiles Administration']</value>" +
		"    			</searchPath>" +
		"    		</item>" +
		"    	</objects>" +
		"    	<options xsi:type=\"bus:deleteOptions\">" +
		"    		<recursive xsi:type=\"xsd:boolean\">true</recursive>" +
		"    		<force xsi:type=\"xsd:boolean\">true</force>" +
		"    	</options>" +
		"</cm1:delete>";
		
		try {
			Element eRequest = DocumentHelper.parseText(request).getRootElement();
			requestElement.add(eRequest);
		} catch (DocumentException e) {
			// Parse failures are wrapped so that callers deal only with the command's own
			// exception type.
			throw new CommandExecutionException(e);
		}

	}
	
	@Override
	protected void handleResponseImpl(Element responseElement) throws CommandExecutionException {
		return;
		
	}

}
