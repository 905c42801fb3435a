package com.norbevia.admin.portal.producer.process.common;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.j2html.portal.producer.common.ProducerUtils;
import com.norbevia.portal.fragment.producer.stage.Stage;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.utils.LocalizableException;
import com.norbevia.portal.xml.pipeline.PipelineException;

import javax.xml.stream.XMLStreamException;

/**
 * Loads an XML File into the pipeline
 *
 * Parameters:
 * src: The target src file to be loaded
 * lazy: Indicates if the XML returned by this stage should be marked as lazy
 */
public class ReadXMLFile extends Stage
{
	public ReadXMLFile()
	{
		// No service logger is passed, so errors from this stage are logged through
		// CogAdminLogger.
		super(null);
	}

	protected void executeImpl( StageContext context ) throws PipelineException
	{
		try
		{
			String src = (String)context.getParam("src");
			
			String strLazy = (String)context.getParam("lazy");
			
			// A missing lazy parameter means false. Boolean.valueOf accepts only "true" in any
			// letter case, so "TRUE" gives true and "yes" gives false.
			boolean isLazy = (strLazy != null) ? Boolean.valueOf(strLazy).booleanValue() : false;
			
			context.addOutput("xml", ProducerUtils.loadXMLFileOutput( src, isLazy));
		}
		catch( XMLStreamException ex )
		{
			// Both failure types are logged, then rethrown as PipelineException with the localized
			// message.
			CogAdminLogger.getInstance().error( ex.getMessage(), ex );
			throw new PipelineException( ex.getLocalizedMessage(), ex );
		}
		catch( LocalizableException ex )
		{
			CogAdminLogger.getInstance().error( ex.getMessage(), ex );
			throw new PipelineException( ex.getLocalizedMessage(), ex );
		}
	}

	public boolean canShare()
	{
		return false;
	}

}
