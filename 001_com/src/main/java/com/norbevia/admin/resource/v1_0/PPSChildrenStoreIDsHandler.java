/*
 * Collects child store IDs from a table held inside an MBean attribute. The property's
 * configuration element gives an object name pattern and a value string
 * "attribute::compositeKey::columnKey". The first MBean that matches is read, and the tabular data
 * under the composite key is walked. Each row's column value becomes an ID. The resulting list is
 * cached in ContextCache under the resolved MBean name, so later calls with the same name reuse
 * it.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.AdminConfigProperties;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.datastores.actions.ContextCache;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;
import com.norbevia.pogo.monitoring.jmx.PogoMBeanServer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.TabularData;

import org.dom4j.Element;

public class PPSChildrenStoreIDsHandler extends PropertiesHandler {
	/**
	 * Returns null when the element, its handler child, or the object name or value child is
	 * missing. It also returns null if an exception occurs before the list is created. The max
	 * limit applies only when the list is first filled; a cached list is returned whole.
	 */
	public List getChildren(IContext context, Element element, int max) {
		ArrayList childrenIDs = null;
		
		try {
			if (element == null) {
				return childrenIDs;
			}
			
			Element handlerElem = element.element(AdminConfigProperties.COG_PROPERTY_HANDLER.getLocalPart());
			if (handlerElem == null) {
				return childrenIDs;
			}
			
			Element objectNameElem = handlerElem.element(AdminConfigProperties.COG_PROPERTY_HANDLER_OBJ_NAME.getLocalPart());
			Element valueElem = handlerElem.element(AdminConfigProperties.COG_VALUE.getLocalPart());
			if (objectNameElem == null || valueElem == null) {
				return childrenIDs;
			}
			
			String sObjectName = objectNameElem.getText();			
			String mbeanNamePattern = (String)context.getProperty("resourceMbeanPattern");
			
			// The pattern comes from the context property "resourceMbeanPattern", which callers
			// set before running the handler.
			String sMbeanName = sObjectName.replace("#MBeanNamePattern#", mbeanNamePattern);
			childrenIDs = (ArrayList) ContextCache.getProperty(context, sMbeanName);
			if (childrenIDs == null) {

				childrenIDs = new ArrayList();
				// The empty list is cached before it is filled, so any entries added afterwards,
				// even if a later step throws, stay in the cache.
				ContextCache.setProperty(context, sMbeanName, childrenIDs);
				
				MBeanServer server = PogoMBeanServer.getInstance().getProxyMBeanServer();
				Set mBeanNames = server.queryNames(new ObjectName(sMbeanName), null);
				// Only the first MBean returned by the query is read, even when the pattern
				// matches several.
				if (mBeanNames.size() > 0) {
					ObjectName obj = (ObjectName)mBeanNames.iterator().next();
					String sValue = valueElem.getText();
					// For example, "Stats::Packages::storeID" reads attribute Stats, unwraps its
					// "Packages" entry and takes each row's "storeID" column.
					String[] parts = sValue.split("::",3);
					String sCompositeAttribute = parts[0];
					String sWrapperCompositeKey = parts[1];
					String sTabularKey = parts[2];
					Object sStats = server.getAttribute(obj, sCompositeAttribute);
					if (CompositeDataSupport.class.isAssignableFrom(sStats.getClass())) {
						// This should be a composite structure - I'm unwrapping it
						CompositeDataSupport wrapper = (CompositeDataSupport) sStats;
						Object results = wrapper.get(sWrapperCompositeKey);
						if (TabularData.class.isAssignableFrom(results.getClass())) {
							TabularData activePackages = (TabularData) results;
							Iterator iter = activePackages.values().iterator();
							// max counts only accepted IDs, so skipped rows do not use up the
							// limit.
							while (iter.hasNext() && max > 0) {
								Object nextObj = iter.next();
								if (CompositeData.class.isAssignableFrom(nextObj.getClass())) {
									CompositeData activePackage = (CompositeData) nextObj;
									String childStoreID = (String) activePackage.get(sTabularKey);
									// Values containing a colon are skipped and not counted.
									if (childStoreID.indexOf(":") == -1) {
										childrenIDs.add(childStoreID);
										max--;
									}
								}
							}
						}
					}
				}
			}

		} catch (Exception e) {
			// Every exception is logged and swallowed; the caller gets whatever list was built so
			// far, or null.
			CogAdminLogger.getInstance().error("Looking up referring resource failed, letting it fall through, e is " + e.getMessage() );			
		}
		return childrenIDs;

	}
	/**
	 * Only the first configured property is used; it receives the full child list, with no limit,
	 * as its value.
	 */
	public void doIt(IContext context) throws BaseFaultType {
		PropertyType property = null;

		if (m_propertyList == null || m_propertyList.size() < 1) {
			CogAdminLogger.getInstance().error("No mbean properties are defined.");
			return;
		}
		
		property = (PropertyType)m_propertyList.get(0);
		
		property.setValue(getChildren(context, property.element, Integer.MAX_VALUE));
		
	}
}
