package com.norbevia.admin.common.message;

import com.norbevia.cclcfgapi.CCLConfigurationFactory;
import com.norbevia.cps.common.message.MessagesManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MessagesManagerFacade
{

	/**
	 * Defaults to English and stays so when "serverLocale" can't be read or converted, because the
	 * static block discards any exception.
	 */
	private static Locale serverLocale = Locale.ENGLISH;
	
	//Loads all message files that CogAdminService uses.
	static {
		List msgFileList = new ArrayList(1);
		msgFileList.add("cogadminmsgs");
		msgFileList.add("cogadminxtsmsgs");
		// Message files are registered before the locale lookup, so a failing lookup still leaves
		// the messages usable.
		MessagesManager.getInstance().initialize(msgFileList);
		try{
		    String serverLocaleStr = CCLConfigurationFactory.getInstance().getValue("serverLocale", false);
			serverLocale = createLocale(serverLocaleStr);
		}
		catch(Exception e){}
	}
		
	/**
	 * Get an instance of the MessagesManager for use.
	 * Before using, a client must initialize MessagesManager with a List of
	 * message files (as in the static block above).
	 */
	public static MessagesManager getInstance()
	{
		return MessagesManager.getInstance();
	}	

	/**
	 * Returns the Locale object for the given string
	 **/
	public static Locale createLocale(String localestr)
	{
		return MessagesManager.createLocale(localestr);
	}
	
	public static Locale getServerLocale()
	{
		return serverLocale;
	}
	
}
