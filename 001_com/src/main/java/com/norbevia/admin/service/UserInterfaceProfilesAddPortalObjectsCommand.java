/*
 * Fills an add request with three entries that set up the User Interface Profiles console page: a
 * portlet, a pagelet in the Library folder, and a portlet instance that places that portlet on
 * that pagelet.
 */
package com.norbevia.admin.service;

import com.norbevia.pogo.bibus.CommandExecutionException;

import org.dom4j.Element;

public class UserInterfaceProfilesAddPortalObjectsCommand extends AddPortalObjectsCommand {

	protected static final String SEARCHPATH_TO_USERINTERFACEPROFILES_PAGELETFOLDER =
		"/portal/portalPackage[@name='Administration']/pageletFolder[@name='Pagelets']" +
		"/pageletFolder[@name='Console']/pageletFolder[@name='Library']";
	
	/**
	 * Built from the folder path plus the pagelet name, so it always names the pagelet that
	 * executeImpl creates in that folder.
	 */
	public static final String SEARCHPATH_TO_USERINTERFACEPROFILES_PAGELET =
		SEARCHPATH_TO_USERINTERFACEPROFILES_PAGELETFOLDER + "/pagelet[@name='User Interface Profiles']";
	
	
	@Override
	protected void executeImpl(Element requestElement) throws CommandExecutionException {
		Element eAdd = requestElement.addElement(BUS_ADD);
		Element eRequests = eAdd.addElement(BUS_REQUESTS);

		addPortlet(eRequests, "User Interface Profiles", "uiprofiles", 10); //$NON-NLS-1$

		
		addPagelet(
			eRequests,
			SEARCHPATH_TO_USERINTERFACEPROFILES_PAGELETFOLDER,
			"User Interface Profiles", //$NON-NLS-1$
			"icon_user_interface_profiles.gif", //$NON-NLS-1$
			1,
			null,
			new String[] {"canUsePortalAdministrationTool"} //$NON-NLS-1$
		);

		// The target portlet path ends in the name passed to addPortlet above, which ties this
		// instance to the portlet added in the same request.
		addPortletInstance(
			eRequests,
			SEARCHPATH_TO_USERINTERFACEPROFILES_PAGELET,
			"/portal/portalPackage[@name='Administration']/portletFolder[@name='Portlets']/portletFolder[@name='Console']/portletProducer[@name='cogadmin']/portlet[@name='User Interface Profiles']"
		);

	}

}
