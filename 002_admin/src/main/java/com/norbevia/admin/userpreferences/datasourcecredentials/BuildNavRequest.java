package com.norbevia.admin.userpreferences.datasourcecredentials;

import com.norbevia.admin.common.NameSpace;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.control.IJ2HTMLXmlProcessor;
import com.norbevia.admin.portal.common.NavRequestBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Builds navigation requests for data source credentials.<br/>
 * It receives a list of dataSourceCredential elements and generate a list of <i>getItem</i>
 * queries for the data sources and connections. Each <i>getItem</i> result is an element at a 
 * known place on the result list. Using the users input we can determine which <i>getItem</i>
 * query returned the result. This element is annotated with the XML document's path of the
 * dataSource or dataSourceConnection element. <br/>
 * This information is also updated in the user input elements such that we can retrieve the 
 * user input. The user input will have this orientation index 
 * such that it can be updated properly.
 */
public class BuildNavRequest extends NavRequestBuilder implements IJ2HTMLXmlProcessor
{
	private XMLStreamReader dataSourceCredentialsReader = null;
	private XMLStreamWriter navRequestWriter = null;
	private XMLStreamWriter navRequestFlagWriter = null;
	private XMLStreamWriter dataSourceCredentialsWriter = null;
	private List<DataSourceCredential>dataSourceCredentials = null;
	
	/**
	 * Holds data source names: one entry per distinct name, in the order each
	 * was first seen.
	 */
	private ArrayList<String> dataSourceNames = null;
	// Navigation index of each registered data source, parallel to dataSourceNames
	private ArrayList<Integer> dataSourceNavIndexes = null;
	private IContext context = null;
	
	/**
	 * Reads the dataSourceCredentials input reader in private list of credentials and
	 * generates a SOAP request. The result is loaded in the navRequest XMLStreamWriter.<br/>
	 * The list of credentials and their orientation index is output to the 
	 * dataSourceCredentials XMLStreamWriter.
	 * 
	 * @param context
	 * @param readers
	 * @param writers
	 * @throws J2HTMLException Raised such as :
	 * <ol>
	 * <li>Raised if the context is null
	 * <li>Raised of the dataSources or connection names are not set
	 * <li>Raised if one of the XMLStreamReader's required is not found
	 * <li>Raised if one of the XMLStreamWriter's required is not found
	 * <li>Raised if the data source credential path parser reports a problem
	 * </ol>
	 */
	public void writeToXMLWriterStream(IContext context, Map<String, XMLStreamReader> readers, Map<String, XMLStreamWriter> writers) throws J2HTMLException
	{
		// The order is required. The reader must be set before credentials are read, and
		// generateOutput needs both the loaded list and the writers.
		this.setContext(context);
        setWritersAndReaders(readers, writers);
        readDataSourceCredentials();
        generateOutput();

	}
	
	/**
	 * Sets the IContext
	 * 
	 * @param context
	 * @throws J2HTMLException Raised if the context is null
	 */
	private void setContext(IContext context) throws J2HTMLException
	{
        checkContext(context);
        this.context = context;
	}

	@Override
	protected IContext getContext()
	{
		return this.context;
	}

	/**
	 * Generates and output the navigation query for data source/connection. It should generate a list
	 * where each pair of navigation query for data source/connection will have the same result
	 * element.
	 * 
	 * @param writer not used, the queries are written to the navRequest writer.
	 * @throws J2HTMLException Raised if the credentials does not define the data source or its connection
	 * @throws XMLStreamException For writer errors
	 */
	@Override
	protected void writeNavRequestQueries(XMLStreamWriter writer) throws J2HTMLException, XMLStreamException
	{
		// Default, all data sources unique
		int index = -1;
		// Indexes count the getItem queries in the order they are written. For credentials (A,c1),
		// (A,c2), (B,c3): A=0, A/c1=1, A/c2=2, B=3, B/c3=4.
		int existingIndex = -1;
		
		// Reset the data source names list
	    dataSourceNames = new ArrayList<String>(dataSourceCredentials.size());
	    dataSourceNavIndexes = new ArrayList<Integer>(dataSourceCredentials.size());

		navRequestWriter.writeStartElement(NameSpace.NAV.getUri(), "queries");
		for (DataSourceCredential dataSourceCredential : dataSourceCredentials)
		{
	        // Throws before any query for this credential is written if either name is empty.
	        validateDataSourceCredential(dataSourceCredential);

	        // A data source that was already seen reuses its earlier index and gets no second
	        // query. The connection query is always written.
	        existingIndex = getDataSourceIndex(dataSourceCredential);
	        if (existingIndex >= 0)
	        {
	        	dataSourceCredential.setDataSourceNavIndex(existingIndex);
	        }
	        else {
		        index++;
		        writeGetItemQuery(navRequestWriter, dataSourceCredential.generateDataSourcePath());
		        dataSourceCredential.setDataSourceNavIndex(index);
		        registerDataSource(dataSourceCredential, index);
	        }
	        
	        index++;
	        writeGetItemQuery(navRequestWriter, dataSourceCredential.generateDataSourceConnectionPath());
	        dataSourceCredential.setDataSourceConnectionNavIndex(index);
		}
        navRequestWriter.writeEndElement();
	}

	/**
	 * @return the navigation index of the data source or -1 if it is the first occurrence
	 */
	private int getDataSourceIndex(DataSourceCredential dataSourceCredential)
	{
    	// Matches by exact, case-sensitive name; the positions in dataSourceNames and
    	// dataSourceNavIndexes correspond.
    	int position = dataSourceNames.indexOf(dataSourceCredential.getDataSourceName());
    	return position >= 0 ? dataSourceNavIndexes.get(position) : -1;
	}
	
	/**
	 * Register a new data source
	 * 
	 * @param dataSourceCredential
	 * @param index new index of the data source
	 */
	private void registerDataSource(DataSourceCredential dataSourceCredential, int index)
	{
		dataSourceNames.add(dataSourceCredential.getDataSourceName());
		dataSourceNavIndexes.add(index);
	}
	
	/**
	 * Look for the required stream reader and writers from the two maps.
	 * 
	 * @param readers
	 * @param writers
	 * @throws J2HTMLException Raised if one of the readers or writers are not found.
	 */
	private void setWritersAndReaders(Map<String, XMLStreamReader> readers, Map<String, XMLStreamWriter> writers) throws J2HTMLException
	{
		// Lookups run in this order, and the first one that is missing throws.
		setDataSourceCreadentialReader(readers);
		setNavRequestWriter(writers);
		setNavRequestFlagWriter(writers);		
        setDataSourceCredentialsWriter(writers);
	}

    private void setDataSourceCreadentialReader(Map<String, XMLStreamReader> readers) throws J2HTMLException
    {
        this.dataSourceCredentialsReader = this.findReader(readers, "dataSourceCredentials");
        if (this.dataSourceCredentialsReader == null)
        {
            throw new J2HTMLException(Error.UNDEFINED_DATA_SOURCE_CREDENTIALS_READER.getMsg());
        }
    }

    private void setNavRequestWriter(Map<String, XMLStreamWriter> writers) throws J2HTMLException
    {
        this.navRequestWriter = this.findWriters(writers, "navRequest");
        if (this.navRequestWriter == null)
        {
            throw new J2HTMLException(Error.UNDEFINED_NAV_REQUEST_WRITER.getMsg());
        }
    }

    private void setNavRequestFlagWriter(Map<String, XMLStreamWriter> writers) throws J2HTMLException
    {
        this.navRequestFlagWriter = this.findWriters(writers, "navRequestFlag");
        if (this.navRequestFlagWriter == null)
        {
            throw new J2HTMLException(Error.UNDEFINED_NAV_REQUEST_FLAG_WRITER.getMsg());
        }
    }

    private void setDataSourceCredentialsWriter(Map<String, XMLStreamWriter> writers) throws J2HTMLException
    {
        this.dataSourceCredentialsWriter = this.findWriters(writers, "dataSourceCredentials");
        if (this.dataSourceCredentialsWriter == null)
        {
            throw new J2HTMLException(Error.UNDEFINED_DATA_SOURCE_CREDENTIALS_WRITER.getMsg());
        }
    }	
	
    /**
     * Reads the stream of dataSourceCredential and loads them in a private list.
     * 
     * @throws J2HTMLException if reading the reader fails
     */
	private void readDataSourceCredentials() throws J2HTMLException 
	{
		try {
			// XMLStreamException is wrapped here. A NumberFormatException from a non-numeric index
			// element is not caught and propagates unchanged.
			dataSourceCredentials = DataSourceCredential.fromXmlStreamReader(dataSourceCredentialsReader);
		} catch (XMLStreamException xmle) {
			throw new J2HTMLException(Error.READING_DATA_SOURCE_CREDENTIALS.getMsg(), xmle);
		}
	}
	
	private void validateDataSourceCredential(DataSourceCredential dataSourceCredential) throws J2HTMLException
    {
        if (!dataSourceCredential.isDataSourceNameSet() || !dataSourceCredential.isDataSourceConnectionNameSet())
        {
            throw new J2HTMLException(Error.INVALID_DATA_SOURCE_CREDENTIAL.getMsg());
        }
    }

    /**
     * Output the SOAP navigation query (in navRequest) and load the credentials into 
     * dataSourceCredentials for further updates to the navigation paths and flag.
     * 
     * @throws J2HTMLException If the writers failed
     */
    private void generateOutput() throws J2HTMLException
    {
		// Check if the credentials are defined.
		if (!doDataSourceCredentialsExists()) {
			// Clear navigation since no credentials are defined
			writeNoNavRequestFlag(navRequestFlagWriter);
			// Empty list of credentials
			writeEmptyDataSourceCredentials();
		} else {
			// Must run before writeDataSourceCredentials, because the nav indexes written there
			// are assigned in writeNavRequestQueries.
			writeSoapEnvelope(navRequestWriter);
			writeDataSourceCredentials();
			writeNavRequestFlag(navRequestFlagWriter);
		}
    }

	/**
	 * Checks the currently loaded dataSourceCredentials list to see if there are elements.
	 * 
	 * @return true if there are credentials in the list
	 */
	private boolean doDataSourceCredentialsExists()
	{
		// Both a null list and an empty list count as no credentials. In that case no envelope is
		// written, only the no-request flag and an empty element.
		return dataSourceCredentials != null && !dataSourceCredentials.isEmpty();
	}

	/**
	 * When no credentials are specified, this method writes a <i>dataSourceCredentials</i> element
	 * in the structure of a user's settings such that the user has a similar structure present when
	 * the user attempts to add credentials.
	 * 
	 * @throws J2HTMLException exception raised by stream writer
	 */
	private void writeEmptyDataSourceCredentials() throws J2HTMLException
	{
		try {
			// The root element is still written when empty, so the output always has a
			// dataSourceCredentials element.
			dataSourceCredentialsWriter.writeStartElement("dataSourceCredentials");
			dataSourceCredentialsWriter.writeEndElement();
		} catch (XMLStreamException xmle) {
			throw new J2HTMLException(Error.WRITING_EMPTY_CREDENTIALS.getMsg(), xmle );
		}
	}
	
	private void writeDataSourceCredentials() throws J2HTMLException
	{
		try {
			dataSourceCredentialsWriter.writeStartElement("dataSourceCredentials");
			for (DataSourceCredential dataSourceCredential : dataSourceCredentials)
			{
				dataSourceCredential.toXmlStreamWriter(dataSourceCredentialsWriter);
			}
			dataSourceCredentialsWriter.writeEndElement();
		} catch (XMLStreamException xmle) {
			throw new J2HTMLException(Error.WRITING_CREDENTIALS.getMsg(), xmle);
		}
	}
	
}
