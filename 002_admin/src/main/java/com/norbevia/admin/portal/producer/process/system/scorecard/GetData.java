/*
 * When the relationships view is active, this stage queries the relationships of one resource by
 * type and publishes the reply as "scorecardDataResponse", which GetMetadata reads for participant
 * resource IDs. executeImpl resolves the resource ID and relationship type from request parameters
 * and records them as state parameters. getValues wraps them, plus any properties from the
 * "propertyList" input, in a SOAP CogQueryRelationshipsByType envelope sent through MetricsUtils.
 * When the view is not active, nothing is produced.
 */
package com.norbevia.admin.portal.producer.process.system.scorecard;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.j2html.portal.producer.common.ProducerUtils;
import com.norbevia.admin.portal.producer.process.common.MetricsUtils;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.Stage;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.stream.PathIterator;
import com.norbevia.portal.xml.stream.StaxUtils;
import com.norbevia.xts.ext.XTSExt;

import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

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
			if (RelationshipsView.isActiveView(context))
			{
				// Get the parameters from the page
				String sResourceID = 
					XTSExt.xmlencode(XTSExt.urldecode(ProducerUtils.getParameter(context, new String[] {"relationshipResourceID"},
							ResourceLookupManager.getInstance().getRootResourceId(context))));
				// The first of these parameters that is present wins; with none set, the type is
				// "servers".
				String sRelationshipType = 
					ProducerUtils.getParameter(context, new String[] {"selectedRelationshipType", "relationshipType","rootRelationshipType", "defaultRelationshipType"}, "servers");

				// Always set the state to be the actual parameters we used
				context.getStateParams().setParameter("resourceID", sResourceID);
				context.getStateParams().setParameter("relationshipType", sRelationshipType);
				
				// the relationship type goes into the request XML, so encode it
				Reader values = getValues(context, sResourceID, XTSExt.xmlencode(sRelationshipType));
				MetricsUtils.createResponse(context, "scorecardDataResponse", values);
			}			
		}
		catch (PipelineException e)
		{
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw e;
		}
		catch (UnsupportedEncodingException e) 
		{
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
		}
	}
	private Reader getValues(StageContext context, String sResourceID, String sRelationshipType) throws PipelineException
	{
		// Stays empty when there is no "propertyList" input, so the request then carries only the
		// requested type.
		StringBuffer sPropertyList = new StringBuffer();
		
		XMLStreamReader staxReader = context.getInputAsXMLStreamReader("propertyList");
		
		if (staxReader != null)
		{
			try
			{
				// Positions the reader on the propertyList root so the absolute paths below match
				// from there.
				StaxUtils.moveToElement("propertyList", staxReader);
				PathIterator iter = new PathIterator(staxReader, new String[]{"/propertyList/ResourceProperty", "/propertyList/ResourceGroup/ResourceProperty"});
		  		
				while (iter.moveToNextPath() != -1)
				{
					// Each matched ResourceProperty, whether directly under propertyList or inside
					// a ResourceGroup, is serialized as XML text and appended in document order.
					StaxUtils.toString(iter, sPropertyList);
				}
			}
			catch (XMLStreamException e)
			{
				throw new PipelineException(e.getLocalizedMessage(), e);
			}
		}
		
		// The envelope is built as a string: the context's bus header and the resource ID go into
		// the header, and the encoded type and copied properties go into the body.
		Reader body = new StringReader(
				new StringBuffer("<SOAP-ENV:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">")
				    .append("<SOAP-ENV:Header>")
				    .append(context.getBusHeader())
				    .append("<nemo:cogadminHeader xmlns:nemo=\"http://developer.norbevia.com/nemo\">")
				    .append("<nemo:ResourceIdentifier>")
				    .append(sResourceID)
				    .append("</nemo:ResourceIdentifier>")
				    .append("</nemo:cogadminHeader>")
				    .append("</SOAP-ENV:Header>")
					.append("<SOAP-ENV:Body>")
					.append("<admin:CogQueryRelationshipsByType xmlns:admin=\"http://developer.norbevia.com/admin/properties\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">")
						.append("<admin:RequestedType>")
						.append(sRelationshipType)
						.append("</admin:RequestedType>")
						.append(sPropertyList)
					.append("</admin:CogQueryRelationshipsByType>")
					.append("</SOAP-ENV:Body>")  
					.append("</SOAP-ENV:Envelope>").toString());
		
		return MetricsUtils.cogQueryRelationshipsByType(body);
	}
	public boolean canShare()
	{
		return false;
	}
}
