/*
 * Fetches a package's data sources over the bus in two steps that share one StageContext. First an
 * inner writer stage parses the packageNavResponse stream into a DataSourcePackage. Then, only if
 * DataSourceUtil accepts that package, the inherited bus request runs with a
 * GetPackageDataSourcesRequest built from the context's search path. The parsed package lives in
 * the internalStage field and is passed to the ReportMetadataResponseHandler that writes the
 * response body, so executeImpl must run before the body handler is requested.
 */
package com.norbevia.admin.datasources.stages;

import com.norbevia.admin.datasources.DataSourcePackage;
import com.norbevia.admin.datasources.DataSourceUtil;
import com.norbevia.admin.datasources.GetPackageDataSourcesRequest;
import com.norbevia.admin.datasources.ParsePackageNavResponse;
import com.norbevia.admin.datasources.ReportMetadataResponseHandler;
import com.norbevia.admin.j2html.control.IJ2HTMLXmlProcessor;
import com.norbevia.admin.j2html.control.IMessagesManager;
import com.norbevia.admin.j2html.portal.producer.control.IXMLWriterProvider;
import com.norbevia.admin.j2html.portal.producer.control.J2HTMLXMLWriterStage;
import com.norbevia.admin.j2html.portal.producer.control.ProducerContext;
import com.norbevia.admin.portal.common.messages.MessagesManagerFacade;
import com.norbevia.admin.portal.producer.process.request.BusRequestStage;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.soap.IXMLHandler;
import com.norbevia.portal.soap.impl.bus.BusCommand;
import com.norbevia.portal.xml.pipeline.PipelineException;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class GetPackageDataSourcesStage extends BusRequestStage
{
	/**
	 * Replaced on each executeImpl and read later by getResponseBodyHandler; it stays null until
	 * the first execution.
	 */
	InternalReadNavResponseStage internalStage = null;
	
	public GetPackageDataSourcesStage(ServiceLogger logger)
	{
		super(logger);
	}
	
	@Override
	public void executeImpl(StageContext context) throws PipelineException
	{
		internalStage = new InternalReadNavResponseStage(null);
		
		// execute the package nav response internal stage prior to making the call for the package
		// model data sources.
		internalStage.executeImpl(context);
		
		// When the package is rejected, the inherited bus request is never executed for this
		// context.
		if (DataSourceUtil.canPackageBeProcessed(internalStage.getDataSourcePackage()))
		{
			super.executeImpl(context);
		}
	}
	
	@Override
	public BusCommand getBusCommand( StageContext context ) throws PipelineException
	{
		ProducerContext appContext = new ProducerContext(context, null);
		String packagePath = DataSourceUtil.getSearchPath(appContext);
		// Both null and empty paths are rejected, so a request is built only for a path of at
		// least one character.
		if ( null != packagePath && 0 != packagePath.length() )
		{
			return new GetPackageDataSourcesRequest( packagePath );
		}
		else
		{
			throw new IllegalArgumentException( "Missing parameter: m_path" );
		}
	}
	
	@Override
	protected IXMLHandler getResponseBodyHandler( StageContext context,
			XMLStreamWriter writer )
	{
		// Passes in the package parsed by the inner stage; calling this before executeImpl would
		// dereference a null internalStage.
		return new ReportMetadataResponseHandler( new ProducerContext(context, null),
				writer, internalStage.getDataSourcePackage() );
	}

	@Override
	protected IXMLHandler getResponseFaultHandler( StageContext context,
			XMLStreamWriter writer )
	{
		return new IXMLHandler()
		{

			public void handle( XMLStreamReader xtr ) throws XMLStreamException
			{
				// The fault body is never read, so every fault becomes the same retrieval error
				// message.
				throw new RuntimeException( com.norbevia.admin.datasources.Error.RETRIEVING_DATA_SOURCES_FROM_PACKAGE_MODEL.getMsg() );
			}
			
		};
	}

	private class InternalReadNavResponseStage extends J2HTMLXMLWriterStage implements IXMLWriterProvider
	{
		private ParsePackageNavResponse packageNavResponseParser = null;
		
		@Override
		protected void executeImpl(StageContext context) throws PipelineException
		{
			// This delegating override declares executeImpl in the nested class, which lets the
			// enclosing stage call it.
			super.executeImpl( context );
		}
		
		public InternalReadNavResponseStage(ServiceLogger logger)
		{
			super( logger );
			packageNavResponseParser = new ParsePackageNavResponse();
		}
	
		@Override
		public IMessagesManager getMessagesManager()
		{
			return new MessagesManagerFacade();
		}
	
		@Override
		public String[] getXMLReaderNames()
		{
			return new String[]{ "packageNavResponse" };
		}
		
		@Override
		public String[] getXMLWriterNames()
		{
			return new String[]{ "response" };
		}
		
		@Override
		public IJ2HTMLXmlProcessor getJ2HTMLXmlProcessor()
		{
			// Returns the single parser built in the constructor, so the package it parsed can
			// still be read through getDataSourcePackage after execution.
			return packageNavResponseParser;
		}
	
		public DataSourcePackage getDataSourcePackage()
		{
			return packageNavResponseParser.getDataSourcePackage();
		}
	}
}
