/*
 * A handler whose run only marks the first property as a complex value. The annotation ties it to
 * MetadataDescriptorPropertyType.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;

@PropertiesHandlerPropertyType(clazz=MetadataDescriptorPropertyType.class)
public class PropertiesDescriptorHandler extends PropertiesHandler {
	public PropertiesDescriptorHandler (ArrayList propertyList)
	{
		super(propertyList);
	}
	
	public PropertiesDescriptorHandler() {
		super();
	}
	
	/**
	 * Does nothing when the list is empty.
	 */
	public void doIt(IContext context) throws BaseFaultType {
		if(m_propertyList == null || m_propertyList.size() == 0 ) {
            return;
		}
		PropertyType property = (PropertyType)m_propertyList.get(0);
		property.setComplexValue(true);
	}
}
