/*
 * Configures a writer stage whose BuildPackageNavRequest processor takes no named input streams
 * and writes only to the packageNavRequest writer, with messages from a MessagesManagerFacade.
 */
package com.norbevia.admin.datasources.stages;

import com.norbevia.admin.datasources.BuildPackageNavRequest;
import com.norbevia.admin.j2html.control.IJ2HTMLXmlProcessor;
import com.norbevia.admin.j2html.control.IMessagesManager;
import com.norbevia.admin.j2html.portal.producer.control.IXMLWriterProvider;
import com.norbevia.admin.j2html.portal.producer.control.J2HTMLXMLWriterStage;
import com.norbevia.admin.portal.common.messages.MessagesManagerFacade;
import com.norbevia.portal.common.logging.ServiceLogger;

public class BuildPackageNavRequestStage extends J2HTMLXMLWriterStage implements IXMLWriterProvider
{

	public BuildPackageNavRequestStage( ServiceLogger logger )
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
		// An empty array, not null, states that the processor reads no named input.
		return new String[0];
	}

	@Override
	public String[] getXMLWriterNames()
	{
		return new String[]{"packageNavRequest"};
	}

	@Override
	public IJ2HTMLXmlProcessor getJ2HTMLXmlProcessor()
	{
		// A fresh processor on each call keeps executions independent of one another.
		return new BuildPackageNavRequest();
	}

}
