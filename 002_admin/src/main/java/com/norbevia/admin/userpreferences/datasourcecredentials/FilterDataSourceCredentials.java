/*
 * Removes credentials marked for deletion from the credential list read from the XML stream,
 * writes the remaining ones, and stores the still-pending deletions back into state.
 * writeToXMLWriterStream checks the context and binds the reader and writer. It then loads the
 * deletion list, filters, and finally writes the output and updates state. The deletion list comes
 * from the request parameter when it is non-empty and from state otherwise; both hold a JSON array
 * of objects carrying a storeID. The fields carry results from one step to the next, so the steps
 * must run in this order.
 */
package com.norbevia.admin.userpreferences.datasourcecredentials;

import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.control.IJ2HTMLXmlProcessor;
import com.norbevia.admin.portal.common.CommonError;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class FilterDataSourceCredentials implements IJ2HTMLXmlProcessor{

	/**
	 * The same name is used for the request parameter and for the state parameter, so a submitted
	 * list replaces the stored one on the next save.
	 */
	static final String DELETED_DATA_SOURCE_CREDENTIALS = "m_deletedIds";
	/**
	 * Key read from each deletion entry when parsing and written back when serializing, so both
	 * sides share one JSON shape.
	 */
	static final String STORED_ID_KEY = "storeID";
	
	private XMLStreamReader dataSourceCredentialsReader = null;
	private XMLStreamWriter dataSourceCredentialsWriter = null;
	
	/**
	 * Holds all credentials read from the reader; after filtering it holds only those not marked
	 * for deletion.
	 */
	private List<DataSourceCredential> dataSourceCredentials = null;
	/**
	 * Null when nothing was submitted or stored; after filtering it holds only entries that
	 * matched an existing credential.
	 */
	private List<DataSourceCredential> dataSourceCredentialsToBeDeleted = null;
	
	private IContext context = null;
	
	
	@Override
	public void writeToXMLWriterStream(IContext context, Map<String, XMLStreamReader> readers,
			Map<String, XMLStreamWriter> writers) throws J2HTMLException {
		
		setContext(context);
		setWritersAndReaders(readers, writers);
		// Must follow setContext, because the lookup reads the context environment and state.
		setDataSourcesCredentialsToBeDeleted();
		
		filterDataSourceCredentials();
		// Output relies on the lists that filtering has replaced, so it must come after filtering.
		generateOutput();
			
	}

	private void setContext(IContext context) throws J2HTMLException {
		
		if (context == null){
			throw new J2HTMLException(CommonError.UNDEFINED_CONTEXT.getMsg());
		}
		
		if(context.getEnv() == null){
			throw new J2HTMLException(CommonError.UNDEFINED_ENVIRONMENT.getMsg());
		}
		
		this.context = context;

	}

	private void setWritersAndReaders(Map<String, XMLStreamReader> readers, Map<String, XMLStreamWriter> writers) throws J2HTMLException {
		setDataSourceCreadentialReader(readers);
		setDataSourceCredentialsWriter(writers);
	}
	
	// Does not allow to continue processing without all the readers/writers
	private void setDataSourceCreadentialReader(Map<String, XMLStreamReader> readers) throws J2HTMLException {
		if (readers != null){
			dataSourceCredentialsReader = readers.get(XMLStreamNames.DATA_SOURCE_CREDENTIALS_READER);
		}
		
		// Throws both when the map is null and when it has no entry for the key.
		if (dataSourceCredentialsReader == null){
			throw new J2HTMLException(Error.UNDEFINED_DATA_SOURCE_CREDENTIALS_READER.getMsg());
		}
	}

	private void setDataSourceCredentialsWriter(Map<String, XMLStreamWriter> writers) throws J2HTMLException {
		if(writers != null){
			dataSourceCredentialsWriter = writers.get(XMLStreamNames.DATA_SOURCE_CREDENTIALS_WRITER);
		}
		
		if(dataSourceCredentialsWriter == null){
			throw new J2HTMLException(Error.UNDEFINED_DATA_SOURCE_CREDENTIALS_WRITER.getMsg());
		}
	}
	
	private void setDataSourcesCredentialsToBeDeleted() throws J2HTMLException {
		
		String ids=null;
		ids = getDataSourcesCredentialsToBeDeletedFromContext();
		
		dataSourceCredentialsToBeDeleted = generateListFromContextValue(ids);
	}

	private List<DataSourceCredential> generateListFromContextValue(String stateValue) throws J2HTMLException {

		List<DataSourceCredential> list = null;
		JSONArray jsonArray = null;
		DataSourceCredential dataSourceCredential = null;
		JSONObject jsonObject = null;
		String storeId = null;
		
		try{
			// A null or empty value leaves the result null rather than an empty list; callers
			// treat null as nothing to delete.
			if (stateValue != null && stateValue.length() > 0){
				jsonArray = JSONArray.parse(stateValue);
				list = new ArrayList<DataSourceCredential>(jsonArray.size());
				
				// Each element must be a JSON object, or the ClassCastException is wrapped as an
				// invalid-list error; entries without a non-empty string storeID are skipped.
				// Example: [{"storeID":"a"},{"storeID":5},{}] yields one entry, "a".
				for (Object object : jsonArray){
					jsonObject = (JSONObject)object;
					storeId = retrieveStoreIdDefinedInJsonObject(jsonObject);
					if (isStoreIdDefined(storeId)){
						dataSourceCredential = new DataSourceCredential();
						dataSourceCredential.setStoreId(storeId);
						list.add(dataSourceCredential);
					}	
				}
			}
		} catch(IOException ioe){
			throw new J2HTMLException(Error.INVALID_DELETED_DATA_SOURCE_CREDENTIAL_LIST.getMsg(), ioe);
		} catch (ClassCastException cce){
			throw new J2HTMLException(Error.INVALID_DELETED_DATA_SOURCE_CREDENTIAL_LIST.getMsg(), cce);
		}
			
        	
		
		return list;
	}

	private String retrieveStoreIdDefinedInJsonObject(JSONObject jsonObject) {
		String storeId = null;
		
		Object value = jsonObject.get(STORED_ID_KEY);
		// Non-string values such as numbers are ignored, so those entries are dropped.
		if (value != null && value instanceof String){
			storeId = value.toString();
		}
		return storeId;
	}

	private boolean isStoreIdDefined(String storeId) {
		return storeId != null && storeId.length() > 0;
	}

	private String getDataSourcesCredentialsToBeDeletedFromContext() {
		
		String ids = null;
		// An empty submitted value counts as not submitted and falls back to the state value.
		if (isListOfDeletedDataSourcesCredentialsSubmitted()){
			ids = context.getEnv().getParameter(DELETED_DATA_SOURCE_CREDENTIALS);
		} else {
			// Nothing submitted, so the list comes from state
			ids = context.getStateParameter(DELETED_DATA_SOURCE_CREDENTIALS);
		}
		
		return ids;
	}

	private boolean isListOfDeletedDataSourcesCredentialsSubmitted() {
		String parameter = context.getEnv().getParameter(DELETED_DATA_SOURCE_CREDENTIALS);
		return parameter != null && parameter.length() > 0;
	}

	private void updateDataSourcesCredentialsToBeDeletedInContext() throws J2HTMLException {
		
		String ids = null;
		JSONObject jsonObject = null;
		JSONArray jsonArray =null;
		
		try{

			if (areDataSourceCredentialsToDeleted()){
	    		
				// Each pending entry is written as an object with only a storeID, matching what
				// generateListFromContextValue parses.
				jsonArray = new JSONArray(dataSourceCredentialsToBeDeleted.size());
	        	
	        	for (DataSourceCredential toBeDeleted: dataSourceCredentialsToBeDeleted){
	        		jsonObject = new JSONObject();
	        		jsonObject.put(STORED_ID_KEY, toBeDeleted.getStoreId());
	        		jsonArray.add(jsonObject);
	        	}
	        	ids = jsonArray.serialize();
	    	}
			// Otherwise nothing is pending deletion, so the state value is cleared.
			context.setStateParameter(DELETED_DATA_SOURCE_CREDENTIALS, ids);	
		} catch(IOException ioe){
			throw new J2HTMLException(Error.SERIALIZING_DATA_SOURCE_CREDENTENTIAL_TO_BE_DELETED.getMsg(), ioe);
		}
	}

	private void filterDataSourceCredentials() throws J2HTMLException {
		
		List<DataSourceCredential> listToDisplay = null;
		List<DataSourceCredential> listToBeDeleted = null;
		boolean delete = false;
		
		try{
        	dataSourceCredentials = DataSourceCredential.fromXmlStreamReader(dataSourceCredentialsReader);
        	
        	// With no existing credentials nothing can match, so the deletion list is emptied and
        	// the state value is cleared at output.
        	if (!doDataSourceCredentialsExists()){
        		dataSourceCredentialsToBeDeleted = new ArrayList<DataSourceCredential>(0);
        	} else if(areDataSourceCredentialsToDeleted()){
        		listToDisplay = new ArrayList<DataSourceCredential>(dataSourceCredentials.size());
        		listToBeDeleted = new ArrayList<DataSourceCredential>(dataSourceCredentialsToBeDeleted.size());
        		
        		// Example: existing a, b, c and deletions b, x give display a, c and deletions b;
        		// x is dropped because no credential matches it. If two existing credentials share
        		// id b, b is added to the deletion list twice.
        		for (DataSourceCredential existing : dataSourceCredentials){
        			delete=false;	
        			for (DataSourceCredential toBeDeleted: dataSourceCredentialsToBeDeleted){
        				// The assignment inside the condition sets the flag; break stops at the
        				// first matching deletion entry.
        				if (delete = haveSameStoreId(toBeDeleted, existing)){
        					listToBeDeleted.add(toBeDeleted);
        					break;
        				}
        			}

        			if(!delete){
        				listToDisplay.add(existing);
        			}
        		}
        		dataSourceCredentials = listToDisplay;
        		dataSourceCredentialsToBeDeleted = listToBeDeleted;
        	}
		} catch(XMLStreamException xmle ){
			throw new J2HTMLException(Error.READING_DATA_SOURCE_CREDENTIALS.getMsg(), xmle);
		}

	}
	
	private boolean haveSameStoreId(DataSourceCredential toBeDeleted, DataSourceCredential existing) {
		// A deletion entry with a null store id never matches, even when the existing id is also
		// null.
		return toBeDeleted != null && existing != null && toBeDeleted.getStoreId() != null && toBeDeleted.getStoreId().equals(existing.getStoreId());
	}

	private void generateOutput() throws J2HTMLException {
		

			// The credentials are written before state is updated; if writing throws, the stored
			// deletion list stays unchanged.
			writeDataSourceCredentials();
        	updateDataSourcesCredentialsToBeDeletedInContext();

	}

	private boolean doDataSourceCredentialsExists() {
		return dataSourceCredentials != null && !dataSourceCredentials.isEmpty();
	}
	
	private boolean areDataSourceCredentialsToDeleted() {
		return dataSourceCredentialsToBeDeleted != null && !dataSourceCredentialsToBeDeleted.isEmpty();
	}
	
	private void writeDataSourceCredentials() throws J2HTMLException {
		
		try{
        	// The enclosing element is written even when no credentials remain, so the output
        	// always has one element.
        	dataSourceCredentialsWriter.writeStartElement(XMLStreamNames.DATA_SOURCE_CREDENTIALS_WRITER);
        	
        	if (doDataSourceCredentialsExists()){
        		for (DataSourceCredential dataSourceCredential : dataSourceCredentials) {
        			dataSourceCredential.toXmlStreamWriter(dataSourceCredentialsWriter);
    			}
        	} 

			dataSourceCredentialsWriter.writeEndElement();
        } catch(XMLStreamException xmle){
        	throw new J2HTMLException(Error.WRITING_CREDENTIALS.getMsg(), xmle);
        }
	}


}
