/*
 * Supplies localized names for the Multitenancy console tab folder and its Tenants pagelet. The
 * base class's executeImpl calls addItems after it has created the objects element. For each
 * locale, addItems reads two messages from the cogadminuimsgs file and then adds one update item
 * per object. CogAdminService runs this right after MultitenancyAddPortalObjectsCommand, so both
 * objects already exist.
 */
package com.norbevia.admin.service;

import com.norbevia.cps.common.message.MessagesManager;

import java.util.ArrayList;
import java.util.HashMap;

public class LocalizeMultitenancyPortalObjectsCommand extends LocalizePortalObjectsCommand {
	
	protected static final String SEARCHPATH_TO_ADMINISTARTION = "/portal/portalPackage[@name='Administration']";
	
	protected static final String SEARCHPATH_TO_COGADMIN_PRODUCER = "/portal/portalPackage" + 
		"[@name='Administration']" + 
		"/portletFolder[@name='Portlets']" + 
		"/portletFolder[@name='Console']" + 
		"/portletProducer[@name='cogadmin']";
	
	protected static final String SEARCHPATH_TO_CONSOLE_PAGELETFOLDER = "/portal/portalPackage" +
		"[@name='Administration']" + 
		"/pageletFolder[@name='Pagelets']" + 
		"/pageletFolder[@name='Console']";
	
	// For Multitenancy tab.
	protected static final String SEARCHPATH_TO_MULTITENANCY_PAGELETFOLDER = "/portal/portalPackage" +
		"[@name='Administration']" + 
		"/pageletFolder[@name='Pagelets']" + 
		"/pageletFolder[@name='Console']" + 
		"/pageletFolder[@name='Multitenancy']";
	
	protected static final String SEARCHPATH_TO_TENANTS_PAGELET = "/portal/portalPackage" +
		"[@name='Administration']" + 
		"/pageletFolder[@name='Pagelets']" + 
		"/pageletFolder[@name='Console']" + 
		"/pageletFolder[@name='Multitenancy']" + 
		"/pagelet[@name='Tenants']";
	
	
    @Override
    void addItems() {
    	HashMap<String, String> tabNames = new HashMap<String, String>();
    	HashMap<String, String> toolNames = new HashMap<String, String>();
    	
    	MessagesManager msgManager = MessagesManager.getInstance();
		ArrayList<String> msgFiles = new ArrayList<String>();
    	msgFiles.add("cogadminuimsgs");
    	msgManager.initialize(msgFiles);
    	
    	// The base constructor always leaves "en" in localeMap, so both name maps hold at least
    	// one entry.
    	for(String locale:localeMap.keySet()){
    		tabNames.put(locale, msgManager.getMessage(locale, "IDS_ADM_MULTITENANCY"));
    		toolNames.put(locale, msgManager.getMessage(locale, "IDS_ADM_TENANTS"));
    	}
        
        // This adds two items, so the base class stamps the array as bus:baseClass[2].
        addItem(SEARCHPATH_TO_MULTITENANCY_PAGELETFOLDER, "pageletFolder", tabNames);
        addItem(SEARCHPATH_TO_TENANTS_PAGELET, "pagelet", toolNames);
    }
}
