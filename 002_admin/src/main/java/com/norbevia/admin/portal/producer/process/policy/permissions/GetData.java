/*
 * Publishes the permissions query response as the policiesResponse output, reusing a copy cached
 * in the stage's state parameters when one exists. When nothing is cached it delegates the request
 * to PermissionsQuery, stores the returned text under the same key and then writes it out as
 * UTF-8. IOException and DocumentException are both rethrown as PipelineException.
 */
package com.norbevia.admin.portal.producer.process.policy.permissions;

import com.norbevia.admin.portal.producer.process.common.AGetDataStage;
import com.norbevia.admin.portal.producer.process.policy.common.PermissionsQuery;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.pipeline.io.PipelineOutputImpl;

import java.io.IOException;

import org.apache.commons.io.IOUtils;
import org.dom4j.DocumentException;

public class GetData extends AGetDataStage
{
    public GetData(ServiceLogger logger)
    {
        super(logger);
    }

    @Override
    protected void onExecute( StageContext stageContext ) throws BaseFaultType, PipelineException
    {
        try
        {
            // In both branches the same string names both the state cache entry and the output.
            String policiesResponse = stageContext.getStateParams().getValue("policiesResponse");

            if( policiesResponse != null )
            {
                PipelineOutputImpl output = new PipelineOutputImpl();

                IOUtils.write(policiesResponse, output.getOutputStream(), "UTF-8");
                stageContext.addOutput("policiesResponse", output);
            }
            else
            {
                PermissionsQuery query = new PermissionsQuery();
                    
                policiesResponse = query.makeRequest(stageContext);
                // Stored before publishing so that a later execution with this state skips the
                // query.
                stageContext.getStateParams().setParameter("policiesResponse", policiesResponse);

                PipelineOutputImpl output = new PipelineOutputImpl();

                IOUtils.write(policiesResponse, output.getOutputStream(), "UTF-8");
                stageContext.addOutput("policiesResponse", output);
            }
        }
        catch( IOException e )
        {
            throw new PipelineException(e.getLocalizedMessage(), e);
        }
        catch( DocumentException e )
        {
            throw new PipelineException(e.getLocalizedMessage(), e);
        }
    }
}
