/*
 * Runs one BUS request per stage execution and streams the reply into the stage's "response"
 * output. executeImpl registers a fresh output and builds body and fault handlers that write to
 * that output's stream writer. It then asks the subclass for the command through getBusCommand,
 * attaches the handlers and the environment's bus header, and sends the command to the URI from
 * getTargetURI over a connection made by the environment's "SoapConnectionFactory" property.
 * Subclasses may override the handler and target hooks; by default both handlers copy the incoming
 * XML unchanged.
 */
package com.norbevia.admin.portal.producer.process.request;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.j2html.portal.producer.control.BaseJ2htmlStage;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.soap.IXMLHandler;
import com.norbevia.portal.soap.SOAPConnection;
import com.norbevia.portal.soap.SOAPConnectionFactory;
import com.norbevia.portal.soap.impl.bus.BusCommand;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.pipeline.io.PipelineOutputImpl;

import javax.xml.stream.XMLStreamWriter;

/**
 * Common base class for all stages requesting data from BUS
 *
 */
public abstract class BusRequestStage extends BaseJ2htmlStage {

    /*
     * Constructs an instance of BusRequestStage with a logger
     */
    public BusRequestStage(ServiceLogger logger) {
        super(logger);
    }
    
    
	public void  executeImpl (StageContext context ) throws PipelineException {
		PipelineOutputImpl output = new PipelineOutputImpl();
		// The output is registered before the request runs, so the "response" entry exists even
		// when execution fails and nothing is written to it.
		context.addOutput("response", output);
		
		// Body and fault handlers share one writer, so either kind of reply ends up in the same
		// output.
		IXMLHandler responseBodyHandler = getResponseBodyHandler(context, output.getXMLStreamWriter());
		IXMLHandler responseFaultHandler = getResponseFaultHandler(context, output.getXMLStreamWriter());
		
		// The handlers and bus header set below overwrite any the subclass put on the command.
		BusCommand busCommand = getBusCommand(context);
		busCommand.setResponseBodyHandler(responseBodyHandler);
		busCommand.setResponseFaultHandler(responseFaultHandler);

        // set the environment's bus header
        busCommand.setBusHeader(context.getEnv().getBusHeader());

		// The cast assumes the environment stores a SOAPConnectionFactory under this key; the
		// factory is looked up again on every execution.
		SOAPConnectionFactory scf = (SOAPConnectionFactory)context.getEnv().getProperty("SoapConnectionFactory");
		SOAPConnection connection = scf.createConnection(context.getEnv().getLogger());
		try {
			connection.execute(busCommand, getTargetURI(context));
		}
		catch (Throwable t) {
				// Any Throwable from the call, including errors, is logged and passed to
				// processExecutionError instead of being propagated.
				CogAdminLogger.getInstance().error(t.getMessage(), t);
				processExecutionError(t, context);
		}
	}


	protected IXMLHandler getResponseBodyHandler(StageContext sc, XMLStreamWriter xsw ) {
		return new CopyXMLHandler (xsw);
	}


	protected IXMLHandler getResponseFaultHandler(StageContext sc, XMLStreamWriter xsw ) {
		return new CopyXMLHandler (xsw);
	}
	
	/**
	 * The default target is the environment's "internalDispatcher" property.
	 */
	protected String getTargetURI(StageContext sc) {
		return (String)sc.getEnv().getProperty("internalDispatcher");
	}
	
	public boolean canShare() {
		return false;
	}
	
	/**
	 * Called once per executeImpl; supplies the command to send.
	 */
	public abstract BusCommand getBusCommand (StageContext sc) throws PipelineException;

	/**
	 * Get the identifier for the global error that must be added.
	 * 
	 * @return The string identifier of the header error
	 */
	@Override
	protected String getGlobalErrorId() {
		return "IDS_ERROR_IN_XML_STAGE";
	}
}
