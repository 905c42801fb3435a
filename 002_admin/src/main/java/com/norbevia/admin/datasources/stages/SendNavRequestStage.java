/*
 * Configures a stage built on BaseSendNavRequestStage that reads and writes a stream named
 * packageDataSources and hands it to a PostSendNavRequestProcessor, with messages from a
 * MessagesManagerFacade.
 */
package com.norbevia.admin.datasources.stages;

import com.norbevia.admin.datasources.PostSendNavRequestProcessor;
import com.norbevia.admin.j2html.control.IJ2HTMLXmlProcessor;
import com.norbevia.admin.j2html.control.IMessagesManager;
import com.norbevia.admin.j2html.portal.producer.control.BaseSendNavRequestStage;
import com.norbevia.admin.j2html.portal.producer.control.IXMLWriterProvider;
import com.norbevia.admin.portal.common.messages.MessagesManagerFacade;
import com.norbevia.portal.common.logging.ServiceLogger;

public class SendNavRequestStage extends BaseSendNavRequestStage implements
		IXMLWriterProvider
{
	public SendNavRequestStage(ServiceLogger logger)
	{
		super(logger);
	}

	@Override
	public IMessagesManager getMessagesManager()
	{
		return new MessagesManagerFacade();
	}

	@Override
	public String[] getXMLReaderNames()
	{
		// The same name appears as both reader and writer, so the processor's output keeps the
		// name packageDataSources.
		return new String[]{ "packageDataSources" };
	}
	
	@Override
	public String[] getXMLWriterNames()
	{
		return new String[]{ "packageDataSources" };
	}
	
	@Override
	public IJ2HTMLXmlProcessor getJ2HTMLXmlProcessor()
	{
		return new PostSendNavRequestProcessor();
	}
}
