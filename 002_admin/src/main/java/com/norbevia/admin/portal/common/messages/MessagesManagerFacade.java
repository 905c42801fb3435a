package com.norbevia.admin.portal.common.messages;

import com.norbevia.admin.j2html.control.IMessagesManager;
import com.norbevia.cclcfgapi.CCLConfigurationFactory;
import com.norbevia.cps.common.message.MessagesManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Facade to the MessagesManager.  This class provides a non-static instance
 * localize method and static accessors to make specific calls.
 */
public class MessagesManagerFacade implements IMessagesManager
{
    //
    // Static initialization
    //
    static 
    {
        // Static initializers run in textual order, and serverLocale is declared further down
        // without an initializer. Giving that declaration an initializer would overwrite the value
        // set in this block.
        serverLocale = Locale.ENGLISH;
        List<String> msgFileList = new ArrayList<String>(1);
        msgFileList.add("cogadminuimsgs");
        // The message file list is registered once, when the class loads, before any localize call
        // made through this class.
        MessagesManager.getInstance().initialize(msgFileList);
        
        // Keeps English when the configured server locale cannot be read.
        try
        {
        	serverLocale = createLocale(CCLConfigurationFactory.getInstance().getValue("serverLocale", false));
        }
        catch (Exception e) {}
    }

    //
    // Accessors
    //
    /**
     * Pass on the call to {@link MessagesManager#getInstance()}.  This method is
     * a pass through.
     * 
     * @return The singleton {@link MessagesManager}.
     */
    public static MessagesManager getInstance()
    {
        return MessagesManager.getInstance();
    }

    /**
     * Pass on the call to {@link MessagesManager#createLocale(String)}.  This method is
     * a pass through.
     * 
     * @param lang The language to create a {@link Locale} for.
     * @return The {@link Locale} for that language.
     */
    public static Locale createLocale(String lang)
    {
        return MessagesManager.createLocale(lang);
    }

    public static Locale getServerLocale()
    {
    	// This is English unless the configured server locale could be read when the class loaded.
    	// It is never updated afterwards.
    	return serverLocale;
    }
    
    //
    // Methods
    //

    /**
     * Non static localize method.  See {@link MessagesManager#getMessage(Locale, String, Object[])}.
     * 
     * @param locale The locale to which the string will be localized.
     * @param msgId The message ID to localize.
     * @param msgParams Message parameter values to substitute variables in the message string.
     * @return The localized string from pattern if available.
     */
    public String localize(Locale locale, String msgId, Object[] msgParams)
    {
        return getInstance().getMessage(locale, msgId, msgParams);
    }
    
    //
    // Variables
    //
    private static Locale serverLocale;
}
