/*
 * When the scorecard templates view is active, fetches the SupportedResourceTypes property through
 * MetricsUtils and stores it as the templatesDataResponse output. A PipelineException is logged
 * and rethrown wrapped, with the original as its cause.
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
 * Class creates a SOAP request to retrieve the supported resource types
 * for a template
 */
public class GetData extends Stage 
{
	public GetData(ServiceLogger logger)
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
				// The root resource is always used here and no resourceID parameter is read, so
				// the supported types are always those of the root.
				String sResourceID = ResourceLookupManager.getInstance().getRootResourceId(context);
				Reader values = MetricsUtils.getProperty(context, sResourceID, "SupportedResourceTypes");
				MetricsUtils.createResponse(context, "templatesDataResponse", values);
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
