/*
 * Writer stage that runs FilterDataSourceCredentials over the dataSourceCredentials document. It
 * reads and writes under that same single name, so its output is listed under the name it read.
 * Every call creates a new processor and a new messages facade.
 */
package com.norbevia.admin.userpreferences.datasourcecredentials.stages;

import com.norbevia.admin.j2html.control.IJ2HTMLXmlProcessor;
import com.norbevia.admin.j2html.control.IMessagesManager;
import com.norbevia.admin.j2html.portal.producer.control.IXMLWriterProvider;
import com.norbevia.admin.j2html.portal.producer.control.J2HTMLXMLWriterStage;
import com.norbevia.admin.portal.common.messages.MessagesManagerFacade;
import com.norbevia.admin.userpreferences.datasourcecredentials.FilterDataSourceCredentials;
import com.norbevia.portal.common.logging.ServiceLogger;

public class FilterDataSourceCredentialsStage extends J2HTMLXMLWriterStage implements
		IXMLWriterProvider
{

	public FilterDataSourceCredentialsStage(ServiceLogger logger)
	{
		super(logger);
	}

	@Override
	public IMessagesManager getMessagesManager() {
		return new MessagesManagerFacade();
	}

	public String[] getXMLReaderNames() {
		return new String[] {"dataSourceCredentials"};
	}

	/**
	 * This list holds the same single name as getXMLReaderNames, but the two arrays are built
	 * separately on each call.
	 */
	public String[] getXMLWriterNames() {
		return new String[] {"dataSourceCredentials"};
	}

	public IJ2HTMLXmlProcessor getJ2HTMLXmlProcessor() {
		return new FilterDataSourceCredentials();
	}


}
