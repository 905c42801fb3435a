/*
 * Builds one add request with four steps. They create the Tenants portlet, the Multitenancy
 * pagelet folder that appears as a tab, a Tenants pagelet inside that folder, and a portlet
 * instance placing the portlet on the pagelet. All steps go into a single requests element in this
 * order. Later steps name objects made by earlier ones through their search paths, so the order
 * must be kept.
 */
package com.norbevia.admin.service;

import com.norbevia.pogo.bibus.CommandExecutionException;

import java.util.HashMap;

import org.dom4j.Element;

public class MultitenancyAddPortalObjectsCommand extends AddPortalObjectsCommand {
	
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
    protected void executeImpl(Element requestElement)
            throws CommandExecutionException {
        Element eAdd = requestElement.addElement(BUS_ADD);
        Element eRequests = eAdd.addElement(BUS_REQUESTS);
        /* 
         * add portlet
         */
        addPortlet(eRequests, "Tenants",
                "tenants", 0);
        /* 
         * add the tab.
         */
        addPageletFolder(eRequests, "Multitenancy");
        
        /*
         * add Tenant tool
         */
        HashMap<String, String[]> policyMap = new HashMap<String, String[]>();
        // Only the System Administrators role gets read, write, execute, traverse and setPolicy on
        // the new Tenants pagelet.
        policyMap.put("CAMID(\"::System Administrators\")",
        		new String[]{"read", "write", "execute", "traverse", "setPolicy"});

        addPagelet(eRequests, SEARCHPATH_TO_MULTITENANCY_PAGELETFOLDER, 
        		"Tenants", "icon_tenants.gif", 1, 
        		policyMap, null);
        // The portlet path ends in the name 'Tenants' given to addPortlet above, and the pagelet
        // path points at the pagelet just added.
        addPortletInstance(eRequests, SEARCHPATH_TO_TENANTS_PAGELET, 
        		"/portal/portalPackage[@name='Administration']" + 
				"/portletFolder[@name='Portlets']" + 
				"/portletFolder[@name='Console']" +
				"/portletProducer[@name='cogadmin']" +
				"/portlet[@name='Tenants']");
    }
}
