package com.norbevia.admin.datasources;

import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.control.IJ2HTMLXmlProcessor;
import com.norbevia.admin.portal.common.NavResponseItem;

import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Parses the response from the norbevia portal for the navSendRequest containing package data.
 * 
 * Assigns the information to the DataSourcePackage. If the package cannot be processed yet, an empty
 * package response is written so that the information can be handled later.
 */
public class ParsePackageNavResponse implements IJ2HTMLXmlProcessor
{
	//Key for the navResponseReader
	public final static String NAV_RESPONSE_READER_NAME = "packageNavResponse";
	//Key for the queryResponseWriter
	public final static String QUERY_RESPONSE_WRITER_NAME = "response";
	
	//Contains the response from the Norbevia server for the nav/nav request
	private XMLStreamReader navResponseReader = null;	
	//Writer used to store the information for this query request
	private XMLStreamWriter queryResponseWriter = null;	
	//Contains the packageInformation that is obtained from the nav/nav 
	private DataSourcePackage dataSourcePackage = null;

	/**
	 * Both the reader and the writer are checked before any reading starts, so a missing writer
	 * fails before the nav response is consumed. Nothing is written here when the package can be
	 * processed.
	 */
	@Override
	public void writeToXMLWriterStream(IContext context, Map<String, XMLStreamReader > readerMap, Map<String, XMLStreamWriter> writerMap) throws J2HTMLException
	{
		setNavResponseReader(readerMap);
		setQueryResponseWriter(writerMap);
			
		// Read the response of the queries and store the data so it can be reused.
		readNavResponse();
		// dataSourcePackage is never null here, because readNavResponse throws instead of
		// returning without setting it.
		if(DataSourceUtil.canPackageBeProcessed(dataSourcePackage) == false)
		{
			// This package cannot be processed so write an empty response
			writeEmptyResponse();
		}			
		
	}

	/**
	 * Getter for the DataSourcePackage.
	 * @return DataSourcePackage
	 */
	public DataSourcePackage getDataSourcePackage()
	{
		return dataSourcePackage;
	}	
	
	/**
	 * Checks for and stores the XMLStreamReader for the navResponse 
	 * @param readerMap
	 * @throws J2HTMLException
	 */
	private void setNavResponseReader(Map<String, XMLStreamReader> readerMap) throws J2HTMLException
	{
		if(readerMap != null)
		{
			//Get the common reader used for this object.
			this.navResponseReader = readerMap.get(NAV_RESPONSE_READER_NAME);
		}
		
		if(navResponseReader == null)
		{
			 throw new J2HTMLException(Error.UNDEFINED_NAV_RESPONSE_READER.getMsg());
		}	
	}
	
	/**
	 * Checks for and stores the XMLStreamWriter for the queryResponse. 
	 * @param writerMap
	 * @throws J2HTMLException
	 */
	private void setQueryResponseWriter(Map<String, XMLStreamWriter> writerMap) throws J2HTMLException
	{
		if(writerMap != null)
		{
			//Get the common writer used for this object.
			this.queryResponseWriter = writerMap.get(QUERY_RESPONSE_WRITER_NAME);
		}
		
		if(queryResponseWriter == null)
		{
			 throw new J2HTMLException(Error.UNDEFINED_QUERY_RESPONSE_WRITER.getMsg());
		}	
	}
	
	/**
	 * Reads the navResponse stream into the dataSourcePackage. 
	 * @throws J2HTMLException
	 */
	private void readNavResponse() throws J2HTMLException
	{
		List<NavResponseItem> packageInfo = null;
		
		try			
		{
			packageInfo = NavResponseItem.fromXmlReader(navResponseReader, null);	
			// Only the first item is used; any further items are ignored. An empty list or a null
			// first item counts as no package.
			if(packageInfo == null || packageInfo.size() == 0 || packageInfo.get(0) == null)
			{
				 throw new J2HTMLException(Error.NO_PACKAGE.getMsg());
			}
			
			//Set the package in the dataSourcePackage
			dataSourcePackage =  new DataSourcePackage();
			dataSourcePackage.setId(packageInfo.get(0).getId());
			dataSourcePackage.setName(packageInfo.get(0).getName());
			dataSourcePackage.setSearchPath(packageInfo.get(0).getSearchPath());
			
			// The data type is checked only for a package that can be processed. A package that
			// cannot be processed yet is kept whatever its type, and gets an empty response.
			if(DataSourceUtil.canPackageBeProcessed(dataSourcePackage) == true && !"package".equals(packageInfo.get(0).getDataType()))
			{
				// The item that was found is not a package
				throw new J2HTMLException(Error.NO_PACKAGE.getMsg());
			}
		}
		catch(J2HTMLException j2Exception)
		{
			// Rethrown unchanged so the NO_PACKAGE message is not rewrapped as a parsing error by
			// the catch below.
			throw j2Exception;
		}
		catch(Exception exception)
		{
			 throw new J2HTMLException(Error.PARSING_NAV_RESPONSE.getMsg(),exception);
		}
			
	}
	
	/**
	 * Writes an empty response writer so we can notify the client that the package is not ready to be processed.
	 * @throws J2HTMLException
	 */
	private void writeEmptyResponse() throws J2HTMLException
	{
		try
		{
			//Write the empty dataSourcePackage
			queryResponseWriter.writeStartElement("packageDataSources");		
			// The package written here holds only the id, name and search path.
			dataSourcePackage.toXmlStreamWriter(queryResponseWriter);
			queryResponseWriter.writeEndElement();
			queryResponseWriter.flush();
		}
		catch(XMLStreamException xmle)
		{
			throw new J2HTMLException(Error.WRITING_DATA_SOURCES.getMsg());
		}
	}
}
