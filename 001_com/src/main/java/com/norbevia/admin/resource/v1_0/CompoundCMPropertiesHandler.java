/*
 * Fills in property values that contain %name% tokens by querying a CM object for the named
 * properties. doIt finds the object through the context's search path or, if that is missing,
 * through the store id of the CM object in the context. It returns without changes when there are
 * no properties or neither source is present.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.CMRequestHelper;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.Iterator;

@PropertiesHandlerPropertyType(clazz = CompoundCMPropertyType.class)
public class CompoundCMPropertiesHandler extends PropertiesHandler
{

	public CompoundCMPropertiesHandler(ArrayList propertyList)
	{
		super(propertyList);
	}


	public CompoundCMPropertiesHandler()
	{
		super();
	}


	public void doIt(IContext context)
	{
		if ((m_propertyList == null) || (m_propertyList.size() == 0))
			return;
		Object sSearchPath = context.getProperty(Constants.CONTEXT_CM_SEARCHPATH);		// used to retrieve value for substitute token

		if (sSearchPath == null) {
			GenericCMObject passedInCMObj = (GenericCMObject)context.getProperty(Constants.CONTEXT_CM_OBJECT);
			if (passedInCMObj == null) {
				return;
			}
			String sStoreId = passedInCMObj.getParameter(Constants.CM_PROPERTIES_STOREID, null);
			if (sStoreId == null) {
				return;
			}
			// For the store id abc this gives storeID("abc").
			sSearchPath = new StringBuffer("storeID(\"").append(sStoreId).append("\")").toString();
		}
		for (int j = 0; j < m_propertyList.size(); j++)
		{
			PropertyType prop = (PropertyType) m_propertyList.get(j);
			String sValue = (String) prop.getValue();

			// Names sit at the odd indices: "%host%:%port%" splits into "", "host", ":", "port",
			// so the loop takes "host" and "port".
			String parts[] = sValue.split("%");
			ArrayList propertyList = new ArrayList(parts.length);
			for (int i = 1; i < parts.length; i+=2)
			{
				String sPropertyName = parts[i];
				PropertyType property = new PropertyType(sPropertyName);
				propertyList.add(property);
			}
			// Each property value gets its own query, which asks only for the names found in that
			// value.
			GenericCMObject queryCMObject = CMRequestHelper.queryCMSingleRequest(sSearchPath.toString(), propertyList, context);
			Iterator iter = propertyList.iterator();
			while(iter.hasNext())
			{
				PropertyType element = (PropertyType)iter.next();
				String sPropertyName = (String)element.getID();
				// A property missing from the result becomes "", so its token is removed;
				// quoteReplacement makes any $ or \ in the value literal.
				String sPropertyValue = queryCMObject.getParameter(sPropertyName,"");
				 sValue = sValue.replaceAll(new StringBuffer().append('%').append(sPropertyName).append('%').toString(), java.util.regex.Matcher.quoteReplacement(sPropertyValue));
			}

			prop.setValue(sValue);
		}

	}

}
