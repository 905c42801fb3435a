/*
 * Loads string properties from XML and looks them up by key. loadFromXML walks each
 * /properties/entry element and stores its key attribute with its element text in the shared
 * hashtable. getProperty reads from that same table, so a lookup sees only what was loaded before
 * it.
 */
package com.norbevia.admin.j2html.portal.producer.common;

import com.norbevia.portal.xml.stream.PathIterator;

import java.util.Hashtable;

import javax.xml.stream.XMLStreamReader;

public class XMLProperties {	
	public void loadFromXML(XMLStreamReader reader) 
	throws InvalidXMLPropertiesFormatException
	{
		loadFromXML(reader, true);
	}	
	
	public void loadFromXML(XMLStreamReader reader, boolean clearEntries) 
	throws InvalidXMLPropertiesFormatException
	{
		String key;
		
		// With clearEntries false, new entries merge into the existing table, and keys from
		// earlier loads still count as duplicates.
		if (clearEntries)
		{
			properties.clear();
		}
		
		PathIterator pathIter = new PathIterator(reader, new String[]{"/properties/entry"});
		int index;
		
		try
		{
			while ((index = pathIter.moveToNextPath()) != -1) 
			{
				if (index == 0)
				{
					key = pathIter.getAttributeValue("", "key");
					if (null == key)
					{
						throw new InvalidXMLPropertiesFormatException("Missing attribute; Expected 'key'");
					}
					if (properties.containsKey(key))
					{
						throw new InvalidXMLPropertiesFormatException("Duplicate key found: '" + key + "'");
					}
					properties.put(key, pathIter.getElementText());
				}
			}
		}
		catch (Exception e)
		{
			// Every failure here, including the missing-key and duplicate-key cases above, leaves
			// as this exception type carrying only the message.
			throw new InvalidXMLPropertiesFormatException(e.getMessage());
		}
	}
	
	public String getProperty(String key){
		return (String) properties.get(key);	
	}

	Hashtable properties = new Hashtable();
}
