package com.norbevia.admin.datasources;

import com.norbevia.admin.common.NameSpace;
import com.norbevia.portal.soap.impl.bus.BusCommand;
import com.norbevia.portal.xml.stream.XMLStreamFactory;

import java.io.IOException;
import java.io.Writer;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Bus command that asks for the data sources of the model under a package, sending the package
 * search path in a queryModelDataSources body.
 */
public class GetPackageDataSourcesRequest extends BusCommand 
{			
	/**
	 * The URI that will follow the soap envelope tag.
	 */
	public static final String MS_SOAP_ACTION = NameSpace.MDS.getUri();
	/**
	 * The name of the root Query tag
	 */
	public static final String QUERY_TAG = "queryModelDataSources";
	
	/**
	 * The location of the input search path tag
	 */
	public static final String INPUT_TAG = "input";
	/**
	 * The search path value tag, which contains a search path location for the
	 * model
	 */
	public static final String SEARCH_PATH_TAG = "cmSearchPath";
	
	/**
	 * The following Tags refer to the output
	 * values of the query
	 */
	
	public static final String OUTPUT_TAG ="output";
	
	public static final String DATA_SOURCE_TAG ="dataSource";
	
	public static final String SOURCE_TYPE_TAG = "sourceType";
	
	public static final String SOURCE_PATH_TAG = "sourcePath";
	
	public static final String DIRECT_ACCESS_TAG = "directAccess";
	
	public static final String CM_DATA_SOURCE_TAG = "cmDataSource";
	
	/**
	 * The search path of the package to process.
	 */
	private String packageSearchPath;
	
	/**
	 * 
	 * @param packageSearchPath search path of the package to process.
	 */
	public GetPackageDataSourcesRequest(String packageSearchPath)
	{
		// A null, empty or whitespace-only path is rejected here. Otherwise the path is kept
		// untrimmed.
		if(!isSearchPathDefined(packageSearchPath))
		{
			throw new IllegalArgumentException("Undefined package search path");
		}
		
		this.packageSearchPath = packageSearchPath;
		this.setSOAPAction(MS_SOAP_ACTION);
	}
	
	/**
	 * Write the body content of a SOAP envelope.
	 * 
	 * @param writer
	 * @throws IOException
	 */
	public void writeBody(Writer writer) throws IOException
	{
		try {   
			// XMLStreamException is turned into IOException to fit the signature of writeBody.
			XMLStreamWriter xsw = XMLStreamFactory.createXMLStreamWriter(writer);
            
            xsw.writeStartElement(QUERY_TAG);
				xsw.writeStartElement(INPUT_TAG);
					xsw.writeStartElement(SEARCH_PATH_TAG);
						xsw.writeCharacters(getModelSearchPath());
					xsw.writeEndElement(); //End search path tag
				xsw.writeEndElement(); //End input tag
			xsw.writeEndElement(); //end root query tag
			
			// Flushes so the body reaches the given Writer before writeBody returns.
			xsw.flush();
	    } catch (XMLStreamException e) {
	    	throw new IOException(e.getMessage());
	    }
	}
	
	String getModelSearchPath()
	{
		// Selects the last model under the package, e.g. "/content/package" becomes
		// "/content/package/model[last()]".
		return packageSearchPath + "/model[last()]";
	}
	
	/**
	 * Is the package search path defined.
	 * @return
	 */
	private boolean isSearchPathDefined(String searchPath)
	{
		return searchPath != null && searchPath.trim().length() > 0;
	}
}
