/*
 * Configures a writer stage that gives its BuildNavRequest processor the packageDataSources reader
 * and three named writers for its output: navRequest, navRequestFlag and packageDataSources. Its
 * messages come from a MessagesManagerFacade.
 */
package com.norbevia.admin.datasources.stages;

import com.norbevia.admin.datasources.BuildNavRequest;
import com.norbevia.admin.j2html.control.IJ2HTMLXmlProcessor;
import com.norbevia.admin.j2html.control.IMessagesManager;
import com.norbevia.admin.j2html.portal.producer.control.IXMLWriterProvider;
import com.norbevia.admin.j2html.portal.producer.control.J2HTMLXMLWriterStage;
import com.norbevia.admin.portal.common.messages.MessagesManagerFacade;
import com.norbevia.portal.common.logging.ServiceLogger;

public class BuildNavRequestStage extends J2HTMLXMLWriterStage implements IXMLWriterProvider
{
	public BuildNavRequestStage( ServiceLogger logger )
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
		return new String[]{ "packageDataSources" };
	}
	
	@Override
	public String[] getXMLWriterNames()
	{
		// The processor's output goes to these three names, and packageDataSources is both read
		// and written by this stage.
		return new String[]{ "navRequest", 
				             "navRequestFlag",
				             "packageDataSources"};
	}
	
	@Override
	public IJ2HTMLXmlProcessor getJ2HTMLXmlProcessor()
	{
		// Each call builds a fresh BuildNavRequest, so no processor state carries over between
		// calls.
		return new BuildNavRequest();
	}
}
