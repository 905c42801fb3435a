/*
 * When the metrics templates view is active, fetches the MetadataDescriptor property of the
 * requested resource through MetricsUtils and stores it as the metadataResponse output. The
 * resource comes from the resourceID request parameter, or the root resource when that parameter
 * is missing. A PipelineException is logged and rethrown wrapped, with the original as its cause.
 */
package com.norbevia.admin.portal.producer.process.system.templates.metrics;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.portal.producer.process.common.MetricsUtils;
import com.norbevia.admin.portal.producer.process.system.metrics.TemplatesView;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.Stage;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;

import java.io.Reader;

/**
 * Class creates a SOAP request to retrieve the template's metadata
 *
 */
public class GetMetadata extends Stage 
{
	public GetMetadata(ServiceLogger logger)
	{
		super(logger);
	}

	@Override
	protected void executeImpl(StageContext context) throws PipelineException
	{
		try
		{
			if (TemplatesView.isActiveView(context))
			{
				// The ID is read from the environment's request parameters; a null result triggers
				// the root-resource fallback below.
				String sResourceID = context.getEnv().getParameter("resourceID");
						
				if (sResourceID == null)
					sResourceID = ResourceLookupManager.getInstance().getRootResourceId(context);

				Reader values = MetricsUtils.getProperty(context, sResourceID, "MetadataDescriptor");
				MetricsUtils.createResponse(context, "metadataResponse", values);
			}
		}
		catch (PipelineException pe)
		{
			CogAdminLogger.getInstance().error(pe.getMessage(), pe);
			throw new PipelineException(pe.getLocalizedMessage(), pe);
		}
	}
	
	@Override
	public boolean canShare() {
	     return false;
	}
}
