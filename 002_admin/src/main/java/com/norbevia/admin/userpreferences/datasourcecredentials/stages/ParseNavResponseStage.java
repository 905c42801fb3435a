/*
 * Writer stage that pairs a ParseNavResponse processor with two inputs, dataSourceCredentials and
 * navResponse, and one output, dataSourceCredentials. navResponse is a name that none of the
 * stages in this package write. It matches the navRequest name that BuildNavRequestStage writes.
 */
package com.norbevia.admin.userpreferences.datasourcecredentials.stages;

import com.norbevia.admin.j2html.control.IJ2HTMLXmlProcessor;
import com.norbevia.admin.j2html.control.IMessagesManager;
import com.norbevia.admin.j2html.portal.producer.control.IXMLWriterProvider;
import com.norbevia.admin.j2html.portal.producer.control.J2HTMLXMLWriterStage;
import com.norbevia.admin.portal.common.messages.MessagesManagerFacade;
import com.norbevia.admin.userpreferences.datasourcecredentials.ParseNavResponse;
import com.norbevia.portal.common.logging.ServiceLogger;

public class ParseNavResponseStage extends J2HTMLXMLWriterStage implements
		IXMLWriterProvider
{

	public ParseNavResponseStage(ServiceLogger logger)
	{
		super(logger);
	}

	@Override
	public IMessagesManager getMessagesManager() {
		return new MessagesManagerFacade();
	}

	/**
	 * navResponse is read here but not listed in getXMLWriterNames, so this stage does not write
	 * it out again.
	 */
	public String[] getXMLReaderNames() {
		String[] rv = new String[2];
		rv[0] = "dataSourceCredentials";
		rv[1] = "navResponse";
		return rv;
	}

	public String[] getXMLWriterNames() {
		String[] rv = new String[1];
		rv[0] = "dataSourceCredentials";
		return rv;
	}

	public IJ2HTMLXmlProcessor getJ2HTMLXmlProcessor() {
		return new ParseNavResponse();
	}


}
