/*
 * Replaces each configured property's value, which names another property of the current resource,
 * with the list of cube names read from that property's tabular data. doIt resolves a
 * single-property handler for each name, runs it, and passes the first returned value to
 * getCubeNames, which collects the cubeName item of every row.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.ResourcePropertiesRetriever;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.v1_0.intf.IPropertiesHandler;
import com.norbevia.admin.resource.v1_0.intf.IResource;
import com.norbevia.admin.resource.v1_0.intf.IResourceProperty;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.Iterator;

import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.TabularDataSupport;

public class RolapTabularCubeNameListHandler extends PropertiesHandler  {
	
	/**
	 * obtains cubeNames from a TabularDataSupport object and
	 * places them into the internal list provided by super for
	 * the property value.
	 * 
	 * Every property in m_propertyList is processed.
	 */
	@Override
	public void doIt( IContext context ) throws BaseFaultType {
		
		CogAdminLogger.getInstance().enter("RolapTabularCubenameListHandler:doIt()");
		
		String propName = null;
		IResource res = null;
		IPropertiesHandler handler  = null;

		//this handler replaces the value of every property in the list
		PropertyType property =	null;
		
		// A null or empty property list is logged as an error, and the method returns without
		// writing the exit trace.
		if ( m_propertyList != null && m_propertyList.size() >= 1 ) {
			Iterator iter = m_propertyList.iterator();
			while (iter.hasNext()){
				property = (PropertyType) iter.next();

				propName = (String)property.getValue();
				// The resource is read from the context on every pass, so it must already be
				// stored under IResource, as RolapCubeResource.setContext does.
				res = (IResource )context.getProperty("IResource");
				handler = ResourcePropertiesRetriever.getInstance(context).getSinglePropertyHandler( context, res.getResourceID().getType(), propName );
				handler.doIt(context);
				
				Iterator<?> propIter = handler.iterator();
				// Only the delegate's first property is used; if there is none, or its value is
				// not tabular data, this property keeps its original name value.
				if ( propIter.hasNext() ){
					Object element = propIter.next();
					if ( IResourceProperty.class.isAssignableFrom(element.getClass())) {
						IResourceProperty prop = (IResourceProperty) element;
						Object value = prop.getValue();
						if ( value != null && TabularDataSupport.class.isAssignableFrom(value.getClass()) ){
							TabularDataSupport tabularCubeData = (TabularDataSupport)value;			
							ArrayList<String> cubeNames = getCubeNames(tabularCubeData);
							property.setValue(cubeNames);
						}
					}
				}
			}
		}else{
			CogAdminLogger.getInstance().error( "No properties are defined." );
			return;
		}

		CogAdminLogger.getInstance().exit("RolapTabularCubenameListHandler:doIt()");
	}

	/**
	 * obtains the cube names from the rows of the TabularDataSupport object
	 * 
	 * @param tabularCubeData
	 * @return
	 */
	public ArrayList<String> getCubeNames(TabularDataSupport tabularCubeData) {
		
		CogAdminLogger.getInstance().enter("RolapTabularCubenameListHandler:getCubeNames()");
		
		ArrayList<String> cubeNames = new ArrayList<String>();
		
		// Row order follows the iteration order of the tabular data's values; each row must be
		// composite data with a non-null cubeName item, or the cast or the toString call fails.
		for (Object obj : tabularCubeData.values()) {
			CompositeDataSupport cubeEntry = (CompositeDataSupport)obj;
			String cubeName = cubeEntry.get("cubeName").toString();
			cubeNames.add(cubeName);
			CogAdminLogger.getInstance().debug("RolapTabularCubenameListHandler:getCubeNames() fetched cube:" + cubeName);

		}

		CogAdminLogger.getInstance().exit("RolapTabularCubenameListHandler:getCubeNames()");
		
		return cubeNames;
	}
	

}
