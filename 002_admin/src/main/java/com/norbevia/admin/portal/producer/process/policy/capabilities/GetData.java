/*
 * Puts the capability policies response into the stage output named policiesResponse, reading it
 * from the state parameters when present and querying the bus only when it is absent. The first
 * query's result is stored back in the state parameters, so later runs, and the edit stage that
 * rewrites that parameter, work on the same copy; I/O and XML parse failures surface as
 * PipelineException.
 */
package com.norbevia.admin.portal.producer.process.policy.capabilities;

import com.norbevia.admin.portal.producer.process.common.AGetDataStage;
import com.norbevia.admin.portal.producer.process.policy.common.CapabilitiesQuery;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.pipeline.io.PipelineOutputImpl;

import java.io.IOException;

import org.apache.commons.io.IOUtils;
import org.dom4j.DocumentException;

/**
 * Get data
 */
public class GetData extends AGetDataStage {

	public GetData(ServiceLogger logger) {
		super(logger);
	}

	@Override
	protected void onExecute(StageContext stageContext) throws BaseFaultType, PipelineException {

		try {
			String policiesResponse = stageContext.getStateParams().getValue("policiesResponse");

			// A stored response is passed on as is, so earlier edits survive and no bus call is
			// made.
			if (policiesResponse != null) {
				PipelineOutputImpl output = new PipelineOutputImpl();
				IOUtils.write(policiesResponse, output.getOutputStream(), "UTF-8");
				stageContext.addOutput("policiesResponse", output);
				return;
			}

			CapabilitiesQuery query = new CapabilitiesQuery();

			policiesResponse = query.makeRequest(stageContext);

			// Stored before writing the output so the next run takes the early return above.
			stageContext.getStateParams().setParameter("policiesResponse", policiesResponse);

			PipelineOutputImpl output = new PipelineOutputImpl();

			IOUtils.write(policiesResponse, output.getOutputStream(), "UTF-8");

			stageContext.addOutput("policiesResponse", output);

		} catch (IOException e) {
			throw new PipelineException(e.getLocalizedMessage(), e);
		} catch (DocumentException e) {
			throw new PipelineException(e.getLocalizedMessage(), e);
		}
	}
}
