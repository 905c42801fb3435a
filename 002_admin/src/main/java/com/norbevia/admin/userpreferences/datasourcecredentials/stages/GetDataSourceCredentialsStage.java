/*
 * Request stage that builds a DataSourceCredentialsQuery bus command and routes its reply into the
 * stage's XML output. getBusCommand gets a user search path from the stage context and passes it
 * to the query. getResponseBodyHandler uses the same query class's nested ResponseBodyHandler to
 * write the response body to the XMLStreamWriter it is given.
 */
package com.norbevia.admin.userpreferences.datasourcecredentials.stages;

import com.norbevia.admin.j2html.portal.producer.control.ProducerContext;
import com.norbevia.admin.portal.producer.process.request.CMRequestStage;
import com.norbevia.admin.userpreferences.datasourcecredentials.DataSourceCredentialsQuery;
import com.norbevia.admin.userpreferences.datasourcecredentials.Utils;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.soap.IXMLHandler;
import com.norbevia.portal.soap.impl.bus.BusCommand;
import com.norbevia.portal.xml.pipeline.PipelineException;

import javax.xml.stream.XMLStreamWriter;

public class GetDataSourceCredentialsStage extends CMRequestStage {

	public GetDataSourceCredentialsStage(ServiceLogger logger) {
		super(logger);
	}

	@Override
	public BusCommand getBusCommand(StageContext context) throws PipelineException {
		// Utils.getUserSearchPath takes a ProducerContext, so the stage context is wrapped in one
		// here, with null as the second argument.
		ProducerContext pContext = new ProducerContext(context, null);
		return new DataSourceCredentialsQuery(Utils.getUserSearchPath(pContext));
	}


	@Override
	protected IXMLHandler getResponseBodyHandler(StageContext context,
			XMLStreamWriter xmlWriter) {
		return new DataSourceCredentialsQuery.ResponseBodyHandler(xmlWriter);
	}

}
