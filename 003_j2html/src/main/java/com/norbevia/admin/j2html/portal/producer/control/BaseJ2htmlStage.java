package com.norbevia.admin.j2html.portal.producer.control;

import com.norbevia.admin.j2html.common.message.MessagesManagerFacade;
import com.norbevia.cps.common.message.MessagesManager;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.Stage;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;

import java.util.Locale;

/**
 * The BaseJ2htmlStage is a helper class for derived classes, it implements the common functionality.
 * 
 * Derived classes choose the appropriate J2HTML class to derive from, like J2HTMLRenderStage or
 * J2HTMLXMLWriterStage.
 */
public abstract class BaseJ2htmlStage extends Stage{

	
	/**
	 * Shared error handling for J2HTML stages. Subclasses supply the message id used when an
	 * execution fails.
	 */
	public BaseJ2htmlStage(ServiceLogger logger)
	{
		super(logger);
	}
	
	private boolean isContentLocaleDefined(StageContext stageContext)
	{
        // This is false only when the server locale is also null, because getContentLocale falls
        // back to it.
        return getContentLocale(stageContext)!=null;
	}
	
	private Locale getContentLocale(StageContext stageContext)
	{
		Locale contentLocale = null;
        if(stageContext != null && stageContext.getEnv() != null)
        {
            contentLocale = MessagesManager.createLocale(stageContext.getEnv().getContentLocale() );
        }
        if ( contentLocale == null )
        {
            contentLocale = MessagesManagerFacade.getServerLocale();
        }
        return contentLocale;
	}
	
	/**
	 * Always throws. With a locale, the message is the localized text for getGlobalErrorId, and
	 * the original throwable is kept as the cause.
	 */
	protected void processExecutionError(Throwable t, StageContext stageContext) throws PipelineException	{
		
		if(isContentLocaleDefined(stageContext)){
			throw new PipelineException( MessagesManagerFacade.getInstance().getMessage( 
					getContentLocale(stageContext), getGlobalErrorId() ), t );
		}
		else{
			throw new PipelineException( t.getMessage(), t );
		}
	}
	
	// TODo: the message is very generic and should be type specific
	protected abstract String getGlobalErrorId();

}
