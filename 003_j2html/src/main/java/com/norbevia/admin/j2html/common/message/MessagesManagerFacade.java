/*
 * Wraps the shared MessagesManager singleton and remembers one server-wide locale. The static
 * block runs once, when the class is loaded. It registers the message file "j2htmlmsgs" with the
 * manager and then reads the "serverLocale" configuration value. Any failure while reading that
 * value leaves the default English locale in place.
 */
package com.norbevia.admin.j2html.common.message;

import com.norbevia.cclcfgapi.CCLConfigurationFactory;
import com.norbevia.cps.common.message.MessagesManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MessagesManagerFacade {
    /**
     * Stays English unless the configuration lookup in the static block succeeds.
     */
    private static Locale serverLocale = Locale.ENGLISH;
    
    static{
        List msgFileList = new ArrayList(1);
        msgFileList.add("j2htmlmsgs");
        getInstance().initialize(msgFileList);
        try {
            // The broad catch means a missing or bad setting cannot stop the class from loading.
            serverLocale = createLocale(CCLConfigurationFactory.getInstance().getValue("serverLocale",false));
        } catch (Exception err) {
            //don't do anything, just use default
        }
    }
    
    public static MessagesManager getInstance() {
        // Every call returns the library's own singleton, which the static block has already
        // initialized.
        return MessagesManager.getInstance();
    }    
    
    public static Locale createLocale(String locale) {
        return MessagesManager.createLocale(locale);
    }
    
    public static Locale getServerLocale() {
        return serverLocale;
    }         
}
