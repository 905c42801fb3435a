/*
 * Merges client-side policy edits, sent as the controller attribute privileges, into the policies
 * response stored under policiesResponse in the state parameters. When the controller reports
 * acquired as true, the stored response is cleared instead, so the next data fetch queries the bus
 * again and, through PoliciesQuery.makeRequest, takes the parent's policies. Subclasses pick the
 * query type through createQuery, whose result is kept in a field after the first use.
 */
package com.norbevia.admin.portal.producer.process.policy.common;

import com.norbevia.admin.j2html.portal.producer.common.ProducerUtils;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.Stage;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;

import java.io.IOException;

import org.dom4j.DocumentException;

/**
 * Applies the policies edited on the client to the stored policies response.
 */
public abstract class AbstractGetEditedPolicies extends Stage {

	private PoliciesQuery query = null;

	public AbstractGetEditedPolicies(ServiceLogger logger) {
		super(logger);
	}


	@Override
	public boolean canShare() {
		return false;
	}

	@Override
	protected void executeImpl(StageContext stageContext) throws PipelineException {

		String sAcquired = ProducerUtils.getControllerAttributeValue(stageContext, "acquired");
		// Only the exact string "true" clears the response; null or any other value goes on to
		// apply edits.
		if (null != sAcquired && sAcquired.equals("true")) {
			stageContext.getStateParams().setParameter("policiesResponse", null);
			return;
		}

		// Get capability setting from controller
		String editedPolicies = ProducerUtils.getControllerAttributeValue(stageContext, "privileges");

		// Nothing changes when no edits were sent or no response is stored yet.
		if (editedPolicies != null) {
			String policiesResponse = stageContext.getStateParams().getValue("policiesResponse");

			if (policiesResponse != null) {

				try {

					PoliciesQuery query = getQuery();

					// IO and parse errors are reported, and the stored response stays as it was.
					policiesResponse = query.updatePolicies(policiesResponse, editedPolicies);

					// The rewritten XML replaces the stored copy, so the data stage emits the
					// edited version on its next run.
					stageContext.getStateParams().setParameter("policiesResponse", policiesResponse);
				} catch (IOException e) {
					throw new PipelineException(e.getLocalizedMessage(), e);
				} catch (DocumentException e) {
					throw new PipelineException(e.getLocalizedMessage(), e);
				}
			}
		}

	}

	private PoliciesQuery getQuery() {
		if (null == query) {
			query = createQuery();
		}
		return query;
	}


	// Abstract creation method for all subclasses
	protected abstract PoliciesQuery createQuery();

}
