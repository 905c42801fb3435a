package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.COGAdminUtils;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.resource.datastores.actions.ContextCache;
import com.norbevia.admin.ws.cogadmin.v1_0.ActivityType;
import com.norbevia.admin.ws.cogadmin.v1_0.CancelInteractiveActivities;
import com.norbevia.admin.ws.cogadmin.v1_0.FilterType;
import com.norbevia.admin.ws.cogadmin.v1_0.FiltersType;
import com.norbevia.admin.ws.cogadmin.v1_0.GetInteractiveActivities;
import com.norbevia.admin.ws.cogadmin.v1_0.PageType;
import com.norbevia.admin.ws.cogadmin.v1_0.SortType;
import com.norbevia.admin.ws.cogadmin.v1_0.ThresholdBoundaryType;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cclcfgapi.CCLConfigurationException;
import com.norbevia.cclcfgapi.CCLConfigurationFactory;
import com.norbevia.cps.cache.CacheException;
import com.norbevia.cps.services.IContext;
import com.norbevia.cps.services.pagelet.objects.v1.types.Cookie;
import com.norbevia.pogo.monitoring.jmx.PogoMBeanServer;
import com.norbevia.pogo.monitoring.jmx.threshold.ThresholdManagerMBean;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.MBeanServerInvocationHandler;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.InvalidKeyException;
import javax.management.openmbean.TabularData;

/**
 * This class is designed to query JMX MBeans on supported WSDM resources,
 * fetching multiple attributes from each resource with a single MBean query.
 * <P>
 * While processing the MBeans, this class caches the metric results in the
 * request context for future use with less queries. It also handles threshold
 * actions, consolidated MBean queries and interactive activity requests.
 */
public class MBeanPropertiesHandler extends PropertiesHandler
{
  private static final String   TYPE_METRICHEALTH = "type=MetricHealth";
  private static final String   REGEX_TYPEMETRICS = "type=\\w*";
  
  /**
   * constructor, instantiate with property list
   * @param propertyList - the property list which consists of all the properties associated with this resource
   */
  public MBeanPropertiesHandler(ArrayList propertyList)
  {
    super(propertyList);
  }
  
  /**
   * default constructor
   */
  public MBeanPropertiesHandler()
  {
  }
  
  /**
   * Return a reference to the MBean server.
   * @return MBeanServer - a reference to the MBean server
   */
  private MBeanServer getMBeanServer()
  {
    try
    {
      return PogoMBeanServer.getInstance().getProxyMBeanServer();
    }
    catch(Exception e)
    {
      if ( CogAdminLogger.getInstance().isErrorEnabled() )
      {
        CogAdminLogger.getInstance().error("Could not get proxy mbean server.",e);
      }
    }
    // Any failure is logged and yields null, which doIt treats as nothing to do.
    return null;
  }
  
  private ThresholdManagerMBean getThresholdManager(MBeanServerConnection server) throws BaseFaultType
  {
    try
    {
      ObjectName objname = ObjectName.getInstance("com.norbevia:type=ThresholdManager");
      if (server == null)
      {
        return null;
      }
      // The proxy is created without contacting the server, so a missing ThresholdManager MBean
      // shows up only when a method is called. Passing false means the proxy does not implement
      // NotificationEmitter.
      return MBeanServerInvocationHandler.newProxyInstance(server, objname, ThresholdManagerMBean.class, false);
    }
    catch (MalformedObjectNameException e)
    {
      if (CogAdminLogger.getInstance().isErrorEnabled())
      {
        CogAdminLogger.getInstance().error("MBeanPropertiesHandler::getThresholdManager - unable to get threshold manager", e);
      }
      
      throw new BaseFaultType(e);
    }
  }
  
  /**
   * Create and invoke MBean queries.
   * @param context - the request context
   */
  @Override
  public void doIt(IContext context) throws BaseFaultType
  {
    //
    // validate arguments, log an error if no properties are defined.
    //
    if ((m_propertyList==null)||(m_propertyList.size()==0))
    {
      if ( CogAdminLogger.getInstance().isErrorEnabled() )
      {
        CogAdminLogger.getInstance().error("No mbean properties are defined.");
      }
      
      // With no properties there is nothing to query, and the method returns without setting any
      // value.
      return;
    }
    
    MBeanServer server = getMBeanServer();
    
    if (server == null)
    {
      if ( CogAdminLogger.getInstance().isErrorEnabled() )
      {
        CogAdminLogger.getInstance().error("Could not find mbean server.");
      }
      
      // Without a server the call returns quietly, and no property receives a value.
      return;
    }
    // getting/writing/clearing thresholds
    String sThresholdsCmd = (String)context.getProperty("thresholdAction");
    // Request kinds are checked in a fixed order: threshold action, consolidated query, get
    // activities, cancel activities, and only then the plain metric query. The first match
    // returns.
    if ((sThresholdsCmd != null) && (sThresholdsCmd.length()>0))
    {
      doThresholdActions(server, context, sThresholdsCmd);
      
      return;
    }
    //
    // new interface to query consolidated MBeans
    //
    String mbeanType = (String) context.getProperty("resourceMbeanType");
    if ((mbeanType!=null)&&(mbeanType.equals("consolidated")))
    {
      queryConsolidatedMBean(server, context);
      
      return;
    }
    //
    // new interface to query interactive activities
    //
    Object activitiesRequest = context.getProperty("getInteractiveActivitiesRequest");
    // This is an exact class comparison, so an instance of a subclass does not select this branch.
    if ((activitiesRequest != null)&&(GetInteractiveActivities.class == activitiesRequest.getClass()))
    {
      GetInteractiveActivities request = (GetInteractiveActivities) activitiesRequest;
      getInteractiveActivities(request, server, context);
      
      return;
    }
    
    activitiesRequest = context.getProperty("cancelInteractiveActivitiesRequest");
    if ((activitiesRequest != null)&&(CancelInteractiveActivities.class == activitiesRequest.getClass()))
    {
      CancelInteractiveActivities request = (CancelInteractiveActivities) activitiesRequest;
      cancelInteractiveActivities(request, server, context);
      
      return;
    }
    
    //
    // For each property in metadata, build a MBean query request
    // so for each set of MBeans (e.g. one per MetricSet/Metric), we
    // generate a query request for all attributes of interest in the
    // current property list. 
    //
    //
    int PROPS_PER_GRP = 20; // guestimate: on average we think each mbean has 20 attributes
    // Example: 45 properties give an initial capacity of 2. Fewer than 20 give 0, which HashMap
    // accepts.
    int NUM_OF_GROUPS = m_propertyList.size()/PROPS_PER_GRP;
    HashMap mbeanAttrsMap = new HashMap(NUM_OF_GROUPS); // make hashmap as small as possible
    HashMap mbeanHealthAttrsMap = new HashMap(NUM_OF_GROUPS); // make hashmap as small as possible
    for (int i=0; i<m_propertyList.size(); i++)
    {
      MBeanType mtype = (MBeanType) m_propertyList.get(i);
      String mbeanName = resolveMBeanObjectName(context, mtype);

      //
      // for same mbean, group all attributes/metrics together
      //
      // Note each mbean has a default attribute, which must be included in query
      //
      if ((mbeanName == null)||(mbeanName.length()==0))
      {
        continue; //----------------------- continue
      }
      ArrayList mbeanAttrList = null;
      if (mbeanAttrsMap.get(mbeanName) == null)
      {
        mbeanAttrList = new ArrayList(PROPS_PER_GRP); // guestimate: on average we think each mbean has 20 attributes
        mbeanAttrsMap.put(mbeanName, mbeanAttrList);
      }
      else
      {
        mbeanAttrList = (ArrayList) mbeanAttrsMap.get(mbeanName);
      }
      String mbeanValueAttrName = getMBeanValueAttrName(mtype);
      // The value attribute is listed once per MBean, even when several properties share that
      // MBean.
      if (mbeanAttrList.contains(mbeanValueAttrName) == false)
      {
        mbeanAttrList.add(mbeanValueAttrName);
      }
      HashMap attrsMap = mtype.getAttributeMap();
      Set attr_keys = attrsMap.keySet();
      Iterator it = attr_keys.iterator();
      
      while (it.hasNext())
      {
        String wsdmName = (String) it.next();
        if (wsdmName.equals("Health"))
        {
          //
          // Health on a metric is queried seperately,
          // so attributes can be batched for each MBeanType
          //
          ArrayList metricAttrHealthList = null;
          // Health entries are grouped under the MetricHealth form of the MBean name and ask for
          // the same value attribute there.
          String metricMBeanName = resolveHealthMBeanObjectName(context, mtype);
          if (mbeanHealthAttrsMap.get(metricMBeanName) == null)
          {
            metricAttrHealthList = new ArrayList(PROPS_PER_GRP);//guestimate 20 attrs per mbean
            mbeanHealthAttrsMap.put(metricMBeanName, metricAttrHealthList);
          }
          else
          {
            metricAttrHealthList = (ArrayList) mbeanHealthAttrsMap.get(metricMBeanName);
          }
          if (metricAttrHealthList.contains(mbeanValueAttrName) == false)
          {
            metricAttrHealthList.add(mbeanValueAttrName);
          }
        }
        else if (mbeanAttrList.contains(wsdmName) == false)
        {
          mbeanAttrList.add(wsdmName);
        }
      }
    }
    //
    // Execute individual MBean queries generated above. We do one query to
    // capture all attributes of interest for each mbean referenced by metadata.
    //
    // This method is EXCEPTION PRONE!!
    //
    String contextKey = mbeanAttrsMap.toString(); // any added/removed properties would alter this key.
    // The key is taken while the map values are still the attribute-name lists. getMetricsValue
    // replaces those lists with query results, so a key computed afterwards would differ. Two
    // calls in one request that ask for the same MBeans and attributes share the same entry.
    HashMap cachedMetricValues = (HashMap) ContextCache.getProperty(context, contextKey);
    
    if (cachedMetricValues == null)
    {
      getMetricsValue(mbeanAttrsMap, server);
      // The map stored here now holds AttributeList values keyed by MBean name. That is the shape
      // the publishing loop below reads when the cache is hit.
      ContextCache.setProperty(context, contextKey, mbeanAttrsMap);
    }
    else
    {
      mbeanAttrsMap = cachedMetricValues;
    }
    // Health values are never cached. They are queried on every call, even when the metric values
    // came from the cache.
    getMetricsValue(mbeanHealthAttrsMap, server);

    //
    // Now we can "publish" values to WSDM queries by iterating metadata.
    //
    // Note the attribute map of each MBeanType maps mbean attr names to WSDM
    // MetricType names. The query results are kept in a map containing key
    // mbeanName and AttributeList as value.
    //
    for (int i=0; i<m_propertyList.size(); i++)
    {
      MBeanType mtype = (MBeanType) m_propertyList.get(i);
      HashMap attrsMap = mtype.getAttributeMap();
      Set attr_keys = attrsMap.keySet();
      // Health is itself a key of attrsMap, so attrNum covers it.
      int attrNum = attr_keys.size() + 1; // include the default attribute.
      int count = 0;
      String mbeanName = resolveMBeanObjectName(context, mtype);
      
      if ((mbeanName != null)&&(mbeanName.length()!=0))
      {
        AttributeList metricValues = (AttributeList) mbeanAttrsMap.get(mbeanName);
        if (metricValues!=null)
        {
          String metricMbeanName = resolveHealthMBeanObjectName(context, mtype);
          AttributeList metricHealthValues = (AttributeList) mbeanHealthAttrsMap.get(metricMbeanName);
          // Values from an earlier call are cleared before the new ones are set.
          mtype.clearAttributeValueMap();
          String wsdmHealthName = (String) attrsMap.get("Health");
          if ((wsdmHealthName != null)&&(wsdmHealthName.length() > 0)&&(metricHealthValues!=null))
          {
            for (int m=0; m<metricHealthValues.size(); m++)
            {
              Attribute attr = (Attribute) metricHealthValues.get(m);
              String name = attr.getName();
              if ((name != null)&&(name.length() > 0)&&(name.equals(getMBeanValueAttrName(mtype))))
              {
	              mtype.setAttributeValueMap(wsdmHealthName, attr.getValue());
	              break;
              }
            }
            // Health counts once here whether or not a matching attribute was found.
            count++;
          }
          //
          // Each metricValue is an attribute returned by the query of this MBean.
          //
          for (int ii=0; ii<metricValues.size(); ii++)
          {
            Attribute attr = (Attribute) metricValues.get(ii);
            String name = attr.getName();
            
            if ((name != null)&&(name.length() > 0))
            {
              String mbeanValueAttrName = getMBeanValueAttrName(mtype);
              if (name.equals(mbeanValueAttrName))
              {
                //
                // set default attribute value IF it was queried.
                //
                mtype.setValue(getAttributeValue(context, attr, mtype));
                count++;
              }
              else if (!name.equals("Health"))
              {
                //
                // try to see if the name is one of the attributes need to be queried
                //
                String wsdmName = (String) attrsMap.get(name);
                //
                // For every AttributeValue returned from query of the named mbean,
                // if it is part of the deployment metadata, and NOT the WSDM default
                // Metric, then we route the query metrics to the WSDM.
                //
                if ((wsdmName != null)&&(wsdmName.length() > 0))
                {
                  // A WSDM name that already has a value is not overwritten by a later attribute.
                  if (mtype.getAttributes().get(wsdmName) == null)
                  {
                    mtype.setAttributeValueMap(wsdmName, attr.getValue());
                    count++;
                  }
                }
              }
            }
            // The loop stops early once the value attribute, Health and every mapped attribute
            // have been counted.
            if (count == attrNum)
            {
              break;
            }
          }
        }
      }
    } // for(...)
  } // doIt()
  
  /**
   * Check if mbean attribute value is a composite object (e.g. CompositeData
   * or TabularData), and extract specific name/value pair, if known for an
   * mbean. If not composite, simply return the attributeValue from MBean query.
   */
  private Object getAttributeValue(IContext context, Attribute attr, MBeanType mtype)
    throws CacheException
  {
    Object value = null;
    Object obj = attr.getValue();
    
    if ((obj != null)&&(CompositeData.class.isAssignableFrom(obj.getClass())))
    {
      CompositeData composite = (CompositeData)obj;
      String compositeKey = getMBeanValueCompositeKey(mtype);
      try
      {
        // getMBeanValueCompositeKey returns null in this class, and CompositeData.get rejects a
        // null key with IllegalArgumentException. The catch below leaves the result null unless a
        // subclass supplies a key.
        value = composite.get(compositeKey);
        if ((value != null)&&(TabularData.class.isAssignableFrom(value.getClass())))
        {
          TabularData table = (TabularData) value;
          String sTableKey = getMBeanValueTabularKey(context, mtype);
          String[] tableKey = { sTableKey};
          String columnId = null;
          try
          {
	        // TabularData.get takes the index values as an array, here a single key. If the row is
	        // missing or the lookup fails, value still refers to the TabularData itself, and that
	        // is returned.
	        CompositeData row = table.get(tableKey);
		    columnId = getMBeanValueCompositeKey2(mtype);
		    value = row.get(columnId);
          }
          catch (Exception ex)
          {
            if ( CogAdminLogger.getInstance().isDebugEnabled() )
            {
              CogAdminLogger.getInstance().debug("Unable to get composite value for mbean '"+mtype.getMBeanObjectName() +"', attrribute '"+mtype.getMBeanValueAttrName()+"', composite key '"+columnId+"'. Exception is "+ex.getMessage());
            }
          }
        }
      }
      catch(Exception e)
      {
        if ( CogAdminLogger.getInstance().isDebugEnabled() )
        {
          CogAdminLogger.getInstance().debug("Unable to get composite value for mbean '"+mtype.getMBeanObjectName() +"', attrribute '"+mtype.getMBeanValueAttrName()+"', composite key '"+compositeKey+"'. Exception is "+ e.getMessage());
        }
      }
    }
    else
    {
      value = obj;
    }
    return value;
  }

  /**
   * get interactive activiies based on request from activity service
   * @param request - request from activity service
   * @param server - mbean server
   * @param context - the request context
   */
  private void getInteractiveActivities(GetInteractiveActivities request, MBeanServer server, IContext context)
    throws BaseFaultType
  {
    String contentLocale = (String)context.getProperty("CONTENT_LOCALE");
    // The type strings must match the getDetails parameter order: request IDs, dispatcher names,
    // content locale, skip, max and passport. The Integer page values in params fill the int
    // slots.
    String signature[] = {"[Ljava.lang.String;", "[Ljava.lang.String;", "java.lang.String", "int", "int", "java.lang.String"};

    for (int i=0; i<m_propertyList.size(); i++)
    {
      MBeanType mtype = (MBeanType) m_propertyList.get(i);

      if (!mtype.getID().equals("InteractiveActivities"))
      {
        continue;
      }

      String mbeanObjName = getMBeanObjectName(mtype);
      String mbeanAttrName = (String)mtype.getMBeanValueAttrName();

      try
      {
        ObjectName objectName = ObjectName.getInstance(mbeanObjName);
        Object attribute = server.getAttribute(objectName, mbeanAttrName);

        if ((attribute==null)||(!CompositeData[].class.isAssignableFrom(attribute.getClass())))
        {
          if ( CogAdminLogger.getInstance().isErrorEnabled() )
          {
            CogAdminLogger.getInstance().error("The value on mbean '"+mbeanObjName+"', attribute '"+mbeanAttrName+"' is NULL or in invalid format.");
          }

          throw new BaseFaultType("error.interactiveactivities.general");
        }

        CompositeData[] activityList = (CompositeData[]) attribute;

        if ( CogAdminLogger.getInstance().isDebugEnabled() )
        {
          CogAdminLogger.getInstance().debug("Get value on mbean '"+mbeanObjName+"', attribute '"+mbeanAttrName+"': ");
          StringBuffer tempStr = new StringBuffer();
          for (int j=0; j<activityList.length; j++)
          {
            CompositeData data = activityList[j];
            tempStr.append(data.toString());
          }
          CogAdminLogger.getInstance().debug(tempStr.toString());
        }

        //
        // filters, sort, paging here
        //
        Object[] resultArray = preprocessInteractiveActivities(activityList, request, context);
        CompositeData[] resultActivityList = (CompositeData[]) resultArray[1];
        Object[] pageInfoArray = (Object[])resultArray[0];

        //
        // decide if we need to call getDetails() to get addition info like dispatcher name, etc.
        // call this method if resultActivityList is not null and not empty
        //
        if ((resultActivityList==null)||(resultActivityList.length==0))
        {
          //
          // need to set page result info in returned result list
          //
          resultArray[0] = genResultPageInfo(Integer.parseInt(pageInfoArray[0].toString()),
                                             Integer.parseInt(pageInfoArray[1].toString()),
                                             Long.parseLong(pageInfoArray[2].toString()));
          // With no activities left, slot 0 is replaced by a PageType built from the page info,
          // and slot 1 stays null.
          mtype.setValue(resultArray);
          return;
        }
        String[] reportIdList = new String[resultActivityList.length];
        String[] dispatcherList = new String[resultActivityList.length];
        // The two arrays are filled in step, so index j of both refers to the same activity.
        for (int j=0; j<resultActivityList.length; j++)
        {
          CompositeData data = resultActivityList[j];

          reportIdList[j] = (String)data.get("RequestID");
          dispatcherList[j] = (String)data.get("DispatcherName");
        }


        if ((reportIdList!=null)&&(reportIdList.length>0)&&(dispatcherList!=null)&&(dispatcherList.length>0))
        {
          Object params[] = new Object[6];
          params[0] = reportIdList;
          params[1] = dispatcherList;
          params[2] = contentLocale;
          params[3] = pageInfoArray[0];
          params[4] = pageInfoArray[1];
          params[5] = (String)context.getProperty("PASSPORT");

          try
          {
            CompositeData[] repDetails = (CompositeData[])server.invoke(objectName, "getDetails", params, signature);

            if ( CogAdminLogger.getInstance().isDebugEnabled() )
            {
              CogAdminLogger.getInstance().debug("Invoke getDetails on mbean '"+mbeanObjName+"', with param '"+params.toString()+", result:");
              StringBuffer tempStr = new StringBuffer();
              for (int j=0; j<repDetails.length; j++)
              {
                CompositeData data = repDetails[j];
                tempStr.append(data.toString());
              }
              CogAdminLogger.getInstance().debug(tempStr.toString());
            }

            //
            // postprocess data.
            //
            postprocessInteractiveActivities(resultArray, repDetails);
            mtype.setValue(resultArray);
          }
          catch(Exception e)
          {
            if ( CogAdminLogger.getInstance().isErrorEnabled() )
            {
              CogAdminLogger.getInstance().error("failed to invoke method 'getDetails' on mbean '"+mbeanObjName+"'",e);
            }
            throw new BaseFaultType("error.interactiveactivities.general", e);
          }
        }

        // Only the first property with ID "InteractiveActivities" is used.
        return;
      }
      catch(Exception e)
      {
        if ( CogAdminLogger.getInstance().isErrorEnabled() )
        {
          CogAdminLogger.getInstance().error("Could not get value on mbean '"+mbeanObjName+"', attribute '"+mbeanAttrName+"'",e);
        }
        // The BaseFaultType thrown inside the try block is also caught here and wrapped again
        // under the same message key.
        throw new BaseFaultType("error.interactiveactivities.general", e);
      }
    }

    // Reached only when no property has the ID "InteractiveActivities".
    if ( CogAdminLogger.getInstance().isErrorEnabled() )
    {
      CogAdminLogger.getInstance().error("The mbean property 'InteractiveActivities' is not specified for 'system' resource in metadata file.");
    }
    throw new BaseFaultType("error.interactiveactivities.general");
  }

  private CompositeData[] applyFiltersOnInteractiveActivities(CompositeData[] activityList, FilterType[] filterArray, ArrayList leftFilters, boolean excludeStatusFilter)
  {
    // Capacity example: 3 filters and 100 activities reserve 300 slots, although one filter at a
    // time adds at most 100.
    ArrayList resultList = new ArrayList(filterArray.length * activityList.length);

    for (int f=0; f < filterArray.length; f++)
    {
      FilterType ft = filterArray[f];
      String filterName = ft.getName();
      String filterValue = ft.getContent();

      if ((filterName != null)&&(filterName.length()>0)&&(filterValue != null))
      {
        // A value of "any", in any case, skips the filter.
        if (excludeStatusFilter && filterName.equals("Status"))
        {
          //
          // shall use later for status summary filter
          //
          leftFilters.add(ft);
        }
        else if (!filterValue.equalsIgnoreCase("any"))
        {
          boolean filterIsApplied = false;

          for (int j=0; j<activityList.length; j++)
          {
            CompositeData data = activityList[j];

            try
            {
              Object itemValue = data.get(filterName);
              String propValue = (itemValue!=null? itemValue.toString():null);

              // Matching compares the item's toString() case-insensitively; a null item never
              // matches.
              if ((propValue!=null)&&(propValue.equalsIgnoreCase(filterValue)))
              {
                //
                // OK, keep it
                //
                resultList.add(data);
              }
              filterIsApplied = true;
            }
            catch(InvalidKeyException e)
            {
              //
              // If invalid key, we assume its not applicable
              //
              filterIsApplied = false;
              // An activity without the filter key makes the whole filter inapplicable. Matches
              // gathered so far are discarded, and the list passes unchanged to the next filter.
              break;
            }
          }//for j

          // Filters apply one after another, each to the survivors of the previous one. A filter
          // that matches nothing ends filtering with null.
          if (filterIsApplied)
          {
            //
            // use the filtered return list
            //
            if (resultList.size()==0)
            {
              //
              // no results! We did apply the filter and got nothing.
              //
              return null;
            }

            activityList = new CompositeData[resultList.size()];
            resultList.toArray(activityList);
          }

          //
          // empty list for next filter
          //
          resultList.clear();
        }
      }
    }//for f

    return activityList;
  }

  private void applySortingOnInteractiveActivities(CompositeData[] activityList, GetInteractiveActivities request, IContext context)
  {
    Locale tLocale = MessagesManagerFacade.createLocale((String)context.getProperty("CONTENT_LOCALE"));
    SortType sort = request.getSort();
    String sortProp = sort.getContent();
    String sortOrder = sort.getOrder();

    // An empty or missing sort property leaves the list in its received order.
    if ((sortProp == null)||(sortProp.length()==0))
    {
      return;
    }

    boolean isSorted = false;
    Collator collator = Collator.getInstance(tLocale);
    TreeMap sortedMap = new TreeMap();
    for (int i=0; i<activityList.length; i++)
    {
      CompositeData data = activityList[i];
      try
      {
        Object item = data.get(sortProp); //name must be same as keys in activityList
        String sortedName = item.toString();
        // CollationKey is Comparable, so the TreeMap orders by the content locale's collation
        // rules rather than by raw character values.
        CollationKey key = collator.getCollationKey(sortedName);
        // activities sharing the same sort value are kept together
        ArrayList sameKeyList = (ArrayList) sortedMap.get(key);
        if (sameKeyList == null)
        {
          sameKeyList = new ArrayList();
          sortedMap.put(key, sameKeyList);
        }
        sameKeyList.add(data);
        isSorted = true;
      }
      catch(InvalidKeyException e)
      {
        // A missing sort key on any activity abandons the sort. The array keeps its received
        // order, even if earlier items were already grouped.
        isSorted = false;
        break;
      }
    }

    if (isSorted)
    {
      Iterator it = sortedMap.values().iterator();
      boolean isAscending = (sortOrder==null || !sortOrder.equalsIgnoreCase("descending"));
      // Descending order fills the array from the end, so activities with equal sort values also
      // come out reversed. Example: sort values b, a, b for x, y, z give y, x, z ascending and z,
      // x, y descending.
      int idx = (isAscending? 0 : activityList.length - 1);
      while (it.hasNext())
      {
        Iterator sameKeyIt = ((ArrayList) it.next()).iterator();
        while (sameKeyIt.hasNext())
        {
          CompositeData sortedData = (CompositeData) sameKeyIt.next();
          activityList[idx] = sortedData;
          if (isAscending)
          {
            idx++;
          }
          else
          {
            idx--;
          }
        }
      }
    }
  }

  /**
   * do filters, sort and paging preprocessing.
   * Return an array, where
   *   resultArray[0] contains pagination-related info (skipObjects, maxObjects, total count) - will be used to construct page information within reply, and content processing, e.g. dispatcher info
   *   resultArray[1] contains the list of activities to return to activity service
   *   resultArray[2] contains the status/counts gathered from the FIRST get activities call (e.g. running/scheduled/queued, etc)
   *
   */
  private Object[] preprocessInteractiveActivities(CompositeData[] activityList, GetInteractiveActivities request, IContext context)
  {
    Object[] resultArray = new Object[3];
    Object[] pageInfoArray = new Object[3];
    resultArray[0] = pageInfoArray;
    HashMap statusSummaryMap = new HashMap();
    resultArray[2] = statusSummaryMap;
    ArrayList leftFilters = new ArrayList();

    //
    // filters
    //
    if ((activityList != null) && activityList.length > 0)
    {
    FiltersType filters = request.getFilters();
    if (filters != null)
    {
      FilterType[] filterArray = filters.getFilter();

      if (filterArray!=null)
      {
        // Status filters are held back in leftFilters here and applied in a second pass.
        activityList = applyFiltersOnInteractiveActivities(activityList, filterArray, leftFilters, true);
        
        int lenBeforeStatusFilter = ((activityList != null)?(activityList.length):(0));
        // The summary is taken after the other filters but before the status filter, so it counts
        // every status among the matching activities. It is filled only when the request carries a
        // filter array; otherwise the map stays empty.
        if (lenBeforeStatusFilter > 0)
        {
          //
          // calculate the status summary after applying all filters (before status filter).
          //
          calculateStatusSummary(activityList, statusSummaryMap);

          //
          // Apply the left filters (e.g. status filter) if needed
          //
          if ((leftFilters != null)&&(leftFilters.size()>0))
          {
            FilterType[] statusFilterArray = new FilterType[leftFilters.size()];
            leftFilters.toArray(statusFilterArray);

            activityList = applyFiltersOnInteractiveActivities(activityList, statusFilterArray, new ArrayList(), false);
            if ((activityList != null)&&(activityList.length > 0)&&(activityList.length < lenBeforeStatusFilter))
            {
              // "filterOn" is recorded only when the status filter narrowed the list without
              // emptying it. Only the first status filter's value is stored, and
              // postprocessInteractiveActivities uses it to correct the counts.
              statusSummaryMap.put("filterOn", statusFilterArray[0].getContent());
            }
          } // if - apply status filters
        } // if - at least one activity
      } // if - filterArray
    }//if - fuilters
    }//if - at least one activity

    if ((activityList == null)||(activityList.length == 0))
    {
      //
      // If after filtering there are no activities, return now
      //
      pageInfoArray[0] = new Integer(0);
      pageInfoArray[1] = new Integer(0);
      pageInfoArray[2] = new Long(0);

      resultArray[1] = null; //no activities
      return resultArray;
    }

    //
    // sort
    //
    applySortingOnInteractiveActivities(activityList, request, context);

    //
    // paging
    //
    int maxObjects = activityList.length; // default: all
    int skipObjects = 0; // default 0 (skip none)

    PageType pinfo = request.getPageInfo();
    com.norbevia.admin.ws.cogadmin.v1_0.PropertyType[] pageProps = pinfo.getPageProperty();

    for(int pi=0; pi<pageProps.length; pi++)
    {
      com.norbevia.admin.ws.cogadmin.v1_0.PropertyType pageProp = pageProps[pi];
      String propName = pageProp.getName();
      String propValue = pageProp.getContent();

      if ((propName!=null)&&(propName.equalsIgnoreCase("maxObjects")))
      {
        try
        {
          maxObjects = Integer.parseInt(propValue);

          // A negative or unparseable maxObjects means all activities.
          if (maxObjects < 0)
          {
            maxObjects = activityList.length;
          }
        }
        catch(NumberFormatException e)
        {
          maxObjects = activityList.length;
        }
      }
      else if ((propName!=null)&&(propName.equalsIgnoreCase("skipObjects")))
      {
        try
        {
          //
          // When skipObjects is negative, it is shown as "skip the last ??? objects".
          // But since the activity list is in random order in CM, there is no way we
          // can find out which ones they are. Hence in this case we assume it is to
          // totalItemCount + skipObjects;
          //
          skipObjects = Integer.parseInt(propValue);
          if (skipObjects < 0)
          {
            // Example: with 10 activities, skipObjects -3 becomes 7, and -15 is clamped to 0.
            skipObjects = activityList.length + skipObjects;
            if (skipObjects < 0)
            {
              skipObjects = 0;
            }
          }
        }
        catch(NumberFormatException e)
        {
          skipObjects = 0;
        }
      }
    }

    //
    // Construct the list to return
    //
    pageInfoArray[0] = new Integer(skipObjects);
    pageInfoArray[1] = new Integer(maxObjects);
    pageInfoArray[2] = new Long(activityList.length);

    // The array itself is not sliced. Skip and max go to getDetails as page bounds, and only a
    // start at or beyond the end clears the list.
    if (skipObjects >= activityList.length)
    {
      resultArray[1] = null;
    }
    else
    {
      resultArray[1] = activityList;
    }
    
    return resultArray;
  }

  /**
   * generate the endIndex related attributes for the result list.
   */
  private PageType genResultPageInfo(int skipObjects, int maxObjects, long totalItems)
  {
    PageType resultPageInfo = new PageType();
    // With no items, every page property is zero and more is false.
    if (totalItems <= 0)
    {
      addPageProperty(resultPageInfo, "start", "0");
      addPageProperty(resultPageInfo, "end", "0");
      addPageProperty(resultPageInfo, "maxObjects", "0");
      addPageProperty(resultPageInfo, "more", "false");
    }
    else
    {
      // Examples with 25 items: skip 10 and max 10 give start 11, end 20, more true. Skip 0 and
      // max 50 give end 25 and maxObjects 25. Skip 30 gives start 31, maxObjects 0, more false.
      addPageProperty(resultPageInfo, "start", Integer.toString(skipObjects+1)); //1-based

      if (skipObjects >= totalItems)
      {
        //
        // if the requested start index is beyond the total item count, just return
        // a null list. Fill the requested info in page property list
        //
        addPageProperty(resultPageInfo, "end", Integer.toString(skipObjects+maxObjects)); //1-based
        addPageProperty(resultPageInfo, "maxObjects", "0");
        addPageProperty(resultPageInfo, "more", "false");
      }
      else if ((skipObjects == 0)&&(maxObjects >= totalItems))
      {
        //
        // if the request is for starting index 0, and the maxObjects >= total
        // item count, then we can return the total item count directly.
        //
        addPageProperty(resultPageInfo, "end", Long.toString(totalItems)); //1-based
        addPageProperty(resultPageInfo, "maxObjects", Long.toString(totalItems));
        addPageProperty(resultPageInfo, "more", "false");
      }
      else
      {
        //
        // regular way to calculate 'more' info
        //
        addPageProperty(resultPageInfo, "end", Integer.toString(skipObjects+maxObjects)); //1-based
        addPageProperty(resultPageInfo, "maxObjects", Integer.toString(maxObjects));
        addPageProperty(resultPageInfo, "more", ((skipObjects+maxObjects < totalItems)? "true":"false"));
      }
    }
    return resultPageInfo;
  }

  private void calculateStatusSummary(CompositeData[] activityList, HashMap statusSummaryMap)
  {
    if(activityList == null)
      return;

    // Counts are long[1] holders, so a repeated status increments in place. An empty or missing
    // Status counts under "unknown".
    for (int j=0; j<activityList.length; j++)
    {
      CompositeData data = activityList[j];
      String statusValue = null;

      try
      {
        statusValue = (String)data.get("Status"); // hardcoded key?
        if((statusValue == null)||(statusValue.length()==0))
        {
          //
          // just incase its not null, but empty value, or contains nothing.
          //
          statusValue = "unknown"; // I18N?
        }
      }
      catch(InvalidKeyException e)
      {
        statusValue = "unknown"; // I18N?
      }

      //
      // accumulate key <String>statusValue, value <long[] ref>
      //
      long[] count = (long[])statusSummaryMap.get(statusValue);
      if (count != null)
      {
        count[0]++;
      }
      else
      {
        count = new long[1];
        count[0] = 1;
        statusSummaryMap.put(statusValue, count);
      }
    }

    //
    // save total size
    //
    long[] total = new long[1];
    // "total" is the number of activities counted, stored alongside the per-status entries.
    total[0] = activityList.length;
    statusSummaryMap.put("total", total);
  }

  private CompositeData[] filterInteractiveActivities(CompositeData[] activityDetails) 
  {

    boolean isFilteringEnabled;
    try
    {
      String isEnabledStr = CCLConfigurationFactory.getInstance().getValue("COGADMIN.filterInteractiveActivitiesOfUnknownUsers", true);
      if(isEnabledStr != null && !"".equals(isEnabledStr))
      {
        // Only a case-insensitive "true" enables filtering; any other text disables it.
        isFilteringEnabled = Boolean.parseBoolean(isEnabledStr);
      }
      else
      {
        //default to false
        isFilteringEnabled = false;
      }
        
    }
    catch (CCLConfigurationException e)
    {
      // If the setting cannot be read, the details are returned unfiltered.
      CogAdminLogger.getInstance().error("Unable to read the advanced property " +
        		"'COGADMIN.filterInteractiveActivitiesOfUnknownUsers' from the configuration.", e);
      //default return
      return activityDetails;
    }
    
    if (isFilteringEnabled && activityDetails != null && activityDetails.length != 0)
    {
      ArrayList filteredActivities = new ArrayList();
      //the first element in the (composite data) array is the summary information. add to it the pruned array.
      //it is important to add this first, so that the indexes in the activity array are preserved for cmgetdetails
      CompositeData summary = activityDetails[0];
      filteredActivities.add(summary);
      
      // Index 0 is the summary and is kept unconditionally. Only entries whose UserName equals the
      // empty string are dropped, so a null UserName is kept.
      for (int i = 1; i < activityDetails.length; i++)
      {
        CompositeData activityDetail = activityDetails[i];
        
        if(!"".equals(activityDetail.get("UserName")))
        {
          filteredActivities.add(activityDetail);
        }
      }
      
      return (CompositeData[])filteredActivities.toArray(new CompositeData[filteredActivities.size()]);
    }
    else
    {
      return activityDetails;
    }
  }
  
  /**
   * postprocess result list received from server
   */
  private void postprocessInteractiveActivities(Object[] resultArray, CompositeData[] activityDetails)
  {
    //filter out the reports where the running user name is an empty string.
    //This means that the report has not been connected to or run for some reason
    activityDetails = filterInteractiveActivities(activityDetails);
    
    // Slot 2 ends up holding one of two types. It is this HashMap when a status filter was
    // recorded, otherwise the summary CompositeData from getDetails, which may be null.
    HashMap firstStatusSummaryMap = (HashMap)resultArray[2];
    CompositeData secondStatusSummaryMap = null;

    //
    // Set max result size reported
    //
    if ((activityDetails == null)||(activityDetails.length == 0))
    {
      resultArray[1] = null;
    }
    else
    {
      //
      // At this stage, the array kept from first server reply is overwritten.
      //
      secondStatusSummaryMap = activityDetails[0]; // CAUTION: since each new map had a different key scheme...
      // Element 0 of the getDetails reply is the summary, not an activity. It is moved out and its
      // slot set to null, so users of resultArray[1] read activities from index 1.
      activityDetails[0] = null; // cannot remove, stays the same...
      resultArray[1] = activityDetails;
    }

    //
    // Adjust status summary count if post filtering was applied
    //
    if ((firstStatusSummaryMap!=null)&&(firstStatusSummaryMap.get("filterOn")!=null))
    {
      String filterStatus = (String) firstStatusSummaryMap.get("filterOn");
      if (firstStatusSummaryMap.get(filterStatus) == null)
      {
        Iterator keyIt = firstStatusSummaryMap.keySet().iterator();
        while (keyIt.hasNext())
        {
          String key = (String) keyIt.next();
          if (!key.equals("filterOn") && key.equalsIgnoreCase(filterStatus))
          {
            filterStatus = key;
            break;
          }
        }
      }
      long[] statusSum1 = (long[])firstStatusSummaryMap.get(filterStatus);
      long statusSum2 = 0;
      if ((secondStatusSummaryMap!=null)&&(secondStatusSummaryMap.get(filterStatus)!= null))
      {
        Long fValue = (Long) (secondStatusSummaryMap.get(filterStatus));
        statusSum2 = fValue.intValue();
      }
      // Example: the first summary has 8 "running" and a total of 20, and getDetails reports 5
      // running. Then diff is 3 and the summary becomes running 5, total 17. A second count at or
      // above the first leaves both values unchanged.
      long diff = (statusSum1[0] - statusSum2);
      if (diff > 0)
      {
        //
        // More activities were returned then needed, so reduce them
        //
        statusSum1[0] = statusSum2;
        long[] totalNum = (long[]) firstStatusSummaryMap.get("total");
        totalNum[0] -= diff;
      }
      
      //
      // Remove tracking for reduced count
      //
      firstStatusSummaryMap.remove("filterOn");
      
      //
      // Return updated summary count
      //
      resultArray[2] = firstStatusSummaryMap;
    }
    else
    {
      //
      // No change made
      //
      resultArray[2] = secondStatusSummaryMap;
    }

    //
    // Generate the page property list for activity service response
    //
    Object[] pageInfoArray = (Object[]) resultArray[0];

    long finalTotalItems = 0;  // default if 0 result
    if ((secondStatusSummaryMap!=null)&&(secondStatusSummaryMap.get("total")!=null))
    {
      finalTotalItems = ((Long)secondStatusSummaryMap.get("total")).longValue();
    }
    // Subtracting one drops the summary slot. A reply holding only the summary yields a page
    // length of 0.
    int finalCurPageLen = ((activityDetails!=null && activityDetails.length > 1)?(activityDetails.length - 1):(0));// -1 for the returned report detail
    PageType resultPageInfo = genResultPageInfo(((Integer)pageInfoArray[0]).intValue(), finalCurPageLen,
                                                finalTotalItems);
    resultArray[0] = resultPageInfo;
  }

  private void addPageProperty(PageType pageInfo, String propName,
                               String propValue)
  {
    com.norbevia.admin.ws.cogadmin.v1_0.PropertyType resultPageProperty = new com.norbevia.admin.ws.cogadmin.v1_0.PropertyType();
    resultPageProperty.setName(propName);
    resultPageProperty.setContent(propValue);
    pageInfo.addPageProperty(resultPageProperty);
  }

  /**
   * cancel interactive activities
   */
  private void cancelInteractiveActivities(CancelInteractiveActivities request, MBeanServer server, IContext context)
    throws BaseFaultType
  {
    ActivityType activities[] = request.getActivity();
    ArrayList dispatcherList = new ArrayList(activities != null ? activities.length : 0);
    ArrayList reportIdList = new ArrayList(activities != null ? activities.length : 0);
    //
    // Filter out the activities with invalid info
    //
    if ((activities!=null)&&(activities.length>0))
    {
      for (int a=0; a<activities.length; a++)
      {
        ActivityType act = activities[a];

        if (act != null)
        {
          com.norbevia.admin.ws.cogadmin.v1_0.PropertyType[] properties = act.getProperty();

          // An activity needs at least two properties before it is queued for cancellation. It
          // also needs both RequestID and DispatcherName, matched case-insensitively, with the
          // last occurrence winning.
          if ((properties==null)||(properties.length<2))
          {
            //
            // invalid properties, skip this one
            //
            continue;
          }

          String reportId = null;
          String dispPath = null;
          for (int p=0; p<properties.length; p++)
          {
            com.norbevia.admin.ws.cogadmin.v1_0.PropertyType prop = properties[p];

            String name = prop.getName();
            String value = prop.getContent();

            if((name != null)&&(name.length()>0))
            {
              if (name.equalsIgnoreCase("RequestID"))
              {
                reportId = value;
              }
              else if (name.equalsIgnoreCase("DispatcherName"))
              {
                dispPath = value;
              }
            }
          } // for p

          if ((reportId != null)&&(dispPath != null))
          {
            // Both lists grow together, so their indexes stay aligned for cancelReports.
            reportIdList.add(reportId);
            dispatcherList.add(dispPath);
          }
        } // if act
      } // for a
    }// if activities

    if ((reportIdList.size()>0)&&(dispatcherList.size()>0))
    {
      String[] reportIds = new String[reportIdList.size()];
      reportIdList.toArray(reportIds);
      String[] dispatchers = new String[dispatcherList.size()];
      dispatcherList.toArray(dispatchers);
      String contentLocale = (String)context.getProperty("CONTENT_LOCALE");
      // The order matches cancelReports: request IDs, dispatchers, passport string and content
      // locale.
      String signature[] = {"[Ljava.lang.String;", "[Ljava.lang.String;", "java.lang.String", "java.lang.String"};

      for (int i=0; i<m_propertyList.size(); i++)
      {
        MBeanType mtype = (MBeanType) m_propertyList.get(i);

        if (!mtype.getID().equals("InteractiveActivities"))
        {
          continue;
        }

        String mbeanObjName = getMBeanObjectName(mtype);

        try
        {
          ObjectName objectName = ObjectName.getInstance(mbeanObjName);
          Object[] params = new Object[4];
          params[0] = reportIds;
          params[1] = dispatchers;
          Cookie[] cookies = (Cookie[]) context.getProperty("COOKIES");
          String userCapabilitiesValue = "";
          for (int j=0; j<cookies.length; j++)
          {
            Cookie cookie = cookies[j];
            if (cookie.getName().equals("userCapabilities"))
            {
               userCapabilitiesValue = cookie.getContent();
               break;
            }
          }
          // The passport and the userCapabilities cookie value are joined with "#". Without that
          // cookie, the part after "#" is empty.
          params[2] = ((String) context.getProperty("PASSPORT")) + "#" + userCapabilitiesValue;          
          params[3] = contentLocale;

          String[] results = (String[])server.invoke(objectName, "cancelReports", params, signature);

          Object[] responses = new Object[3];
          responses[0] = reportIds;
          responses[1] = dispatchers;
          responses[2] = results;
          // The value holds the request IDs, the dispatchers and the per-request results, in that
          // order.
          mtype.setValue(responses);

          return;
        }
        catch(Exception e)
        {
          if ( CogAdminLogger.getInstance().isErrorEnabled() )
          {
            CogAdminLogger.getInstance().error("failed to invoke method 'cancelReports' on mbean '"+mbeanObjName+"'",e);
          }
          throw new BaseFaultType("error.interactiveactivities.cancel.general", e);
        }
      }
    }

    if ( CogAdminLogger.getInstance().isErrorEnabled() )
    {
      CogAdminLogger.getInstance().error("No valid interactive activities are specified in the request, or no interactiveActivities property is found for system");
    }
    throw new BaseFaultType("error.interactiveactivities.cancel.general");
  }

  /**
   * Return value for MBean attribute name.
   * @param mtype - the MBean type which contains information about the specified MBean
   * @return String - String of the MBean attribute name
   */
  protected String getMBeanValueAttrName(MBeanType mtype)
  {
    return (String)(mtype.getMBeanValueAttrName());
  }

  /**
   * Return value for composite key.
   * @param mtype - the MBean type which contains information about the specified MBean
   * @return String - String of the composite key
   */
  protected String getMBeanValueCompositeKey(MBeanType mtype)
  {
    return null;
  }
  
  /**
   * Return value for composite key 2.
   * @return String - String of the composite key
   */
  protected String getMBeanValueCompositeKey2(MBeanType mtype)
  {
	return null;
  }

  /**
   * Return value for the key used to retrieve values from the the tabular data section of the MBean response.
   * @return String - String of the tabular key
   */
  protected String getMBeanValueTabularKey(IContext context, MBeanType mtype)
  {
	return null;
  }

  /**
   * Uses the pattern passed in by the client connection object to resolve a mbean object name for server querying. The pattern is inserted into the object name in place of the substring #MBeanNamePattern#.
   * 
   * Overriding this method will allow a mbean object name to be constructed from something other than the pattern passed in.
   * @param context - the request context for the client connection. Additional information can be pulled from this for possible object name building.
   * @param mtype - the MBeanType
   */  
  protected String resolveMBeanObjectName(IContext context, MBeanType mtype)
  {
    String sObjName = getMBeanObjectName(mtype);
    String mbeanNamePattern = (String) context.getProperty("resourceMbeanPattern");
    
    // The pattern is the replacement argument of replaceAll, where '$' and '\' have special
    // meaning, so it goes through COGAdminUtils.RegexEncode first.
    return sObjName.replaceAll("#MBeanNamePattern#", COGAdminUtils.RegexEncode(mbeanNamePattern));
  }

  /**
   * resolve health mbean object name.
   * @param context - the request context
   * @param mtype - the MBeanType
   * @return name of the metric health mbean.
   */
  protected String resolveHealthMBeanObjectName(IContext context, MBeanType mtype)
  {
    String mbeanName = resolveMBeanObjectName(context, mtype);
    // Every "type=<word>" in the resolved name becomes "type=MetricHealth". For example,
    // "com.norbevia:type=Metric,name=X" turns into "com.norbevia:type=MetricHealth,name=X".
    return mbeanName.replaceAll(REGEX_TYPEMETRICS, TYPE_METRICHEALTH);
  }
  
  /**
   * Return the MBeanObjectName associated with the MBeanType parameter.
   * @param mtype - the MBeanType
   * @return String of the MBeanObjectName
   */  
  protected String getMBeanObjectName(MBeanType mtype)
  {
    return mtype.getMBeanObjectName();
  }
  
  /**
   * Execute individual MBean queries generated for each set of MBeans (e.g. one set per MetricSet/Metric). Do one query to
   * capture all attributes of interest for each mbean referenced by metadata. Update the given param with fetched values.
   * @param mbeanMap - the map of mbeans to their attributes whose values need to be fetched
   * @param server - the MBeanServer
   */  
  private void getMetricsValue(HashMap mbeanMap, MBeanServer server)
  {
    //
    // Values of existing keys are replaced while iterating; no keys are added or removed.
    //
    Iterator it = mbeanMap.entrySet().iterator();
    while (it.hasNext())
    {
      Map.Entry entry = (Map.Entry) it.next();
      String key = (String) entry.getKey();
      ArrayList mbeanAttrList = (ArrayList) entry.getValue();
      
      if ((mbeanAttrList != null)&&(mbeanAttrList.size() > 0))
      {
        AttributeList metricValues = queryMBean(server, key, mbeanAttrList);
        
        //
        // add the value pairs into cache for WSDM publishing
        //
        mbeanMap.put(key, metricValues);
      }
      else
      {
        // An empty attribute list maps to null, which the publishing loop skips.
        mbeanMap.put(key, null);
      }
    }
  }
  
  /**
   * Return AttributeList of values for MBean query across the list provided
   * @param server - the MBeanServer to perform the query on
   * @param mbeanName - String of the MBean name to execute the query on
   * @param mbeanAttrList - ArrayList of MBean attributes to fetch
   * @return AttributeList - the AttributeList of the MBean query result attributes
   */
  static public AttributeList queryMBean(MBeanServer server, String mbeanName, ArrayList mbeanAttrList)
  {
    if (CogAdminLogger.getInstance().isDebugEnabled())
    {
      CogAdminLogger.getInstance().debug("Entered method queryMBean(server = '" + server + "', mbeanName = '" + mbeanName + "', mbeanAttrList = '" + mbeanAttrList + "')");
    }

    if ((server == null)||(mbeanName == null)||(mbeanName.length()==0)||(mbeanAttrList==null)||(mbeanAttrList.size()==0))
    {
      if ( CogAdminLogger.getInstance().isErrorEnabled() )
      {
        CogAdminLogger.getInstance().error("queryMBean() - invalid input argument(s), returning now.");
      }

      // Every failure path returns null, and callers treat a null list as no values.
      return null;
    }

    AttributeList values = null;
    Set names = null;
    ObjectName objectName = null;
    String[] mbeanAttrs = new String[mbeanAttrList.size()];
    mbeanAttrList.toArray(mbeanAttrs);
    
    try
    {
      ObjectName scope = new ObjectName(mbeanName);
      names = server.queryNames(scope, null);
    }
    catch(MalformedObjectNameException e)
    {
      if (CogAdminLogger.getInstance().isErrorEnabled())
      {
        CogAdminLogger.getInstance().error("Could not find mbean '"+mbeanName+"'",e);
      }
      return null;
    }
    catch(Exception e)
    {
      if (CogAdminLogger.getInstance().isErrorEnabled())
      {
        CogAdminLogger.getInstance().error("Could not find mbean '"+mbeanName+"'",e);
      }
      return null;
    }
    
    if((names != null)&&(names.size() > 0)) // should always be the size at least 1, unless AS fails!
    {
      // queryNames treats the name as a pattern. When several MBeans match, only the first
      // returned by the set's iterator is read.
      objectName = (ObjectName) names.iterator().next();

      try
      {
        // getAttributes returns only the attributes it could read. Unknown or unreadable names are
        // left out of the list rather than failing the call.
        values = server.getAttributes(objectName, mbeanAttrs);
      }
      catch(InstanceNotFoundException e)
      {
        if ( CogAdminLogger.getInstance().isErrorEnabled() )
        {
          CogAdminLogger.getInstance().error("server.getAttributes(objectName = '"+objectName+"' , mbeanAttrs = '"+mbeanAttrList+"') threw an exception.",e);
        }
        return null;
      }
      catch(ReflectionException e)
      {
        if ( CogAdminLogger.getInstance().isErrorEnabled() )
        {
          CogAdminLogger.getInstance().error("server.getAttributes(objectName = '"+objectName+"' , mbeanAttrs = '"+mbeanAttrList+"') threw an exception.",e);
        }
        return null;
      }
      catch(Exception e)
      {
        if ( CogAdminLogger.getInstance().isErrorEnabled() )
        {
          CogAdminLogger.getInstance().error("server.getAttributes(objectName = '"+objectName+"' , mbeanAttrs = '"+mbeanAttrList+"') threw an exception.",e);
        }
        return null;
      }
    }
    
    if ((values == null)&&(CogAdminLogger.getInstance().isWarnEnabled()))
    {
      //
      // if values not null, we assume at least some of the attributes were found.
      //
      if (names.size()==0)
      {
        CogAdminLogger.getInstance().warn("server.queryNames(mbeanName = '"+mbeanName+"') returned an empty set, i.e. server was unable to locate the mbean.");
      }
      else
      {
        CogAdminLogger.getInstance().warn("server.getAttributes(objectName = '"+objectName+"' , mbeanAttrList = '"+mbeanAttrList+"') returned null, i.e. the attributes could not be found for this mbean.");
      }
    }
    
    //
    // return MBean value for attribute, format unknown or defined by Norbevia.
    //
    return values; 
  }
  
  /**
   * Writes/Clears/Reads a threshold on the ThresholdManager MBean of a specified WSDM Metric. 
   * Accepts threshold info from the current context.
   * @param server - the MBeanServer
   * @param context - the request context. Threshold info for the metric resides in this context
   * @param sThresholdsCmd - the threshold command that needs to be performed (can be read/write/clear)
   */
  private void doThresholdActions(MBeanServer server, IContext context, String sThresholdsCmd) throws BaseFaultType
  {
    try 
    {     
      ThresholdManagerMBean thMgr = getThresholdManager(server);
      // getThresholdManager returns null only for a null server.
      if (thMgr == null)
      {
        throw new BaseFaultType("error.threshold."+sThresholdsCmd+".general");
      }
      
      //
      // perform the threshold command for each mbean in list.
      //
      for(int m=0; m<m_propertyList.size(); m++)
      {
        MBeanType mtype = (MBeanType) m_propertyList.get(m);
        String mbeanName = resolveMBeanObjectName(context, mtype);
        String sAttrName = getMBeanValueAttrName(mtype);    
        // One property with an empty MBean name or value attribute aborts the command for all
        // remaining properties. Properties already processed keep their changes.
        if ((mbeanName == null)||(mbeanName.length() <= 0)||(sAttrName == null)||(sAttrName.length() <=0))
        {
          if ( CogAdminLogger.getInstance().isErrorEnabled() )
          {
            CogAdminLogger.getInstance().error("Invalid mbean name or attribute name. Either null or empty value.");
          }
          
          throw new BaseFaultType("error.threshold."+sThresholdsCmd+".general");
        }
          
        // A command other than write, read or clear still validates each name but performs
        // nothing.
        if (sThresholdsCmd.equals("write"))
        {
		  //
          // set thresholds passed in from writeThreshold request
          //
          ThresholdBoundaryType upper_poor = (ThresholdBoundaryType)(context.getProperty("thresholdUpperPoor"));
          ThresholdBoundaryType upper_avr = (ThresholdBoundaryType)(context.getProperty("thresholdUpperAverage"));
          ThresholdBoundaryType lower_poor = (ThresholdBoundaryType)(context.getProperty("thresholdLowerPoor"));
          ThresholdBoundaryType lower_avr = (ThresholdBoundaryType)(context.getProperty("thresholdLowerAverage"));
          if (upper_poor == null || upper_avr == null || lower_poor == null || lower_avr == null)
          {
            if ( CogAdminLogger.getInstance().isErrorEnabled() )
            {
              CogAdminLogger.getInstance().error("The thresholds passed in from writeThreshold request are not valid, either null or empty value.");
            }
            
            throw new BaseFaultType("error.threshold.write.invalidrequest");
          }
          
          if ( CogAdminLogger.getInstance().isDebugEnabled() )
          {
            CogAdminLogger.getInstance().debug("Calling com.norbevia.pogo.monitoring.jmx.threshold.ThresholdManagerMBean::writeThreshold(" 
                + mbeanName+", " +sAttrName+", "+
                upper_poor.getContent() +", "+ upper_poor.getExclusive() +", "+
                upper_avr.getContent() +", "+ upper_avr.getExclusive() +", "+
                lower_avr.getContent()+", "+lower_avr.getExclusive()+", "+
                lower_poor.getContent()+", "+lower_poor.getExclusive() +")");
          }
          
          // Boundaries run from upper poor down to lower poor, so the lower average pair is passed
          // before the lower poor pair.
          thMgr.writeThreshold
              (mbeanName, sAttrName,
               upper_poor.getContent(), upper_poor.getExclusive(),
               upper_avr.getContent(), upper_avr.getExclusive(),
               lower_avr.getContent(), lower_avr.getExclusive(), 
               lower_poor.getContent(), lower_poor.getExclusive());
        }      
        else if ( sThresholdsCmd.equals("read") )
        {
          if ( CogAdminLogger.getInstance().isDebugEnabled() )
          {
            CogAdminLogger.getInstance().debug("Calling com.norbevia.pogo.monitoring.jmx.threshold.ThresholdManagerMBean::readThreshold("
                + mbeanName + ", " + sAttrName + ")");
          }
          
          //
          // In a read operation, thresholds are not passed in from request. instead we read a threshold
          // for that metric from the specified resource's thresholdManagerMBean.
          //
          CompositeData thresholds = thMgr.readThreshold(mbeanName, sAttrName);
          
          if ( CogAdminLogger.getInstance().isDebugEnabled() )
          {
            CogAdminLogger.getInstance().debug("Return value is: " 
                + ((thresholds == null) ? "null" : thresholds.toString()));
          }
          
          //
          //Set the thresholds for this metric (on this resource) as the value
          //
          mtype.setValue(thresholds);        
        }
        else if (sThresholdsCmd.equals("clear"))
        {
          if ( CogAdminLogger.getInstance().isDebugEnabled() )
          {
            CogAdminLogger.getInstance().debug("Calling com.norbevia.pogo.monitoring.jmx.threshold.ThresholdManagerMBean::clearThreshold(" 
                  + mbeanName+", " +sAttrName+")");
          }
          
          thMgr.clearThreshold(mbeanName, sAttrName);
        }
	  }//for
    }
    catch (Exception e)
    {
      if ( CogAdminLogger.getInstance().isErrorEnabled() )
      {
        CogAdminLogger.getInstance().error("Error performing threshold command: "+sThresholdsCmd+". e is "+e.getMessage());
      }
      
      // Faults thrown inside the try, including the ones above, are wrapped again under
      // "error.threshold.<command>.general". The write branch's invalidrequest key therefore
      // reaches the caller only as the cause.
      throw new BaseFaultType("error.threshold."+sThresholdsCmd+".general", e);
    }
  }
  
  /**
   * Query a consolidated MBean. Depending on the resource type, the health and operational
   * status are read from the service MBeans (dispatcher) or from the consolidated server MBeans,
   * and all attributes of the queried MBean are set as the value of the matching property.
   */
  private void queryConsolidatedMBean(MBeanServer server, IContext context)
  {
  	String mbeanNamePattern = COGAdminUtils.RegexEncode((String) context.getProperty("resourceMbeanPattern"));
	String healthMBeanName = "";
	String statusMBeanName = "";
    String resourceType = (String) context.getProperty("cmResourceType");
    // Dispatcher resources read ServiceHealth and ServiceOperationalStatus. Any other or missing
    // type reads the consolidated server MBeans.
    if ((resourceType != null) && (resourceType.equals("dispatcher"))){
        healthMBeanName = "com.norbevia:type=ServiceHealth,#MBeanNamePattern#".replaceAll(
                       "#MBeanNamePattern#",mbeanNamePattern);
        statusMBeanName = "com.norbevia:type=ServiceOperationalStatus,#MBeanNamePattern#".replaceAll(
                       "#MBeanNamePattern#",mbeanNamePattern);
    } else {
        healthMBeanName = "com.norbevia:type=ConsolidatedServerHealth,#MBeanNamePattern#".replaceAll(
                                           "#MBeanNamePattern#",mbeanNamePattern);
        statusMBeanName = "com.norbevia:type=ConsolidatedOperationalStatus,#MBeanNamePattern#".replaceAll(
                                           "#MBeanNamePattern#",mbeanNamePattern);
    }
  	ArrayList mbeanAttrList = new ArrayList();
  	mbeanAttrList.add("*");
  		
  	for (int i=0; i<m_propertyList.size(); i++)
    {
      MBeanType mtype = (MBeanType) m_propertyList.get(i);
      String mbeanValueAttrName = getMBeanValueAttrName(mtype);
	  // Properties whose value attribute is neither Health nor OperationalStatus are left unset.
	  // Each matching property issues its own query.
	  if(mbeanValueAttrName.equals("Health")){  
      	AttributeList metricValues = queryMBean(server, healthMBeanName, mbeanAttrList);
      	mtype.setValue(metricValues);
	  }
      else if(mbeanValueAttrName.equals("OperationalStatus")){  
	    AttributeList metricValues = queryMBean(server, statusMBeanName, mbeanAttrList);
	    mtype.setValue(metricValues);
	  }
  	}
  }
  
}
