/*
 * Configures a writer stage whose ParseNavResponse processor reads the navResponse and
 * packageDataSources streams and writes to the packageDataSources writer, with messages from a
 * MessagesManagerFacade.
 */
package com.norbevia.admin.datasources.stages;

import com.norbevia.admin.datasources.ParseNavResponse;
import com.norbevia.admin.j2html.control.IJ2HTMLXmlProcessor;
import com.norbevia.admin.j2html.control.IMessagesManager;
import com.norbevia.admin.j2html.portal.producer.control.IXMLWriterProvider;
import com.norbevia.admin.j2html.portal.producer.control.J2HTMLXMLWriterStage;
import com.norbevia.admin.portal.common.messages.MessagesManagerFacade;
import com.norbevia.portal.common.logging.ServiceLogger;

public class ParseNavResponseStage extends J2HTMLXMLWriterStage implements IXMLWriterProvider
{

	public ParseNavResponseStage( ServiceLogger logger )
	{
		super( logger );
	}

	@Override
	public IMessagesManager getMessagesManager()
	{
		return new MessagesManagerFacade();
	}

	@Override
	public String[] getXMLReaderNames()
	{
		return new String[]{ "navResponse", 
				"packageDataSources" };
	}

	@Override
	public String[] getXMLWriterNames()
	{
		// packageDataSources is both an input and the only output name.
		return new String[]{"packageDataSources"};
	}

	@Override
	public IJ2HTMLXmlProcessor getJ2HTMLXmlProcessor()
	{
		// A new ParseNavResponse on each call keeps the parsing state of each execution separate.
		return new ParseNavResponse();
	}
}
