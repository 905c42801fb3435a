/*
 * Builds a content manager delete request that removes the 'User Interface Profiles' pagelet in
 * the Security console folder and the 'Profiles Administration' portlet under the cogadmin
 * producer. executeImpl parses a hand-written XML string with dom4j and appends its root to the
 * request element the base command supplies. handleResponseImpl ignores the reply, so success
 * reports nothing back. CogAdminService runs this right after adding the user interface profile
 * portal objects, and only when QueryNewUserInterfaceProfiles finds a profile.
 */
package com.norbevia.admin.service;

import com.norbevia.pogo.bibus.CommandExecutionException;

import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class DeleteLegacyUIProfilePortalTabsCommand extends CogAdminContentManagerCommand {
	public DeleteLegacyUIProfilePortalTabsCommand() {
		setDoTrustedRequest(true);
	}

	@Override
	protected void executeImpl(Element requestElement)
			throws CommandExecutionException {
		String spPagelet = "/portal"
				+ "/portalPackage[@name='Administration']"
				+ "/pageletFolder[@name='Pagelets']"
				+ "/pageletFolder[@name='Console']"
				+ "/pageletFolder[@name='Security']"
				+ "/pagelet[@name='User Interface Profiles']";
		String spPortlet = "/portal"
				+ "/portalPackage[@name='Administration']"
				+ "/portletFolder[@name='Portlets']"
				+ "/portletFolder[@name='Console']"
				+ "/portletProducer[@name='cogadmin']"
				+ "/portlet[@name='Profiles Administration']";

		// The arrayType count bus:baseClass[2] must match the number of item elements, so it
		// changes with any item added or removed. Both search paths go in as raw text and must not
		// contain XML markup characters. The options ask for a recursive, forced delete.
		String request = ""
		    	+ "<cm1:delete xmlns:cm1=\"http://developer.norbevia.com/schemas/bibus/3/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
		    	+ "    \t<objects xsi:type=\"SOAP-ENC:Array\" SOAP-ENC:arrayType=\"bus:baseClass[2]\">"
		    	+ "    \t\t<item xsi:type=\"bus:pagelet\">"
		    	+ "    \t\t\t<searchPath xsi:type=\"bus:stringProp\">"
		    	+ "    \t\t\t\t<value xsi:type=\"xsd:string\">" + spPagelet + "</value>"
		    	+ "    \t\t\t</searchPath>"
		    	+ "    \t\t</item>"
		    	+ "    \t\t<item xsi:type=\"bus:portlet\">"
		    	+ "    \t\t\t<searchPath xsi:type=\"bus:stringProp\">"
		    	+ "    \t\t\t\t<value xsi:type=\"xsd:string\">" + spPortlet + "</value>"
		    	+ "    \t\t\t</searchPath>"
		    	+ "    \t\t</item>"
		    	+ "    \t</objects>"
		    	+ "\t<options xsi:type=\"bus:deleteOptions\">"
		    	+ "\t\t<recursive xsi:type=\"xsd:boolean\">true</recursive>"
		    	+ "\t\t<force xsi:type=\"xsd:boolean\">true</force>"
		    	+ "\t</options>"
		    	+ "</cm1:delete>";

	    final Element eRequest;
		try {
			// A parse failure is wrapped in CommandExecutionException. CogAdminService catches
			// that type and leaves checkUIProfilesRequirements set, so the whole step is retried
			// on the next configure.
			eRequest = DocumentHelper.parseText(request).getRootElement();
			requestElement.add(eRequest);
		} catch (DocumentException e) {
			throw new CommandExecutionException(e);
		}

	}

	/**
	 * The reply is not inspected.
	 */
	@Override
	protected void handleResponseImpl(Element responseElement)
			throws CommandExecutionException {
	}

}
