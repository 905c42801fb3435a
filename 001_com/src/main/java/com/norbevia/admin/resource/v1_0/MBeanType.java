/*
 * Carries the configuration of one MBean-backed resource property: its name, handler name, object
 * name and value attribute name. It also keeps a map from JMX attribute names to display names and
 * a map of fetched attribute values. Date values are stored as UTC timestamp strings produced by
 * one formatter shared across all instances. clone and copy carry over the configuration and the
 * name mapping, but not the fetched values or m_value.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.ResourcePropertiesRetriever;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.v1_0.intf.IResourceProperty;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.dom4j.Element;

public class MBeanType extends Constants implements Serializable, IResourceProperty {
	private static final long serialVersionUID = 1L;
	
    /**
     * SimpleDateFormat is not thread-safe, so every use of this shared instance synchronizes on
     * it.
     */
    private static SimpleDateFormat m_formatter = 
	new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");;

	protected String m_sName;
	private String m_sHandlerName;
	private String m_sMBeanObjectName;
	private String m_sMBeanValueAttrName;
	
	public MBeanType() {
		this(null);
	}
	
	public MBeanType(String name) {
		initialize();
        // Each construction sets the shared formatter to GMT, so the literal 'Z' suffix in the
        // pattern matches the zone actually used.
        synchronized (m_formatter) {
            m_formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
		m_sName = name;
	}

	/**
	 * Keyed by JMX attribute name, with the display name as the value.
	 */
	private HashMap m_lAttributeMap = new HashMap<String, String>();
	private	HashMap m_lAttributeValueMap = new HashMap<String, String>();
	private boolean m_bIsComplexValue = false;
	private Object  m_value = null;
	
	/**
	 * Empty hook called from the constructor before the name is assigned.
	 */
	public void initialize() {
	}
	
	public Object getID() {
		return m_sName;
	}

	/**
	 * An Element is resolved to a name through ResourcePropertiesRetriever; any other non-String
	 * argument fails the String cast.
	 */
	public void setID(Object id) {
		if (id instanceof Element) {
			m_sName = ResourcePropertiesRetriever.getName((Element)id);
		} else {
			m_sName = (String)id;
		}
	} 
	
	public String getMBeanObjectName() {
		return m_sMBeanObjectName;
	}
	public void setMBeanObjectName(String objName) {
		m_sMBeanObjectName = objName;
	}
	
	public Object getMBeanValueAttrName() {
		return m_sMBeanValueAttrName;
	}
	public void setMBeanValueAttrName(String valueAttrName) {
		m_sMBeanValueAttrName = valueAttrName;
	}
		
	public HashMap getAttributeMap() {
		return m_lAttributeMap;
	}
	public HashMap getAttributes() {
		return m_lAttributeValueMap;
	}

	/**
	 * Arguments arrive as display name then JMX name, but are stored JMX name to display name.
	 * Null or empty values on either side are silently ignored.
	 */
	public void setAttributeMap(String dispName, String jmxName) {
		if (dispName != null && jmxName != null && dispName.length() > 0 && jmxName.length() > 0) {
			m_lAttributeMap.put(jmxName, dispName);
		}
	}
	
	/**
	 * A non-empty name needs a non-null value, since its class is checked. The match is exact, so
	 * only java.util.Date itself is formatted: the epoch becomes "1970-01-01T00:00:00.000Z", while
	 * Date subclasses are stored unchanged.
	 */
	public void setAttributeValueMap(String name, Object value) {
		if (name != null && name.length() > 0) {

		    if (Date.class == value.getClass()) {
		    	String sDate = formatDateTime((Date) value);
		        m_lAttributeValueMap.put(name, sDate);		    			        	
		    } else {
		    	m_lAttributeValueMap.put(name, value);
		    }			
		}	
	}
	public void clearAttributeValueMap() {
		m_lAttributeValueMap.clear();
	}
	/**
	 * Accepts units but keeps nothing.
	 */
	public void setUnits(String units) {
	}
	
	public Object getValue() {
		return m_value;
	}
	public void setValue(Object value) {
		this.m_value = value;
	}

	public String getHandlerName() {
		return m_sHandlerName;
	}

	public void setHandlerName(String handlerName) {
		this.m_sHandlerName = handlerName;
	}

	public boolean isComplexValue() {
		return m_bIsComplexValue;
	}

	public void setComplexValue(boolean complexValue) {
		this.m_bIsComplexValue = complexValue;
	}
    
    /**
     * Returns an empty string when formatting throws; the failure is logged with this property's
     * ID.
     */
    protected String formatDateTime(Date value)  {
    	String dateStr = "";
        try {
            synchronized (m_formatter) {
                dateStr = m_formatter.format(value);
            }
        } catch (Exception e) {
			CogAdminLogger.getInstance().error("MBeanType::formatDateTime - name: " + getID(), e);
        }
        
        return dateStr;
    }
    
    public Object clone() {
    	MBeanType resObj = new MBeanType(m_sName);
    	copy(resObj);
    	return resObj;
    }
    
    /**
     * Fills the target only when it is an MBeanType; any other object is returned untouched. The
     * attribute value map and m_value are not copied, so a copy starts with no fetched data.
     */
    protected Object copy(Object obj) {
    	if (obj instanceof MBeanType) {
    		MBeanType mBeanType = (MBeanType)obj;
    		mBeanType.setID(m_sName);
    		mBeanType.setMBeanObjectName(m_sMBeanObjectName);
    		mBeanType.setComplexValue(m_bIsComplexValue);
    		mBeanType.setHandlerName(m_sHandlerName);
    		
    		  // Get a set of the entries
    	      Set entrySet = m_lAttributeMap.entrySet();
    	      // Get an iterator
    	      Iterator iter = entrySet.iterator();
    	      while(iter.hasNext()) {
    	        Map.Entry entry = (Map.Entry) iter.next();
    	        // The stored entry is key JMX name and value display name, so the arguments are
    	        // swapped back into setAttributeMap's display-then-JMX order.
    	        mBeanType.setAttributeMap(entry.getValue().toString(), entry.getKey().toString());
    	      }

    		mBeanType.setMBeanValueAttrName(m_sMBeanValueAttrName);    		
    	}
    	return obj;
    }
}
