/*
 * Holds one package's search path, store id, name and list of data sources, and converts it to and
 * from XML through StAX. The static reader walks a document rooted at packageDataSources and
 * builds one instance per package element, handing each dataSources subtree to DataSource. The
 * writer emits a single package element and leaves the enclosing root to its caller. Setters are
 * package-private, so instances are filled by this reader or by classes in the same package, such
 * as ParseNavResponse copying a raw package.
 */
package com.norbevia.admin.datasources;

import com.norbevia.portal.xml.stream.IsolatedXMLStreamReader;
import com.norbevia.portal.xml.stream.PathIterator;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class DataSourcePackage
{   		
	private String searchPath = null;
	private String id = null;
	private String name = null;
	/**
	 * When null, no dataSources element is written; an empty list still writes an empty
	 * dataSources element.
	 */
	private List<DataSource> dataSources = null;
	
	/**
	 * Get the package search path.
	 * @return package search path
	 */
	public String getSearchPath(){		
		return searchPath;
	}
	
	/**
	 * Set the package search path.
	 * @param searchParh package search path
	 */
	void setSearchPath(String searchParh)
	{
		this.searchPath = searchParh;
	}
	
	/**
	 * Get the package id.
	 * @return package id
	 */
	public String getId(){		
		return id;
	}
	
	/**
	 * Set the package id.
	 * @param id package id
	 */
	void setId(String id)
	{
		this.id = id;
	}
	
	/**
	 * Get the package name.
	 * @return package name
	 */
	public String getName()
	{
		return name;
	}
	
	/**
	 * Set the package name.
	 * @param name package name
	 */
	void setName(String name)
	{
		this.name = name;
	}
		
	/**
	 * Set the list of data sources used by the package
	 * @param dataSources
	 */
	void setDataSources(List<DataSource> dataSources)
	{
		this.dataSources = dataSources;
	}
	
	/**
	 * Get the list of data sources used by the package
	 * @return list of data sources
	 */
	List<DataSource> getDataSources()
	{
		return this.dataSources;
	}
	
	/**
	 * Writes children in the fixed order searchPath, name, storeID, dataSources, skipping each
	 * null field, so a package with every field null still yields an empty package element.
	 */
	public void toXmlStreamWriter(XMLStreamWriter writer) 
		throws XMLStreamException
	{
		if(!isXmlWriterDefined(writer))
		{
			throw new IllegalArgumentException(Error.UNDEFINED_XML_WRITER.getMsg());
		}
		
		writer.writeStartElement(DataSourceUtil.PACKAGE_TAG);
		
		if(isSearchPathDefined())
		{
			writer.writeStartElement(DataSourceUtil.SEARCH_PATH_TAG);
			writer.writeCharacters(getSearchPath());
			writer.writeEndElement();
		}
		
		if(isNameDefined())
		{
			writer.writeStartElement(DataSourceUtil.NAME_TAG);
			writer.writeCharacters(getName());
			writer.writeEndElement();
		}
		
		if(isIdDefined())
		{
			writer.writeStartElement(DataSourceUtil.ID_TAG);
			writer.writeCharacters(getId());
			writer.writeEndElement();
		}
		
		if(areDataSourcesDefined())
		{
			writer.writeStartElement(DataSourceUtil.DATA_SOURCES_TAG);
			
			for(DataSource dataSource : dataSources)
			{
				dataSource.toXmlStreamWriter(writer);
			}
			
			writer.writeEndElement();
		}
		
		writer.writeEndElement();
	}
	
	/**
	 * Returns an empty list when no package path is met; a null reader raises
	 * IllegalArgumentException before any reading.
	 */
	static List<DataSourcePackage> fromXmlStreamReader(XMLStreamReader reader)
	throws XMLStreamException
	{	
		List<DataSourcePackage> list = new ArrayList<DataSourcePackage>();
		PathIterator pathIterator = null;
		int index = -1;
		DataSourcePackage dataSourcePackage = null;
		
		if(!isXmlReaderDefined(reader))
		{
			throw new IllegalArgumentException(Error.UNDEFINED_XML_READER.getMsg());
		}
		
		// The index returned by moveToNextPath is the position in this array, so the switch cases
		// 0 to 4 must keep its order.
		pathIterator = new PathIterator(reader,
				new String[]{
					DataSourceUtil.XPATH_TO_PACKAGE,
					DataSourceUtil.XPATH_TO_PACKAGE_SEARCH_PATH,
					DataSourceUtil.XPATH_TO_PACKAGE_NAME,
					DataSourceUtil.XPATH_TO_PACKAGE_ID,
					DataSourceUtil.XPATH_TO_DATA_SOURCES});
		
		while((index = pathIterator.moveToNextPath()) != -1)
		{
			switch(index)
			{
				case 0:
					// A new package element closes the one being built: with two package elements,
					// the second case 0 adds the first to the list.
					if(dataSourcePackage != null)
					{
						list.add(dataSourcePackage);
					}
					
					dataSourcePackage = new DataSourcePackage();
					
					break;
				case 1:
					// Child cases rely on a package element having been reached first; a repeated
					// child overwrites the earlier value.
					dataSourcePackage.setSearchPath(pathIterator.getElementText());
					break;
				case 2:
					dataSourcePackage.setName(pathIterator.getElementText());
					break;
				case 3:
					dataSourcePackage.setId(pathIterator.getElementText());
					break;
				case 4:
					dataSourcePackage.setDataSources(
							DataSource.fromXmlStreamReader(
									new IsolatedXMLStreamReader(pathIterator)));
					break;
			}
		}
		
		// The last package is not followed by another case 0, so it is added here.
		if(dataSourcePackage != null)
		{
			list.add(dataSourcePackage);
		}
		
		return list;
	}
	
	private boolean isXmlWriterDefined(XMLStreamWriter writer)
	{
		return writer != null;
	}
	
	private boolean isSearchPathDefined()
	{
		return getSearchPath() != null;
	}
	
	private boolean isNameDefined()
	{
		return getName() != null;
	}
	
	private boolean isIdDefined()
	{
		return getId() != null;
	}
	
	private boolean areDataSourcesDefined()
	{
		return dataSources != null;
	}
	
	private static boolean isXmlReaderDefined(XMLStreamReader reader)
	{
		return reader != null;
	}
}
