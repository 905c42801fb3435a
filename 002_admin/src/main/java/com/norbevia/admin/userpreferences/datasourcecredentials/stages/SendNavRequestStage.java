/*
 * Stage on BaseSendNavRequestStage that supplies a PostNavRequestProcessor and a messages facade,
 * with dataSourceCredentials as both its input and output name. The request-sending behaviour
 * comes from the base class. This subclass only fixes the document names and the processor.
 */
package com.norbevia.admin.userpreferences.datasourcecredentials.stages;

import com.norbevia.admin.j2html.control.IJ2HTMLXmlProcessor;
import com.norbevia.admin.j2html.control.IMessagesManager;
import com.norbevia.admin.j2html.portal.producer.control.BaseSendNavRequestStage;
import com.norbevia.admin.j2html.portal.producer.control.IXMLWriterProvider;
import com.norbevia.admin.portal.common.messages.MessagesManagerFacade;
import com.norbevia.admin.userpreferences.datasourcecredentials.PostNavRequestProcessor;
import com.norbevia.portal.common.logging.ServiceLogger;

public class SendNavRequestStage extends BaseSendNavRequestStage implements
		IXMLWriterProvider
{

	public SendNavRequestStage(ServiceLogger logger)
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

	public String[] getXMLWriterNames() {
		return new String[] {"dataSourceCredentials"};
	}

	/**
	 * A new PostNavRequestProcessor is created on each call, so no processor state is kept between
	 * calls.
	 */
	public IJ2HTMLXmlProcessor getJ2HTMLXmlProcessor() {
		return new PostNavRequestProcessor();
	}


}
