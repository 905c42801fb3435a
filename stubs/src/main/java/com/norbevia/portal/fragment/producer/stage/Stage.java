/*
 * Stand-in for the host platform's fragment producer stage: one step of a fragment's pipeline.
 */
package com.norbevia.portal.fragment.producer.stage;

import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.xml.pipeline.PipelineException;

public abstract class Stage {

	private final ServiceLogger logger;

	public Stage(ServiceLogger logger) {
		this.logger = logger;
	}

	public ServiceLogger getLogger() {
		return logger;
	}

	/** Runs the stage. */
	public void execute(StageContext context) throws PipelineException {
		executeImpl(context);
	}

	protected abstract void executeImpl(StageContext context) throws PipelineException;

	/** Whether one instance of the stage may serve several requests. */
	public boolean canShare() {
		return false;
	}
}
