package com.norbevia.admin.datasources;

import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.control.IJ2HTMLXmlProcessor;
import com.norbevia.pogo.stax.utils.StaxUtils;

import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Parses the response of the sendNavRequest and handles exception scenarios.
 */
public class PostSendNavRequestProcessor implements IJ2HTMLXmlProcessor 
{  
	private XMLStreamReader dataSourceReader = null;
	private XMLStreamWriter dataSourceWriter = null;
	
  /**
   * Both streams are looked up under the key "packageDataSources". A missing map or entry throws
   * before anything is copied.
   */
  @Override
  public void writeToXMLWriterStream(IContext context, Map<String, XMLStreamReader> readerMap, Map<String, XMLStreamWriter> writerMap) throws J2HTMLException
  {
	  setReaderWriter(readerMap, writerMap);
	  passDataSourcesAlong();
  }
  
  /**
   * Acquires the XMLReader with the path "packageDataSources" and the XMLWriter with the 
   * same path "packageDataSources".
   */
  private void  setReaderWriter(Map<String, XMLStreamReader> readerMap, Map<String, XMLStreamWriter> writerMap) throws J2HTMLException
  {
	  //Make sure the reader map exists
	  if(readerMap == null)
	  {
		  throw new J2HTMLException(Error.UNDEFINED_DATA_SOURCE_READER.getMsg());
	  }
	  
	  //Get the package data source reader
	  dataSourceReader = readerMap.get("packageDataSources");	
	  if(dataSourceReader == null)
	  {
		  throw new J2HTMLException(Error.UNDEFINED_DATA_SOURCE_READER.getMsg());
	  }
			  
	  //Make sure the writer map exists
	  if(writerMap == null)
	  {
		  throw new J2HTMLException(Error.UNDEFINED_DATA_SOURCE_WRITER.getMsg());
	  }
	
	  //Get the response writer
	  dataSourceWriter = writerMap.get("packageDataSources");

	  if(dataSourceWriter == null)
	  {
		  throw new J2HTMLException(Error.UNDEFINED_DATA_SOURCE_WRITER.getMsg());			  
	  }
  }
  
  /**
   * Passes the packageDataSources
   * @throws J2HTMLException
   */
  private void passDataSourcesAlong() throws J2HTMLException
  {
	 //Copy the current element along
	 try 
	 {
		 // The reader is not advanced here, so whatever it is positioned on when this processor
		 // runs is what gets copied.
		 StaxUtils.copyCurrentElement(dataSourceReader, dataSourceWriter);
	 } catch (XMLStreamException xmle) 
	 {
		 // Only the message is kept; the XMLStreamException is not attached as the cause.
		 throw new J2HTMLException(Error.COPYING_DATA_SOURCE.getMsg());
	 }
  } 
}
