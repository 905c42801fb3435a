/*
 * When the scorecard templates view is active, fetches the MetadataDescriptor property of a
 * resource through MetricsUtils and stores it as the templatesMetadataResponse output. A
 * PipelineException is logged and rethrown wrapped, with the original as its cause.
 */
package com.norbevia.admin.portal.producer.process.system.templates.scorecard;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.portal.producer.process.common.MetricsUtils;
import com.norbevia.admin.portal.producer.process.system.scorecard.TemplatesView;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.Stage;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;

import java.io.Reader;

/**
 * Class creates a SOAP request to retrieve the templates metadata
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
				// Unlike the metrics variant, the ID comes from the transient parameters rather
				// than the request environment; when it is absent, the root resource is used.
				String sResourceID = context.getTransientParams().getValue("resourceID");
						
				if (sResourceID == null)
					sResourceID = ResourceLookupManager.getInstance().getRootResourceId(context);

				Reader values = MetricsUtils.getProperty(context, sResourceID, "MetadataDescriptor");
				MetricsUtils.createResponse(context, "templatesMetadataResponse", values);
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
