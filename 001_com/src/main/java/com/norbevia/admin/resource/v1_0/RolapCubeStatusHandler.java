package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.ResourcePropertiesRetriever;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.resource.v1_0.intf.IPropertiesHandler;
import com.norbevia.admin.resource.v1_0.intf.IResource;
import com.norbevia.admin.resource.v1_0.intf.IResourceProperty;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

import java.util.Iterator;
import java.util.Locale;

/**
 * Base for cube status properties. Subclasses map a raw state string to a message id through
 * getMappedValue.
 */
public abstract class RolapCubeStatusHandler extends PropertiesHandler {

	protected static final String RUNNING = "running";
	protected static final String DISABLED = "disabled";
	protected static final String STOPPING = "stopping";
	protected static final String STARTING = "starting";
	protected static final String STOPPED = "stopped";
	protected static final String PAUSED = "paused";
	protected static final String PAUSING = "pausing";
	
	
	/**
	 * Convert the cube status into a localized value for the portal.
	 */
	//This handler get the status of the cube, turns it into a view Ids 
	// and replaces the value of the property with the mapped value
	// it does it by the singlPropertyHandler to obtain the cube status
	// and replacing its value.
	@Override
	public void doIt( IContext context ) throws BaseFaultType {

		String propName = null;
		IResource res = null;
		IPropertiesHandler handler  = null;

		//assumes that the only property wanted is the first one defined
		PropertyType property =	null;
		
		// Only the first configured property is used. With none, it logs and returns without
		// changing anything.
		if ( m_propertyList != null && m_propertyList.size() >= 1 ) {
			property = (PropertyType) m_propertyList.get(0);
		}else{
			CogAdminLogger.getInstance().error( "No properties are defined." );
			return;
		}

		// The property's value starts as the name of the source property to fetch. It is
		// overwritten only once a String status is found.
		propName = (String)property.getValue();

		res = (IResource )context.getProperty("IResource");
		// Needs "IResource" in the context; setContext puts it there.
		handler = ResourcePropertiesRetriever.getInstance(context).getSinglePropertyHandler( context, res.getResourceID().getType(), propName );
		
		handler.doIt(context);
				
		Iterator<?> propIter = handler.iterator();
		// Only the first result is used. A null or non-String value leaves the property holding
		// the source name.
		if ( propIter.hasNext() ){
			Object element = propIter.next();
			if ( IResourceProperty.class.isAssignableFrom(element.getClass())) {
				IResourceProperty prop = (IResourceProperty) element;
				Object value = prop.getValue();
				if ( value != null && String.class.isAssignableFrom(value.getClass()) ){
					property.setValue( localize(context, (String) value) );
				}
			}
		}
	}	

	protected String localize( IContext context, String key ) {
		// The locale comes from PRODUCT_LOCALE in the context.
		Locale tLocale = MessagesManagerFacade.createLocale((String)context.getProperty("PRODUCT_LOCALE"));
		return MessagesManagerFacade.getInstance().getMessage(tLocale, getMappedValue(key));
	}
	
	abstract String getMappedValue( String key );
	
}
