/*
 * Pipeline stage that resolves the root resource ID from the stage context and reads that
 * resource's SupportedRelationships property through MetricsUtils. It publishes the result as the
 * "dataResponse" output, which the relationships-menu Render stage reads as its XML input.
 */
package com.norbevia.admin.portal.producer.process.system.relationshipsmenu;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.portal.producer.process.common.MetricsUtils;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.Stage;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;

import java.io.Reader;

/**
 * Stage to get the supported relationships of the root resource.
 */

public class GetData extends Stage
{

	public GetData(ServiceLogger logger)
	{
		super(logger);
	}

	protected void executeImpl(StageContext context) throws PipelineException
	{
		try
		{
			String sResourceID = ResourceLookupManager.getInstance().getRootResourceId(context);
							
			//get the supported relationships from resource ID
			Reader values = MetricsUtils.getProperty(context, sResourceID, "SupportedRelationships");
			MetricsUtils.createResponse(context, "dataResponse", values);
			
		}
		catch (PipelineException e)
		{
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			// The error is logged, then rethrown as a new PipelineException that wraps the
			// original, so the pipeline still sees the failure.
			throw new PipelineException(e.getLocalizedMessage(), e);
		}
	}

	public boolean canShare()
	{
		return false;
	}

}
