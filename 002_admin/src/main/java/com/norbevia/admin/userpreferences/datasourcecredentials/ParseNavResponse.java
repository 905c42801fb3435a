/*
 * Resolves display names for each credential and then writes the credentials out. Each
 * credential's data source and connection are looked up in a list of nav response items, using
 * index positions stored on the credential. When no credentials are read, an empty element is
 * written and the nav response reader is never looked up or read. When a response item has no
 * name, the credential gets a localized "unavailable" text that wraps its existing name.
 */
package com.norbevia.admin.userpreferences.datasourcecredentials;

import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.control.IJ2HTMLXmlProcessor;
import com.norbevia.admin.portal.common.NavRequestProcessor;
import com.norbevia.admin.portal.common.NavResponseItem;

import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class ParseNavResponse extends NavRequestProcessor implements IJ2HTMLXmlProcessor{

	private XMLStreamReader dataSourceCredentialsReader = null;
	private XMLStreamReader navResponseReader = null;
	private XMLStreamWriter dataSourceCredentialsWriter = null;
	
	private List<DataSourceCredential> dataSourceCredentials = null;
	/**
	 * Items are addressed by position, using the nav indexes stored on each credential.
	 */
	private List<NavResponseItem> navResponseItems = null;
	
	private IContext context;
	
	@Override
	public void writeToXMLWriterStream(IContext context, Map<String, XMLStreamReader> readers,
			Map<String, XMLStreamWriter> writers) throws J2HTMLException {
		
		setContext(context);
		
		setDataSourceCreadentialReader(readers);
		setDataSourceCredentialsWriter(writers);
		
		readDataSourceCredentials();
		
		// The nav response reader is required only on this branch, so its absence is not an error
		// when there are no credentials.
		if (!areDataSourceCredentialsDefined()){
    		writeEmptyDataSourceCredentials();
    	} else {
    		setNavResponseReader(readers);
    		readNavResponse();
    		updateDataSourceCredentials();
    		writeDataSourceCredentials();
    	}

	
	}
	
	private void setContext(IContext context) throws J2HTMLException {
		checkContext(context);
		this.context = context;
	}
	
	private void setDataSourceCreadentialReader(Map<String, XMLStreamReader> readers) throws J2HTMLException {
		dataSourceCredentialsReader = findReader(readers, XMLStreamNames.DATA_SOURCE_CREDENTIALS_READER);
		
		// Processing stops here if no credentials reader is found, before anything is written.
		if (dataSourceCredentialsReader == null){
			throw new J2HTMLException(Error.UNDEFINED_DATA_SOURCE_CREDENTIALS_READER.getMsg());
		}
	}
	
	private void setNavResponseReader(Map<String, XMLStreamReader> readers) throws J2HTMLException{
		navResponseReader = findReader(readers, XMLStreamNames.NAV_RESPONSE_READER);
		
		if (navResponseReader == null){
			throw new J2HTMLException(Error.UNDEFINED_NAV_RESPONSE_READER.getMsg());
		}
	}
	
	private void setDataSourceCredentialsWriter(Map<String, XMLStreamWriter> writers) throws J2HTMLException{
		dataSourceCredentialsWriter = findWriters(writers, XMLStreamNames.DATA_SOURCE_CREDENTIALS_WRITER);
		
		if (dataSourceCredentialsWriter == null){
			throw new J2HTMLException(Error.UNDEFINED_DATA_SOURCE_CREDENTIALS_WRITER.getMsg());
		}
	}
	
	private void readDataSourceCredentials() throws J2HTMLException {
		
		try{
			dataSourceCredentials = DataSourceCredential.fromXmlStreamReader(dataSourceCredentialsReader);
		} catch(XMLStreamException xmle){
			throw new J2HTMLException(Error.READING_DATA_SOURCE_CREDENTIALS.getMsg(), xmle);
		}
	}

	private boolean areDataSourceCredentialsDefined() {
		return dataSourceCredentials != null && !dataSourceCredentials.isEmpty();
	}
    
    private void writeEmptyDataSourceCredentials() throws J2HTMLException {
        
        try{
        	dataSourceCredentialsWriter.writeStartElement(XMLStreamNames.DATA_SOURCE_CREDENTIALS_WRITER);
			dataSourceCredentialsWriter.writeEndElement();
        } catch(XMLStreamException xmle){
        	throw new J2HTMLException(Error.WRITING_EMPTY_CREDENTIALS.getMsg(), xmle);
        }
        
    }
    
    private void readNavResponse() throws J2HTMLException {
        
        try{
        	// Any exception while parsing the response is wrapped as a read error.
        	navResponseItems =  NavResponseItem.fromXmlReader(navResponseReader, null);
        } catch(Exception e){
        	throw new J2HTMLException(Error.READING_NAV_RESPONSE.getMsg(), e);
        }
        
    }

    private void updateDataSourceCredentials() throws J2HTMLException {

    	NavResponseItem navResponseItem = null;
    	try{
	    	// The first invalid credential aborts the loop; credentials before it have already
	    	// been renamed in place.
	    	for (DataSourceCredential dataSourceCredential : dataSourceCredentials){
	    		
	    		validateDataSourceCredential(dataSourceCredential);

        		// The index is a list position, so index 2 selects the third item; an out-of-range
        		// index raises an exception that is wrapped as an update error.
        		navResponseItem = navResponseItems.get(dataSourceCredential.getDataSourceNavIndex());
	    		if(!navResponseItem.isNameDefined()){
	    			// The credential's current name is passed as the message argument, so the
	    			// unavailable text still shows it.
	    			dataSourceCredential.setDataSourceName(context.localize("IDS_ADM_DATA_SOURCE_UNAVAILABLE", new String[]{dataSourceCredential.getDataSourceName()}));
	    		} else {
	    			dataSourceCredential.setDataSourceName(navResponseItem.getName());
	    		}
    		
	    		navResponseItem = navResponseItems.get(dataSourceCredential.getDataSourceConnectionNavIndex());
    			if(!navResponseItem.isNameDefined()){
    				dataSourceCredential.setDataSourceConnectionName(context.localize("IDS_ADM_DATA_SOURCE_UNAVAILABLE", new String[]{dataSourceCredential.getDataSourceConnectionName()}));
    			} else {
    				dataSourceCredential.setDataSourceConnectionName(navResponseItem.getName());
    			}

	    	}
    	} catch(J2HTMLException j2htmle) {
    		throw j2htmle;
    	} catch (Exception e){
    		throw new J2HTMLException(Error.UPDATING_DATA_SOURCE_CREDENTIAL.getMsg(), e);
    	}
    }

	private void validateDataSourceCredential(DataSourceCredential dataSourceCredential) throws J2HTMLException {
		
		// All four values must be set, because both names and both indexes are used in the update.
		if(!(dataSourceCredential.isDataSourceNameSet()
			&& dataSourceCredential.isDataSourceConnectionNameSet()
			&& dataSourceCredential.isDataSourceNavIndexSet()
			&& dataSourceCredential.isDataSourceConnectionNavIndexSet())){
			throw new J2HTMLException(Error.INVALID_DATA_SOURCE_CREDENTIAL.getMsg());
		}

	}
    
	private void writeDataSourceCredentials() throws J2HTMLException {
        
        try{
        	// Uses the same element name as the empty case, so both branches produce the same
        	// outer element.
        	dataSourceCredentialsWriter.writeStartElement(XMLStreamNames.DATA_SOURCE_CREDENTIALS_WRITER);
			for (DataSourceCredential dataSourceCredential : dataSourceCredentials) {
				dataSourceCredential.toXmlStreamWriter(dataSourceCredentialsWriter);
			}
			dataSourceCredentialsWriter.writeEndElement();
        } catch(XMLStreamException xmle){
        	throw new J2HTMLException(Error.WRITING_CREDENTIALS.getMsg(), xmle);
        }
        
	}
}
