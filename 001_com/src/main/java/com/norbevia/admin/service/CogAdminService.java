package com.norbevia.admin.service;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.cclcfgapi.CCLConfigurationException;
import com.norbevia.pogo.bibus.CommandExecutionException;
import com.norbevia.pogo.bibus.SoapFaultException;
import com.norbevia.pogo.config.DispatcherList;
import com.norbevia.pogo.config.DispatcherListElement;
import com.norbevia.pogo.pdk.Configuration;
import com.norbevia.portal.fragment.service.DashboardService;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Dashboard service that keeps a static cache of dispatchers per server group. On configure it
 * also adds the tenant management tool and the User Interface Profile portal objects to the
 * content store.
 */
public class CogAdminService extends DashboardService {
    public static final String EDITION_PARAM_NAME = "edition";
    public static final String EDITION_MIDMARKET = "mid-market";
    
	/**
	 * Maps a server group name to that group's dispatchers, with group "" stored as
	 * "DefaultServerGroup". Cleared and rebuilt in full by every configure and reconfigure.
	 */
	public static HashMap<String, Collection<Dispatcher>> serverGroupsCache = new HashMap<String,Collection<Dispatcher>>(); 
	
    /* Only perform install actions involving the content manager the first time
     * the service is configured; the flag is cleared once the check has been done
     */
	private boolean checkMultiTenancyRequirements = true; 
	
    /* Only perform install actions involving the content manager the first time the service is
     * configured after being started, suspended or resumed, on systems that support the
     * new feature of User Interface Profiles.
     */
	private boolean checkUIProfilesRequirements = true; 

    @Override
    public void suspend() {
        // Setting the flag makes the next configure rerun the UI profile check. The multitenancy
        // flag is not reset here, so that check is not repeated after suspend or resume.
        checkUIProfilesRequirements = true;
        
        super.suspend();
    }

    @Override
    public void resume() {
        checkUIProfilesRequirements = true;
        
        super.resume();
    }

    @Override
    public void configure(Configuration config) {
        super.configure(config);
        update(config); 
         
        if (checkMultiTenancyRequirements)
        {   
			try {
				// Any value other than "mid-market", null included, leads to the tenant tool being
				// added.
				String edition = config.getICCLConfiguration().getValue(EDITION_PARAM_NAME, false);
		    
				if(CogAdminLogger.getInstance().isDebugEnabled()){
				    CogAdminLogger.getInstance().debug("Configuration indicates installed edition is " + edition);
				}
			    
				/* Multitenancy is not supported on mid-market, so the tenant management tool
				 * is only added for other editions.
				 */
			    if(!EDITION_MIDMARKET.equals(edition)){
			    	createMultitenancyTab(config);
			    }else{
			    	if(CogAdminLogger.getInstance().isDebugEnabled()){
			    		CogAdminLogger.getInstance().debug("Skipped adding tenant management tool to Norbevia Administration because tenancy is not suppored for installed edition: " + edition);
			    	}
				}
			    
			    checkMultiTenancyRequirements = false;
			} catch (CCLConfigurationException e) {
				CogAdminLogger.getInstance().error("Error determining install edition. Skipped adding tenant management tool to Norbevia Administration.");
				
				checkMultiTenancyRequirements = false;
			} catch (SoapFaultException e) {
				// For these two exceptions the flag stays set, so the next configure tries again.
				CogAdminLogger.getInstance().error(this.getClass().getName() + " checkMultiTenancyRequirements command failed: " + e.getDetail(), e);
			} catch (CommandExecutionException e) {
				CogAdminLogger.getInstance().error(this.getClass().getName() + " checkMultiTenancyRequirements command failed: " + e.getMessage(), e);
			} 
		}
        
        // The flag is cleared only when the query and both commands succeed. Any failure leaves it
        // set for the next configure.
        if (checkUIProfilesRequirements)
        {
            try {
				if(isUserInterfaceProfileFeatureEnabled())
				{
					// If adding fails, the exception skips the delete, so the legacy tabs stay in
					// place.
					UserInterfaceProfilesAddPortalObjectsCommand addCommand = new UserInterfaceProfilesAddPortalObjectsCommand();
					addCommand.execute();
					
					DeleteLegacyUIProfilePortalTabsCommand deleteCommand = new DeleteLegacyUIProfilePortalTabsCommand();
					deleteCommand.execute();
				}
				
				checkUIProfilesRequirements = false;
			} catch (CommandExecutionException e) {
				CogAdminLogger.getInstance().error(this.getClass().getName() + " checkUIProfilesRequirements Command failed: " + e.getMessage(), e);
			}
        }
    }
    
	/**
	 * Enabled means the content store returned at least one userInterfaceProfile object. This is
	 * protected so a subclass can decide differently.
	 */
	protected boolean isUserInterfaceProfileFeatureEnabled() throws CommandExecutionException {
		QueryNewUserInterfaceProfiles queryCommand = new QueryNewUserInterfaceProfiles();
		queryCommand.execute();
		
		return queryCommand.isFeatureEnabled();
	}

    @Override
    public void reconfigure(Configuration config) {
        super.reconfigure(config);
        update(config);
    }
    
	 /**
     * initializes the data store for faster lookups at runtime. Called from the configure and reconfigure methods
     */
    private void update(Configuration config)
    {
    	synchronized (serverGroupsCache) {
    	//remove the values already in cache and rebuild data from the dispatcher list
    	serverGroupsCache.clear();
    	
         DispatcherList dispListObj = config.getDispatcherList();
         for (Object oServerGroup : dispListObj.getCompleteServerGroups()) {
             String serverGroup = oServerGroup.toString();
             // Dispatcher defines no equals or hashCode, so entries with the same name and path
             // are all kept.
             HashSet<Dispatcher> dispList = new HashSet<Dispatcher>();            
             
             Collection<DispatcherListElement> dispListElements = dispListObj.getAllDispatcherListElements(serverGroup);
             for (DispatcherListElement dispListElement : dispListElements)
             {
            	Dispatcher dispatcher = new Dispatcher(dispListElement.getName(), dispListElement.getPath());
                 dispList.add(dispatcher);
             }
             /* server group "" is stored under the "DefaultServerGroup" key
              */
             if ("".equals(serverGroup))
             {
                 serverGroup = "DefaultServerGroup";
             }
             // A group literally named "DefaultServerGroup" and group "" share a key, and
             // whichever comes later overwrites the other.
             serverGroupsCache.put(serverGroup, dispList);     
         }
    	}
    }

	/**
	 * Returns a copy, so callers can change it without touching the cache. For an unknown group,
	 * get returns null and addAll throws NullPointerException.
	 */
	public static Collection<Dispatcher> getServerGroupDispatchers(String serverGroup) {
		HashSet<Dispatcher> dispatchers;
		synchronized (serverGroupsCache) {
			dispatchers = new HashSet<Dispatcher>();
			dispatchers.addAll(serverGroupsCache.get(serverGroup));
		}
		return dispatchers;
	}

	/**
	 * The returned set is a copy of the cache's keys, not the live key view, so it does not change
	 * when update rebuilds the cache.
	 */
	public static Set<String> getServerGroups() {
		Set<String> keys;
		synchronized (serverGroupsCache) {
			keys = new HashSet<String>(serverGroupsCache.keySet());
		}
		return keys;
	}
	
	/**
	 * This method adds the tenant management tool to Norbevia Administration
	 * and localizes its names for the configured product languages.
	 */
	protected void createMultitenancyTab(Configuration config) throws CommandExecutionException{
        // The objects are added before their names are localized, because localization addresses
        // them by search path. A failure in either step propagates to configure.
        try{
        	CogAdminLogger.getInstance().debug("Adding tenant management tool to Norbevia Administration.");
            AddPortalObjectsCommand command = new MultitenancyAddPortalObjectsCommand();
            command.execute();
            
            // Localize the tab name and pagelet title
            CogAdminLogger.getInstance().debug("Updating tenant management tool with configurated product languages.");
            LocalizePortalObjectsCommand localizeCommand = new LocalizeMultitenancyPortalObjectsCommand();
            localizeCommand.execute();
            
            CogAdminLogger.getInstance().logTrace("Successfully registered multitenancy portlets", 0, false);
        }catch (CommandExecutionException e){
        	//Re-throw the same exception.
        	throw e;
        }
	}
}
