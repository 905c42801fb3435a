/*
 * Stage that gives the inherited XML-writer stage a BuildNavRequest processor and a messages
 * facade. It declares dataSourceCredentials as its only input and three outputs:
 * dataSourceCredentials, navRequestFlag and navRequest. Each getter builds a new object on every
 * call, so this subclass holds no state of its own between calls.
 */
package com.norbevia.admin.userpreferences.datasourcecredentials.stages;

import com.norbevia.admin.j2html.control.IJ2HTMLXmlProcessor;
import com.norbevia.admin.j2html.control.IMessagesManager;
import com.norbevia.admin.j2html.portal.producer.control.IXMLWriterProvider;
import com.norbevia.admin.j2html.portal.producer.control.J2HTMLXMLWriterStage;
import com.norbevia.admin.portal.common.messages.MessagesManagerFacade;
import com.norbevia.admin.userpreferences.datasourcecredentials.BuildNavRequest;
import com.norbevia.portal.common.logging.ServiceLogger;

public class BuildNavRequestStage extends J2HTMLXMLWriterStage implements
		IXMLWriterProvider
{

	public BuildNavRequestStage(ServiceLogger logger)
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
	 * dataSourceCredentials is in both the reader and writer lists, while navRequestFlag and
	 * navRequest are only written. Their order follows the fixed indexes 0 to 2.
	 */
	public String[] getXMLWriterNames() {
		String[] rv = new String[3];
		rv[0] = "dataSourceCredentials";
		rv[1] = "navRequestFlag";
		rv[2] = "navRequest";
		return rv;
	}

	public IJ2HTMLXmlProcessor getJ2HTMLXmlProcessor() {
		return new BuildNavRequest();
	}


}
