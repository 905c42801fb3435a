package com.norbevia.admin.datasources;

import com.norbevia.admin.j2html.control.IContext;

/**
 * Utilities used by the data sources component.
 */
public class DataSourceUtil 
{
	/**
	 * Name of URI parameter which contains the package searh path.
	 */
	public static final String SEARCH_PATH_PARAM = "m_path";
	
	/**
	 * Xml tag "packageDataSources"
	 */
	static final String PACKAGE_DATA_SOURCES_TAG = "packageDataSources"; 
	
	/**
	 * Xml tag "package"
	 */
	static final String PACKAGE_TAG = "package";
	
	/**
	 * Xml tag "searchPath"
	 */
	static final String SEARCH_PATH_TAG = "searchPath";
	
	/**
	 * Xml tag "name"
	 */
	static final String NAME_TAG = "name";
	
	/**
	 * Xml tag "storeID"
	 */
	static final String ID_TAG = "storeID";
	
	/**
	 * Xml tag "dataSources"
	 */
	static final String DATA_SOURCES_TAG = "dataSources";
	
	/**
	 * Xml tag "dataSource"
	 */
	static final String DATA_SOURCE_TAG = "dataSource";
	
	/**
	 * Xml tag "iconUrl"
	 */
	static final String ICON_URL_TAG = "iconUrl";
	
	/**
	 * Xml tag "iconToolTip"
	 */
	static final String ICON_TOOL_TIP_TAG = "iconToolTip";
	
	/**
	 * Xml tag "type"
	 */
	static final String TYPE_TAG = "type";
	
	/**
	 * Xml tag "sourcePath"
	 */
	static final String SOURCE_PATH_TAG = "sourcePath";
	
	/**
	 * Xml tag "hidden"
	 */
	static final String HIDDEN_TAG = "hidden";
	
	/**
	 * Xml tag "directAccess"
	 */
	static final String DIRECT_ACCESS_TAG = "directAccess";
	
	/**
	 * XPath to get the package info.
	 */
	static final String XPATH_TO_PACKAGE = "/packageDataSources/package";
	
	/**
	 * XPath to get the package model search path.
	 */
	static final String XPATH_TO_PACKAGE_SEARCH_PATH =
		"/packageDataSources/package/searchPath";
	
	/**
	 * XPath to get the package name.
	 */
	static final String XPATH_TO_PACKAGE_NAME = 
		"/packageDataSources/package/name";
	
	/**
	 * XPath to get the package id.
	 */
	static final String XPATH_TO_PACKAGE_ID = 
		"/packageDataSources/package/storeID";
	
	/**
	 * XPath to get the list of data sources used by the package.
	 */
	static final String XPATH_TO_DATA_SOURCES = 
		"/packageDataSources/package/dataSources";
	
	/**
	 * XPath to get a specific data source.
	 */
	static final String XPATH_TO_DATA_SOURCE = 
		"/packageDataSources/package/dataSources/dataSource";
	
	/**
	 * Id of a 'Data Sources' component reader.
	 */
	public static final String DATASOURCE_READER_NAME = 
		"packageDataSources";
	
	/**
	 * Id of a 'Data Sources' component writer.
	 */
	public static final String DATASOURCE_WRITER_NAME = 
		"packageDataSources";
	
	
	/**
	 * Get the package search path from a http request and save it in the 
	 * request state parameters.
	 * @param context Context
	 * @return package search path
	 */
	public static String getSearchPath(IContext context)
	{
		String searchPath = null;
		
		// Reads the m_path parameter of the request, which is null when absent.
		searchPath = context.getEnv().getParameter(SEARCH_PATH_PARAM);
		
		// Only a non-empty value is stored in the state parameters, so an empty parameter leaves
		// any stored value untouched. The value is still returned as is, null or empty included.
		if(searchPath != null && searchPath.length() > 0)
		{
			context.setStateParameter(SEARCH_PATH_PARAM, searchPath);
		}
		
		return searchPath;
	}
	
	/**
	 * Check whether the package can be processed. When no package id is
	 * available processing the package does not make sense.
	 * @param dataSourcePackage
	 * @return true if the package has a non empty id
	 */
	public static boolean canPackageBeProcessed(DataSourcePackage dataSourcePackage)
	{
		// A null package, null id or empty id all give false. A blank id such as " " passes, since
		// it is not trimmed.
		return dataSourcePackage != null && 
				dataSourcePackage.getId() != null &&
				dataSourcePackage.getId().length() > 0;
	}
	
	/**
	 * Check whether the package contains any data sources.
	 * @param dataSourcePackage
	 * @return true if the package has a non empty list of data sources
	 */
	public static boolean doesPackageContaindataSources(DataSourcePackage dataSourcePackage)
	{
		// Gives false for a null package, a null list or an empty list.
		return dataSourcePackage != null && 
				dataSourcePackage.getDataSources() != null &&
				!dataSourcePackage.getDataSources().isEmpty();
	}
}
