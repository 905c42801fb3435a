package com.norbevia.admin.datasources;

import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.control.IJ2HTMLXmlProcessor;
import com.norbevia.admin.portal.common.NavRequestProcessor;
import com.norbevia.admin.portal.common.NavResponseItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * <pre>
 * General:
 * This process uses the navigation response to resolve the data sources 
 * which have a regular icon. From this we know if:
 * - the data source links to an existing content
 * - the current user has read access on the destination.
 * 
 * For each data source linked to an existing content the following additional 
 * information required to display the data source is retrieved from the 
 * navigation response:
 * - permission access (read)
 * - icon
 * - data source name
 * - icon tool tip
 * 
 * Data sources with a non regular icon are registered with a default icon
 * and a localized name. Duplicate data sources are registered only once.
 *
 * Input(s):
 *  - <packageDataSources>
 *    The package and its raw data sources.
 *  - <navResponse>
 *    The navigation response, when a navigation request was sent.
 *    
 * Output(s):
 *  - <packageDataSources>
 *    List of the data sources with their name and icon.
 * </pre>
 */
 public class ParseNavResponse 
 extends NavRequestProcessor
 implements IJ2HTMLXmlProcessor
{    
	/**
	 * Id of a navigation response reader item.
	 */
	public static final String NAV_RESPONSE_READER =
		"navResponse";
	
	/**
	 * A tool available to a user having this capability 
	 * can view a data source.
	 */
	public static final String DATA_SOURCE_CAPABILITY ="canUseDataSourcesTool";
	
	/**
	 * Default data source icon.
	 */
	final static String DEFAULT_DATA_SOURCE_ICON="/ps/portal/images/icon_data_source.gif";
	
	/**
	 * Navigation response reader
	 */
	private XMLStreamReader navResponseReader = null;
	
	/**
	 * Data sources reader.
	 */
	private XMLStreamReader dataSourceReader = null;
	
	/**
	 * Data sources writer. 
	 */
	private XMLStreamWriter dataSourceWriter = null;

	/**
	 * Raw data sources. 
	 */
	private DataSourcePackage rawDataSourcePackage	= null;
	
	/**
	 * Package containing the data sources to display.
	 */
	private DataSourcePackage dataSourcePackage = null;	
	
	/**
	 * List of data sources to display.
	 */
	private List<DataSource> dataSources = null;
	
	/**
	 * Id of the data sources already processed.
	 */
	private List<String> dataSourceIds = null;
	
	/**
	 * Request context.
	 */
	private IContext context = null;
	
	public ParseNavResponse()
	{		
	}
	
	/**
	 * Steps run in order. The context, reader and writer are resolved first, so a missing one
	 * fails before any parsing. Then the raw package is read, the nav response parsed, and the
	 * data sources registered and written.
	 */
	public void writeToXMLWriterStream(
		IContext ctx, Map<String, XMLStreamReader> readerStream,
		Map<String, XMLStreamWriter> writerStream) 
		throws J2HTMLException
	{
		List<NavResponseItem> navResponseItems = null;
		
		setContext(ctx);
		setDataSourceReader(readerStream);
		setDataSourceWriter(writerStream);
		
		readRawDataSources();
		
		//parse the nav response only if a nav request was sent
		if(BuildNavRequest.isNavRequestToBeSent(rawDataSourcePackage))
		{
			// This is done only when a nav request was sent. Otherwise navResponseItems stays null
			// and the nav response reader is never looked up.
			setNavResponseReader(readerStream);
			navResponseItems = parseNavResponse();
		}
			
		// With no nav request, navResponseItems is null and the count check in registerDataSources
		// is skipped.
		registerDataSources(navResponseItems);	
		writeRegisteredDateSources();
	}
	
	/**
	 * Set the request context.
	 * @param context
	 * @throws J2HTMLException
	 */
	private void setContext(IContext context)
	throws J2HTMLException
	{
		if(context == null)
		{
			throw new J2HTMLException(Error.UNDEFINED_CONTEXT.getMsg());
		}
		
		this.context = context;
	}
	
	/**
	 * Set the navigation response reader.
	 * 
	 * @param readers
	 * @throws J2HTMLException
	 */
	private void setNavResponseReader(Map<String, XMLStreamReader> readers)
	throws J2HTMLException
	{
		navResponseReader = findReader(readers, NAV_RESPONSE_READER);
		
		if(navResponseReader == null)
		{
			throw new J2HTMLException(Error.UNDEFINED_NAV_RESPONSE_READER.getMsg());
		}
	}
	
	/**
	 * Set the data sources reader.
	 * @param readers
	 * @throws J2HTMLException
	 */
	private void setDataSourceReader(Map<String, XMLStreamReader> readers)
	throws J2HTMLException
	{
		dataSourceReader = findReader(readers, 
				DataSourceUtil.DATASOURCE_READER_NAME);
		
		if(dataSourceReader == null)
		{
			throw new J2HTMLException(Error.UNDEFINED_DATA_SOURCE_READER.getMsg());
		}
	}
	
	/**
	 * Set the data sources writer.
	 * @param writers
	 * @throws J2HTMLException
	 */
	private void setDataSourceWriter(Map<String, XMLStreamWriter> writers)
	throws J2HTMLException
	{
		dataSourceWriter = findWriters(writers, 
				DataSourceUtil.DATASOURCE_WRITER_NAME);
		
		if(dataSourceWriter == null)
		{
			throw new J2HTMLException(Error.UNDEFINED_DATA_SOURCE_WRITER.getMsg());
		}
	}
	
	/**
	 * Read the raw data sources.
	 * @throws J2HTMLException
	 */
	private void readRawDataSources()
	throws J2HTMLException
	{
		List<DataSourcePackage>list = null;
		
		try 
		{
			// Only the first package is used. Further packages are ignored, and none at all fails
			// with NO_PACKAGE.
			list = DataSourcePackage.fromXmlStreamReader(dataSourceReader);
			
			if(list != null && !list.isEmpty())
			{
				rawDataSourcePackage = list.get(0);
			}
			
			if(rawDataSourcePackage == null)
			{
				throw new J2HTMLException(Error.NO_PACKAGE.getMsg());
			}
		} 
		catch (XMLStreamException xmle) 
		{
			throw new J2HTMLException(Error.READING_DATA_SOURCES.getMsg(), xmle);
		}
	}	
	
	/**
	 * Parse the navigation response.
	 * @throws J2HTMLException
	 */
	private List<NavResponseItem> parseNavResponse() throws J2HTMLException
	{
	    List<NavResponseItem>	list = null;
		
		try {
			// Any failure while parsing, not only XML errors, becomes PARSING_NAV_RESPONSE.
			list = NavResponseItem.fromXmlReader(navResponseReader, null);
		} catch (Exception e) {
			throw new J2HTMLException(Error.PARSING_NAV_RESPONSE.getMsg(), e);
		}
		
		return list;
	}
	
	/**
	 * Write the list of data sources available to the user.
	 * @throws J2HTMLException
	 */
	private void writeRegisteredDateSources() throws J2HTMLException
	{
		try 
		{
			// The package is wrapped in a packageDataSources root so the output matches
			// XPATH_TO_PACKAGE and can be read back with DataSourcePackage.fromXmlStreamReader.
			dataSourceWriter.writeStartElement(DataSourceUtil.PACKAGE_DATA_SOURCES_TAG);
			dataSourcePackage.toXmlStreamWriter(dataSourceWriter);
			dataSourceWriter.writeEndElement();
			dataSourceWriter.flush();
		} 
		catch (XMLStreamException xmle) 
		{
			throw new J2HTMLException(Error.WRITING_DATA_SOURCES.getMsg());
		}
	}
	
	/**
	 * Create a package instance and initialize it's properties.
	 */
	private void initializeDataSourcePackage()
	{
		// Only name, id and search path are copied. The data sources are replaced by the
		// registered list.
		dataSourcePackage = new DataSourcePackage();
		
		dataSourcePackage.setName(rawDataSourcePackage.getName());
		dataSourcePackage.setId(rawDataSourcePackage.getId());
		dataSourcePackage.setSearchPath(rawDataSourcePackage.getSearchPath());
	}
	
	/**
	 * Create the list of data sources available to the user.
	 * @param navResponseItems List of navigation response items.
	 * @throws J2HTMLException
	 */
	private void registerDataSources(List<NavResponseItem> navResponseItems)
	throws J2HTMLException
	{
		int index = 0;
		
		try 
		{
			initializeDataSourcePackage();
			dataSources = new ArrayList<DataSource>();
			
			// Nav items are matched to regular raw data sources by position: the nth regular
			// source takes the nth item. E.g. 3 regular sources with 2 items fail on the third
			// get, and 2 sources with 3 items fail the count check. Both end in
			// DATA_INCONSISTENCY.
			if(rawDataSourcePackage.getDataSources() != null)
			{
				for(DataSource rawDataSource : rawDataSourcePackage.getDataSources())
				{
					if(rawDataSource.isRegular())
					{
						registerRegularDataSource(
								rawDataSource, navResponseItems.get(index));
						index ++;
					}
					else
					{
						registerNonRegularDataSource(rawDataSource);
					}
				}
				
				// When the raw package has no data source list, the output package has none
				// either, and no dataSources element is written.
				dataSourcePackage.setDataSources(dataSources);
			}
			
			if(navResponseItems != null && index != navResponseItems.size())
			{
				throw new J2HTMLException(Error.DATA_INCONSISTENCY.getMsg());
			}
		} 
		catch (IndexOutOfBoundsException iobe) 
		{
			throw new J2HTMLException(Error.DATA_INCONSISTENCY.getMsg(), iobe);
		}
	}
	
	/**
	 * Register the data source with a non regular icon
	 * @param rawDataSource
	 * @throws J2HTMLException
	 */
	private void registerNonRegularDataSource(DataSource rawDataSource)
	throws J2HTMLException
	{
		// Non-regular sources are never checked against dataSourceIds, so each one is added.
		DataSource dataSource = null;
		String name = null;
		
		dataSource = new DataSource();
		
		// Direct-access sources show their source path through the message parameter. Others get a
		// generic external name.
		if(rawDataSource.isDirectAccess())
		{
			name = context.localize(
					"IDS_ADM_EXTERNAL_DIRECT_ACCESS_DATA_SOURCE",
					new String[]{rawDataSource.getSourcePath()});
		}
		else
		{
			name = context.localize("IDS_ADM_EXTERNAL_DATA_SOURCE");
		}
		
		dataSource.setName(name);
		dataSource.setIconToolTip(name);
		// The icon is the web content root followed by DEFAULT_DATA_SOURCE_ICON.
		dataSource.setIconUrl(context.getEnv().getWebContent()+DEFAULT_DATA_SOURCE_ICON);
		dataSource.setHidden(false);
		dataSources.add(dataSource);
	}
	
	/**
	 * Register the data source having a regular icon
	 * @param rawDataSource
	 * @param navResponseItem
	 * @throws J2HTMLException
	 */
	private void registerRegularDataSource(
			DataSource rawDataSource, NavResponseItem navResponseItem) 
	throws J2HTMLException
	{
		if(doesDataSourceExist(navResponseItem))
		{
			if(hasReadAccess(navResponseItem))
			{
				registerExistingRegularDataSourceReadAccess(navResponseItem);
	        }
	        else
	        {
	        	registerExistingRegularDataSourceNoReadAccess(navResponseItem);
	        }
	    }
	    else
	    {
	        registerNotExistingRegularDataSource(rawDataSource);
	    }
	}
	
	/**
	 * Register a data source which does not exist. 
	 * The name stored in the package model is shown only to users having
	 * the data source capability.
	 * @param rawDataSource
	 * @throws J2HTMLException
	 */
	private void registerNotExistingRegularDataSource(DataSource rawDataSource)
	throws J2HTMLException
	{
		DataSource dataSource = null;
		String name = null;
		
		// The name from the package model is shown only to users with canUseDataSourcesTool.
		// Others see a generic unavailable text.
		if(hasDataSourceCapability())
		{
			name = context.localize(
					"IDS_ADM_DATA_SOURCE_UNAVAILABLE", 
					new String[]{rawDataSource.getName()});
		}
		else
		{
			name = context.localize("IDS_ADM_UNAVAILABLE");
		}
		
		dataSource = new DataSource();
		
		dataSource.setName(name);
		dataSource.setIconToolTip(name);
		dataSource.setIconUrl(context.getEnv().getWebContent()+DEFAULT_DATA_SOURCE_ICON);
		dataSource.setHidden(false);
		dataSources.add(dataSource);
	}
	
	/**
	 * Register an existing data source having no read access. 
	 * @param navResponseItem
	 */
    private void registerExistingRegularDataSourceNoReadAccess(
    		NavResponseItem navResponseItem)
    {
		DataSource dataSource = null;
		String name = null;
		
		// The id is not recorded here, so only an earlier read-access entry with the same id
		// suppresses this one.
		if(!isDataSourceRegistered(navResponseItem.getId()))
		{
			name = context.localize("IDS_ADM_UNAVAILABLE");
			dataSource = new DataSource();
			
			dataSource.setName(name);
			dataSource.setIconToolTip(name);
			dataSource.setIconUrl(context.getEnv().getWebContent()+DEFAULT_DATA_SOURCE_ICON);
			dataSource.setHidden(false);
			dataSources.add(dataSource);
		}	
    }
    
    /**
     * Register an existing data source having a read access.
     * @param navResponseItem
     * @throws J2HTMLException
     */
    private void registerExistingRegularDataSourceReadAccess(
    		NavResponseItem navResponseItem)
    throws J2HTMLException
    {
		DataSource dataSource = null;
		
		// This call must come before the add below, since it creates dataSourceIds on first use.
		if(!isDataSourceRegistered(navResponseItem.getId()))
		{
			dataSourceIds.add(navResponseItem.getId());
			
			dataSource = DataSource.fromNavReponseItem(navResponseItem);
			
			// A missing name, icon or tool tip aborts the whole processing, not just this data
			// source.
			if(!navResponseItem.isNameDefined())
			{
				throw new J2HTMLException(Error.NO_DATA_SOURCE_NAME.getMsg());
			}
			
			if(!navResponseItem.isIconUrlDefined())
			{
				throw new J2HTMLException(Error.NO_DATA_SOURCE_ICON.getMsg());
			}
			
			if(!navResponseItem.isToolTipDefined())
			{
				throw new J2HTMLException(Error.NO_DATA_SOURCE_TOOL_TIP.getMsg());
			}

			dataSources.add(dataSource);
		}	
    }

	/**
	 * Does the request item has a read access.
	 * @param navResponseItem
	 * @return
	 */
	private boolean hasReadAccess(NavResponseItem navResponseItem)
	{
		// Null permissions count as no read access.
		return navResponseItem.getPermissions() != null &&
			navResponseItem.getPermissions().getCanRead();						 
	}
	
	/**
	 * Does the current user has the right to display any data sources ?
	 * @return
	 * @throws J2HTMLException
	 */
	private boolean hasDataSourceCapability()
	throws J2HTMLException
	{
		return context.getUserCapabilities().contains(DATA_SOURCE_CAPABILITY);
	}
	
	/**
	 * Does the id exist for a data source exist.
	 * @param navResponseItem
	 * @return
	 */
	private boolean doesDataSourceExist(NavResponseItem navResponseItem)
	{
		// A null or empty id is treated as a data source that does not exist.
		return navResponseItem.getId() != null && 
		navResponseItem.getId().length() > 0;				
	}
	
	/**
	 * Does this data source has already been treated.
	 * @param id
	 * @return true if the data source has already been treated.
	 */
	private boolean isDataSourceRegistered(String id)
	{
		boolean isDuplicate = false;
		
		// The list is created lazily on the first check, which then always reports false.
		if(dataSourceIds == null)
		{
			dataSourceIds = new ArrayList<String>();
		}
		else
		{
			isDuplicate = dataSourceIds.contains(id);
		}
			
		return isDuplicate;
	}
}
