package com.norbevia.admin.resource.datastores;

import com.norbevia.portal.soap.IXMLHandler;
import com.norbevia.portal.xml.stream.StaxUtils;
import com.norbevia.portal.xml.stream.XMLStreamFactory;

import java.io.StringWriter;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * The CMCubeConfigurationHandler handles any entries of type 
 * rolapCubeConfiguration and is not concerned with entries of any other type. 
 * 
 */
public class CMCubeConfigurationHandler implements IXMLHandler
{
	private ConfiguredCubeSet configuredCubes = new ConfiguredCubeSet();

	// Query Service configuredCube list uses item as container
	public static final String CONFIG_ELEMENT_NAME = "item";
	
	// Dispatcher QS configuredCube uses value tag as a container for 
	// the configured cubes lists in quickPublish dispatcherGroup.
	public static final String CONFIG_ELEMENT_NAME_QUICK_PUBLISH="value";
	
	/**
	 * Just ignore any entry that is irrelevant to this solution, e.g. UUID
	 */
	public void handle(XMLStreamReader reader) throws XMLStreamException
	{
		// A fresh set on every call means a handler reused across requests returns only the latest
		// response's cubes, and sets handed out earlier are never changed by later parses.
		this.configuredCubes = new ConfiguredCubeSet();

		while (StaxUtils.moveToAnyElement(new String[]
		{ CMCubeConfigurationHandler.CONFIG_ELEMENT_NAME,  CMCubeConfigurationHandler.CONFIG_ELEMENT_NAME_QUICK_PUBLISH }, reader) >= 0)
		{
			//Only handle entries for the rolapCubeConfiguration or rolapVirtualCubeConfiguration and not any 
			//other entry such as the UUID.
			if (reader.getAttributeCount() > 0)
			{
				// Only the first attribute is examined and taken as the entry type. A namespace
				// prefix is dropped by splitting at the first colon, e.g.
				// "x:rolapCubeConfiguration" gives "rolapCubeConfiguration"; a value with no colon
				// is used whole.
				String[] typeTokens = reader.getAttributeValue(0).split(":", 2);
				String type = typeTokens[typeTokens.length - 1]; 
				if(type.equals("rolapCubeConfiguration") || type.equals("rolapVirtualCubeConfiguration"))
				{
					StringWriter writer = new StringWriter();
					XMLStreamWriter xmlWriter = XMLStreamFactory.createXMLStreamWriter(writer);
					// The element is copied out as text so it can be re-parsed into a dom4j tree
					// for ConfiguredCube.
					StaxUtils.copyCurrentElement(reader, xmlWriter);
	
					try
					{
						Element configuration = DocumentHelper.parseText(writer.toString()).getRootElement();
						ConfiguredCube configuredCube = new ConfiguredCube(configuration);
						// Cubes matching one already collected are dropped by
						// ConfiguredCubeSet.add.
						configuredCubes.add(configuredCube);
					}
					catch (DocumentException e)
					{
						// A single unparsable entry aborts the whole response.
						throw new XMLStreamException(e);
					}
				}
			}
		}
	}

	/**
	 * Retrieve the list of configured cubes that was built up within this handler.
	 */
	public ConfiguredCubeSet getConfiguredCubes()
	{
		return this.configuredCubes;
	}
}
