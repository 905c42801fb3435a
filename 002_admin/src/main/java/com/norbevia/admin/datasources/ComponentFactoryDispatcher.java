/*
 * Chooses which component factory renders a package page. It parses the first package from the
 * "packageDataSources" reader. It then delegates to DataSourceComponentFactory when DataSourceUtil
 * says the package can be processed, or otherwise to a MessageComponentFactory that shows the
 * "IDS_ADM_OBJECT_INVALID" message. The chosen factory receives the same context and readers, and
 * its component is returned as is.
 */
package com.norbevia.admin.datasources;

import com.norbevia.admin.j2html.ControlledComponent;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.DefaultControlledComponentFactory;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.control.IControlledComponentFactory;

import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ComponentFactoryDispatcher extends DefaultControlledComponentFactory implements IControlledComponentFactory {

	private XMLStreamReader dataSourceReader = null;
	private DataSourcePackage dataSourcePackage = null;
	
	public ControlledComponent createControlledComponent(IContext context, Map<String, XMLStreamReader> readers) throws J2HTMLException {

		ControlledComponent component = null;
		IControlledComponentFactory actualComponentFactory = null;
		
		setDataSourceReader(readers);
		
		readDataSourcePackage();
		
		if (DataSourceUtil.canPackageBeProcessed(dataSourcePackage)) {
			actualComponentFactory = new DataSourceComponentFactory(dataSourcePackage);
		} else {
			actualComponentFactory = new MessageComponentFactory(
											"IDS_ADM_OBJECT_INVALID",
											null);
		}
		
		component = actualComponentFactory.createControlledComponent(context, readers);
			
		return component;

	}
	
	/**
	 * A null map and a missing "packageDataSources" entry both end in
	 * UNDEFINED_DATA_SOURCE_READER.
	 */
	private void setDataSourceReader(Map<String, XMLStreamReader> readers) throws J2HTMLException {
		
		if (readers != null) {
			dataSourceReader = readers.get("packageDataSources");
		}
		
		if (dataSourceReader == null) {
			throw new J2HTMLException(Error.UNDEFINED_DATA_SOURCE_READER.getMsg());
		}
	}
	
	/**
	 * Stricter than the nav request builder: a null first element also raises NO_PACKAGE, so the
	 * package handed to the factories is never null. Only element 0 is used, and parse errors
	 * become READING_DATA_SOURCES.
	 */
	private void readDataSourcePackage() throws J2HTMLException {
		
		List<DataSourcePackage> dataSourcePackages = null;
								
		try {
			 dataSourcePackages = DataSourcePackage.fromXmlStreamReader(dataSourceReader);
			 
	    	if (dataSourcePackages == null || 
	    		dataSourcePackages.isEmpty() ||
	    		dataSourcePackages.get(0) == null) {
	    		
	    		throw new J2HTMLException(Error.NO_PACKAGE.getMsg());
	    	}
			
			dataSourcePackage = dataSourcePackages.get(0);
			
		} catch (XMLStreamException xmle) {
			
			throw new J2HTMLException(Error.READING_DATA_SOURCES.getMsg());
		}		
		
	}
    
	
}
