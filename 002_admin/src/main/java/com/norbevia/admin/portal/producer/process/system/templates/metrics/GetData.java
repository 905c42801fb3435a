/*
 * Builds a SOAP request from the metricsRequestBody input to fetch a template's resource property
 * values, and stores the reply as the dataResponse output. executeImpl decides whether to run and
 * resolves the resource ID. getValues wraps the captured body in an envelope, and encodeXmlText
 * escapes the ID placed in its header. Checked failures are logged and rethrown as
 * PipelineException.
 */
package com.norbevia.admin.portal.producer.process.system.templates.metrics;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.j2html.portal.producer.common.ProducerUtils;
import com.norbevia.admin.portal.producer.process.common.MetricsUtils;
import com.norbevia.admin.portal.producer.process.system.scorecard.AbstractScorecardView;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InvalidResourcePropertyQNameFaultType;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.Stage;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.utils.LocalizableException;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.stream.StaxUtils;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;

import java.io.Reader;
import java.io.StringReader;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Class creates a SOAP request to retrieve the template's data
 *
 */
public class GetData extends Stage 
{
	public GetData (ServiceLogger logger)
	{
		super(logger);
	}

	@Override
	protected void executeImpl(StageContext context) throws PipelineException
	{
		try
		{
			// Nothing is produced when the scorecard view is maximized or the current view is not
			// a template; the stage returns without writing dataResponse.
			if (AbstractScorecardView.isMaximized(context) || !AbstractScorecardView.isTemplate(context))
				return;

			// The root resource ID is passed as the fallback, and the null check below applies it
			// again if the lookup still yields null.
			String sResourceID = ProducerUtils.getControllerAttributeValue(context, "resourceID", "resourceID", "resourceID", ResourceLookupManager.getInstance().getRootResourceId(context));
			
			if (sResourceID == null)
				sResourceID = ResourceLookupManager.getInstance().getRootResourceId(context);

			// getValues returns null when the metricsRequestBody input is absent, and that null is
			// passed on to createResponse unchanged.
			Reader values = getValues(context, sResourceID);
			MetricsUtils.createResponse(context, "dataResponse", values);
		}
		catch (LocalizableException le)
		{
			// Each catch logs the full exception and wraps it, keeping it as the cause, so the
			// pipeline only ever receives PipelineException.
			CogAdminLogger.getInstance().error(le.getMessage(), le);
			throw new PipelineException(le.getLocalizedMessage(), le);
		}
		catch(InvalidResourcePropertyQNameFaultType e)
		{
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
		}
		catch (XTSInstructionException e)
		{
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
		}
		catch (BaseFaultType e)
		{
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
		}
		catch(XMLStreamException e)	
		{ 
	        CogAdminLogger.getInstance().error(e.getMessage(), e);
	        throw new PipelineException(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Generates a SOAP request based on data passed in to the Stage. 
	 * 
	 * @param context
	 * @param sResourceID
	 * @return 
	 * @throws InvalidResourcePropertyQNameFaultType
	 * @throws XTSInstructionException
	 * @throws BaseFaultType
	 * @throws XMLStreamException
	 * @throws PipelineException 
	 */
	private Reader getValues (StageContext context, String sResourceID) throws InvalidResourcePropertyQNameFaultType, XTSInstructionException, BaseFaultType, XMLStreamException, PipelineException
	{
		StringBuffer sMetricsRequestBody = new StringBuffer();;
		
		XMLStreamReader staxReader = context.getInputAsXMLStreamReader("metricsRequestBody");
		
		if (staxReader != null)
		{
			// These calls move past the metricsRequestBody wrapper, so the serialized text starts
			// at the element that follows it and the wrapper itself is not copied into the SOAP
			// body.
			StaxUtils.moveToElement("metricsRequestBody", staxReader);
			StaxUtils.moveToNextElement(staxReader);
			StaxUtils.toString(staxReader, sMetricsRequestBody);
		}
		else
			return null;

		// The header holds the bus header's text followed by a cogadminHeader naming the resource.
		// The ID is escaped, so an ID such as a&b is written as a&amp;b and the envelope stays
		// well formed. The body text is inserted as already serialized XML and is not escaped.
		StringReader body = new StringReader("<SOAP-ENV:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Header>" 
											+ context.getBusHeader().toString() + "<nemo:cogadminHeader xmlns:nemo=\"http://developer.norbevia.com/nemo\"><nemo:ResourceIdentifier>" + encodeXmlText(sResourceID) + "</nemo:ResourceIdentifier></nemo:cogadminHeader></SOAP-ENV:Header>"
											+ "<SOAP-ENV:Body>" + sMetricsRequestBody + "</SOAP-ENV:Body></SOAP-ENV:Envelope>");
		return MetricsUtils.getMultipleResourceProperties(body);
	}

	/**
	 * Escapes the five predefined XML entities, so "a<b&c" becomes "a&lt;b&amp;c". A null value
	 * returns null.
	 */
	private static String encodeXmlText(String value)
	{
		if (value == null)
			return null;
		// Capacity is the input length, but each escaped character adds three to five more, so the
		// builder grows when entities are written.
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	@Override
	public boolean canShare() {
	     return false;
	}
}
