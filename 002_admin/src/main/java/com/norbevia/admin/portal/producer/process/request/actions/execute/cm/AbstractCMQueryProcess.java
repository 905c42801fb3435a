/*
 * Adapts CM request stages to send a Query. getBusCommand returns the subclass's getQuery result,
 * so subclasses only build the query and inherit the contentManager target and response copying.
 */
package com.norbevia.admin.portal.producer.process.request.actions.execute.cm;

import com.norbevia.admin.portal.producer.process.request.CMRequestStage;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.soap.impl.bus.BusCommand;
import com.norbevia.portal.soap.impl.bus.cm.Query;

public abstract class AbstractCMQueryProcess extends CMRequestStage {
	public AbstractCMQueryProcess(ServiceLogger logger)
	{
		super(logger);
	}

	public boolean canShare()
	{
		return false;
	}


	public BusCommand getBusCommand (StageContext sc ) 
	{
		return getQuery(sc);
	}

	protected abstract Query getQuery (StageContext sc );
}
