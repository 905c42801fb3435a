/*
 * Localizes metadata properties in place. Each property flagged localizable that holds a String
 * has its value replaced by the message found under that string. The lookup uses the locale built
 * from the context property "PRODUCT_LOCALE".
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class MetadataPropertiesHandler extends PropertiesHandler {
	public MetadataPropertiesHandler (ArrayList propertyList)
	{
		super(propertyList);
	}
	
	public MetadataPropertiesHandler() {
		super();
	}
	
	/**
	 * Returns without change on a null context or an empty list. Values are overwritten, so a
	 * second run would use the already translated text as the message key.
	 */
	public void doIt(IContext context) throws BaseFaultType {
		// Recheck that context is still valid.
		if (null == context) 
			return;
			
		PropertyType prop = null;
		if(m_propertyList == null || m_propertyList.size() == 0 ) {
            return;
		}
		// get locale
		Locale tLocale = MessagesManagerFacade.createLocale((String)context.getProperty("PRODUCT_LOCALE"));
		
	    Iterator iter = m_propertyList.iterator();
	    while(iter.hasNext()) {
	    	prop = (PropertyType)iter.next();
	    	boolean localizable = prop.getLocalizable();
	    	if(localizable) {
	    		Object obj = prop.getValue();
	    		if ( obj instanceof String ) {
	    			prop.setValue(MessagesManagerFacade.getInstance().getMessage(tLocale, (String)obj ));
	    		}
	    	}
	    }
	}
}
