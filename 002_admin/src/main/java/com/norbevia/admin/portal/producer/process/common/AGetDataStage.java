/*
 * Runs a subclass's onExecute and turns its faults into pipeline exceptions. A BaseFaultType whose
 * root cause is an XTSBusException has its fault text read into a buffer, and that text is
 * searched for "CM-REQ-4159". Every other BaseFaultType is wrapped in a PipelineException. A
 * PipelineException thrown by onExecute itself is logged and rethrown unchanged.
 */
package com.norbevia.admin.portal.producer.process.common;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.Stage;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.utils.exceptions.InvalidCredentialsFault;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.xts.interpreter.instructions.UXTSInstructionUtils;
import com.norbevia.xts.interpreter.instructions.request.XTSBusException;

import java.io.IOException;

/**
 * Common code for all get data stages.
 */
public abstract class AGetDataStage extends Stage
{
	public AGetDataStage(ServiceLogger log)
	{
		super(log);
	}

	/**
	 * Exceptions thrown inside the BaseFaultType handler are not caught by the later
	 * PipelineException clause, so they propagate without being logged here.
	 */
	protected void executeImpl( StageContext stageContext ) throws PipelineException
	{
		try
		{
			onExecute( stageContext );	
		}
		catch( BaseFaultType e )
		{
			/*
			 * bus faults that report invalid credentials are turned into an InvalidCredentialsFault
			 */
			if( e.getRootCause() instanceof XTSBusException )
			{
				StringBuffer buffer = new StringBuffer();
				try
				{
					UXTSInstructionUtils.copyReader( ((XTSBusException)e.getRootCause()).getFaultReader(), buffer );
				}
				catch (IOException eIo)
				{
					throw new PipelineException( "executeImpl", eIo  );
				}
				// A substring match anywhere in the fault text takes this branch; any other bus
				// fault is wrapped below.
				if(buffer.toString().indexOf("CM-REQ-4159") != -1)
				{
					throw new InvalidCredentialsFault( "pf.fragment.server.invalidcredentials", null, null );
				}
				throw new PipelineException( "executeImpl", e );
			}
			else
			{
				throw new PipelineException( "executeImpl", e );
			}
		} 
		catch(PipelineException ex)
		{
			CogAdminLogger.getInstance().error("executeImpl", ex);
			throw ex;
		}
	}
	
	/**
	 * Method that must be implemented.
	 */
	protected abstract void onExecute( StageContext stageContext ) throws BaseFaultType, PipelineException;

	/**
	 * Subclasses inherit false unless they override this.
	 */
	public boolean canShare()
	{
		return false;
	}
}
