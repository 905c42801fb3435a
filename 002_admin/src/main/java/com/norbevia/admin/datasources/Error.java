package com.norbevia.admin.datasources;

import java.text.MessageFormat;

/**
 * List of messages associated with this component.
 */
public enum Error 
{
	/**
	 * Each constant pairs an error code, which is its enum name, with the English message returned
	 * by getMsg.
	 */
	UNDEFINED_CONTEXT("Undefined context"),
	UNDEFINED_NAVRESPONSE_ITEM("Undefined nav reponse item"),
	UNDEFINED_QUERY_RESPONSE_WRITER("Undefined query response writer"),
	UNDEFINED_MESSAGE_ID("Undefined message id"),
	UNDEFINED_DATA_SOURCE_READER("Undefined Data Source Reader"),
	UNDEFINED_DATA_SOURCE_WRITER("Undefined Data Source Writer"),
	COPYING_DATA_SOURCE("Error occur while copying the data sources"),
	UNDEFINED_NAV_REQUEST_WRITER("Undefined nav request writer"),
	UNDEFINED_NAV_REQUEST_FLAG_WRITER("Undefined nav request flag writer"),
	MISSING_M_PATH_PARAMETER("Missing m_path parameter in the http request"),
	READING_DATA_SOURCES("Error while reading the data sources"),
	WRITING_DATA_SOURCES("Error while writing the data source"),
	NO_PACKAGE("No package info has been retrieved from the previous stage"),
	UNDEFINED_NAV_RESPONSE_READER("Undefined nav response reader"),
	NO_PACKAGE_IN_NAV_REPONSE("No package info was returned from the nav request"),
	DATA_INCONSISTENCY("Returned entries from nav are not consistency with the data source stored in the package model"),
	NO_PACKAGE_ID("Undefined package id"),
	NO_PACKAGE_NAME("Undefined package name"),
	MULTIPLE_PACKAGES("Multiple defined packages are returned"),
	RETRIEVING_DATA_SOURCES_FROM_PACKAGE_MODEL(
			"Request to retrieve the list of data sources used by " +
			"the package failed"),
	PARSING_NAV_RESPONSE("Error while parsing the nav response"),
	NO_DATA_SOURCE_ID("Undefined data source id"),
	NO_DATA_SOURCE_NAME("Undefined data source name"),
	NO_DATA_SOURCE_ICON("Undefined data source icon"),
	NO_DATA_SOURCE_TOOL_TIP("Undefined data source tool tip"),
	UNDEFINED_XML_READER("Undefined Xml Reader"),
	UNDEFINED_XML_WRITER("Undefined Xml Writer");
	
	/**
	 * Message associated to the error.
	 */
	private final String msg;
	
	/**
	 * Constructor.
	 * @param msg Message associated to the error.
	 */
	Error(String msg)
	{
		this.msg = msg;
	}
	
	/**
	 * Get the message associated to an error.
	 * @return
	 */
	public String getMsg()
	{
		return msg;
	}
	
	/**
	 * Get a formatted message.
	 * @param params Parameters used to format a message. 
	 * @return
	 */
	public String getMsg(String[] params)
	{		
		// The message is used as a MessageFormat pattern, so placeholders like {0} are filled from
		// params and a single quote in a message would be taken as quoting. Messages without
		// placeholders come back unchanged.
		MessageFormat messageFormat = null;
		
		messageFormat = new MessageFormat(getMsg());
		
		return messageFormat.format(params);
	}
	
	/**
	 * Get to the error code associated to an error.
	 * @return
	 */
	public String getCode()
	{
		// For an enum this is the constant name, e.g. NO_PACKAGE.
		return toString();
	}
}
