/*
 * Turns a query-model data sources reply into the package response XML. handle reads the reply
 * stream once through parseMetadata, which gathers data sources keyed by name, and then
 * generateResponse wraps them with the search path, store ID and name of the package given at
 * construction. The output writer is written to here but never flushed or closed.
 */
package com.norbevia.admin.datasources;

import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.portal.soap.IXMLHandler;
import com.norbevia.portal.xml.stream.PathIterator;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class ReportMetadataResponseHandler implements IXMLHandler 
{
	IContext context;
	XMLStreamWriter output;
	DataSourcePackage dataSourcePackage = null;
	
	/**
	 * dataSourcePackage supplies the package fields that generateResponse writes, so it must be
	 * non-null before handle runs.
	 */
	public ReportMetadataResponseHandler(IContext context, XMLStreamWriter output, DataSourcePackage dataSourcePackage)
	{
		this.context = context;
		this.output = output;
		this.dataSourcePackage = dataSourcePackage;
	}
	
	@Override
	public void handle(XMLStreamReader reader) throws XMLStreamException 
	{
		Map<String, DataSource> dataSources = null;
		
		// Using the input stream, parse out all data source names for this package
		dataSources = parseMetadata(reader);
		
		// Using the map of data sources, write the XML response for the package
		// and its data sources.
		generateResponse(dataSources);
	}
	
	private Map<String, DataSource> parseMetadata(XMLStreamReader reader) throws XMLStreamException
	{
		Map<String, DataSource> dataSources = null;
		String dataSourcePath = null;
		PathIterator datasourceIterator = null;
		int index = -1;
		DataSource dataSource = null;
		
		// A LinkedHashMap keeps data sources in reply order; a repeated name replaces the earlier
		// value but keeps its first position.
		dataSources = new LinkedHashMap<String, DataSource>();

		// Parse out the details of the data sources for this package
		dataSourcePath = "/queryModelDataSources/output/dataSource";
		datasourceIterator = new PathIterator(reader, new String[]{dataSourcePath,
				dataSourcePath + "/" + "cmDataSource",
				dataSourcePath + "/" + "sourceType",
				dataSourcePath + "/" + "sourcePath",
				dataSourcePath + "/" + "directAccess"
				});

		// The switch treats each returned index as the position of the matched path in the array
		// above; -1 ends the loop.
		while((index = datasourceIterator.moveToNextPath()) != -1)
		{
			switch(index)
			{
				// Each new dataSource element closes the previous one, which is stored only if it
				// got a name, so unnamed entries are dropped.
				case 0:
					if(dataSource != null && 
					   dataSource.getName() != null)
					{
						dataSources.put(dataSource.getName(), dataSource);
					}
					dataSource = new DataSource();
					break;
				case 1:
					dataSource.setName(datasourceIterator.getElementText());
					break;
				case 2:
					dataSource.setType(datasourceIterator.getElementText());
					break;
				case 3:
					dataSource.setSourcePath(datasourceIterator.getElementText());
					break;
				case 4:
					// Boolean.valueOf gives true only for "true" in any letter case; a missing or
					// other value gives false.
					dataSource.setDirectAccess(Boolean.valueOf(datasourceIterator.getElementText()));
					break;
			}
		}
		
		// The last data source has no following dataSource element to trigger its store, so it is
		// added here.
		if(dataSource != null && 
				   dataSource.getName() != null)
			{
				dataSources.put(dataSource.getName(), dataSource);
			}

		return dataSources;	
	}

	private void generateResponse(Map<String, DataSource> dataSources) throws XMLStreamException
	{
		Iterator<String> nameIter = null;

		output.writeStartElement("packageDataSources");
		output.writeStartElement("package");
		output.writeStartElement("searchPath");
		output.writeCharacters(dataSourcePackage.getSearchPath());
		output.writeEndElement();

		output.writeStartElement("storeID");
		output.writeCharacters(dataSourcePackage.getId());
		output.writeEndElement();
		output.writeStartElement("name");
		output.writeCharacters(dataSourcePackage.getName());
		output.writeEndElement();

		output.writeStartElement("dataSources");
		nameIter = dataSources.keySet().iterator();
		while(nameIter.hasNext())
		{
			dataSources.get(nameIter.next()).toXmlStreamWriter(output);
		}
		// Closes dataSources; the next two closes end package and then packageDataSources.
		output.writeEndElement();

		output.writeEndElement();
		output.writeEndElement();
	}
}
