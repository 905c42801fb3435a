/*
 * Passes the credentials XML through unchanged by copying from the credentials reader to the
 * credentials writer with StaxUtils. The context argument is not used.
 */
package com.norbevia.admin.userpreferences.datasourcecredentials;

import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.control.IJ2HTMLXmlProcessor;
import com.norbevia.portal.xml.stream.StaxUtils;

import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class PostNavRequestProcessor implements IJ2HTMLXmlProcessor {

	private XMLStreamReader dataSourceCredentialReader = null;
	private XMLStreamWriter dataSourceCredentialWriter = null;
	
	@Override
	public void writeToXMLWriterStream(IContext context, Map<String, XMLStreamReader> readers,
			Map<String, XMLStreamWriter> writers) throws J2HTMLException {
		
		setReaderWriter(readers, writers);
		processDataSourceCredentials();
	}
	
	private void setReaderWriter(Map<String, XMLStreamReader> readers, Map<String, XMLStreamWriter> writers) throws J2HTMLException {
		
		// A null map and a missing key fail the same way; the reader is checked before the writer
		// is looked up.
		if(readers != null){
			dataSourceCredentialReader = readers.get(XMLStreamNames.DATA_SOURCE_CREDENTIALS_READER);
		}
		
		if(dataSourceCredentialReader == null){
			throw new J2HTMLException(Error.UNDEFINED_DATA_SOURCE_CREDENTIALS_READER.getMsg());
		}

		if(writers != null){
			dataSourceCredentialWriter = writers.get(XMLStreamNames.DATA_SOURCE_CREDENTIALS_WRITER);
		}
		
		if(dataSourceCredentialWriter == null){
			throw new J2HTMLException(Error.UNDEFINED_DATA_SOURCE_CREDENTIALS_WRITER.getMsg());
		}
	}

	private void processDataSourceCredentials() throws J2HTMLException {
		
		try{
			StaxUtils.copyCurrentElement(dataSourceCredentialReader, dataSourceCredentialWriter);
		} catch (XMLStreamException xmle){
			throw new J2HTMLException(Error.PROCESSING_DATA_SOURCE_CREDENTIALS.getMsg(), xmle);
		}

	}
	
}
