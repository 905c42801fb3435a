/*
 * Supplies one localized title per locale, from message IDS_UIP_TITLE, for the User Interface
 * Profiles pagelet in the Console Library folder. The result is a single-item update request built
 * by the base class.
 */
package com.norbevia.admin.service;

import com.norbevia.cps.common.message.MessagesManager;

import java.util.ArrayList;
import java.util.HashMap;

public class LocalizeUserInterfaceProfilesPortalObjectsCommand extends LocalizePortalObjectsCommand {
	@Override
	void addItems() {
		HashMap<String, String> toolNames = new HashMap<String, String>();
		
		MessagesManager msgManager = MessagesManager.getInstance();
		ArrayList<String> msgFiles = new ArrayList<String>();
    	msgFiles.add("cogadminuimsgs");
    	msgManager.initialize(msgFiles);

    	for(String locale:localeMap.keySet()){
    		toolNames.put(locale, msgManager.getMessage(locale, "IDS_UIP_TITLE"));
    	}
    	
		// The pagelet name comes from the inherited USERINTERFACEPROFILE_PAGELET_NAME, so changing
		// that constant moves the target.
		String SEARCHPATH_TO_USERINTERFACEPROFILE_PAGELET = "/portal/portalPackage" +
			"[@name='Administration']" + 
			"/pageletFolder[@name='Pagelets']" + 
			"/pageletFolder[@name='Console']" + 
			"/pageletFolder[@name='Library']" + 
			"/pagelet[@name='" + USERINTERFACEPROFILE_PAGELET_NAME + "']";

        addItem(SEARCHPATH_TO_USERINTERFACEPROFILE_PAGELET, "pagelet", toolNames);
	}

}
