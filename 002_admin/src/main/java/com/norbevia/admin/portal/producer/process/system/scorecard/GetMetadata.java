/*
 * When the relationships view is active, this stage collects the MetadataDescriptor property of
 * every participant listed in the "scorecardDataResponse" input. It writes them in that order
 * inside one metadataResponse element, published as "scorecardMetadataResponse". It reads the
 * output of the scorecard GetData stage.
 */
package com.norbevia.admin.portal.producer.process.system.scorecard;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.portal.producer.process.common.MetricsUtils;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.Stage;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.pipeline.io.PipelineOutputImpl;
import com.norbevia.portal.xml.stream.PathIterator;
import com.norbevia.portal.xml.stream.StaxUtils;
import com.norbevia.portal.xml.stream.XMLStreamFactory;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Stage to get the metadata for a set of resources.
 * 
 */
public class GetMetadata extends Stage
{
	public GetMetadata(ServiceLogger logger)
	{
		super(logger);
	}

	protected void executeImpl(StageContext context) throws PipelineException
	{
		try
		{
			
			if (RelationshipsView.isActiveView(context))
			{

				PipelineOutputImpl output = new PipelineOutputImpl();
				XMLStreamWriter staxWriter = output.getXMLStreamWriter();
				staxWriter.writeStartElement("metadataResponse");
				
				// Each resource ID is fetched with its own property request; an empty list yields
				// an empty metadataResponse element.
				Iterator iter = (getResourceIds(context)).iterator();
				
				while (iter.hasNext())
				{
					Reader metadata = MetricsUtils.getProperty(context, (String)iter.next(), "MetadataDescriptor");
					
					XMLStreamReader staxReader = XMLStreamFactory.createXMLStreamReader(metadata);
					
					// Copies the new reader's current element into the shared writer, so each
					// descriptor becomes a child of metadataResponse.
					StaxUtils.copyCurrentElement(staxReader, staxWriter);
				}
				
				staxWriter.writeEndElement();

				context.addOutput("scorecardMetadataResponse", output);
			}			
		}
		catch (PipelineException e)
		{
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw e;
		}
		catch (XMLStreamException e) 
		{
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
		}
	}
	
	private List getResourceIds(StageContext context) throws PipelineException, XMLStreamException
	{
		XMLStreamReader staxReader = context.getInputAsXMLStreamReader("scorecardDataResponse");
		
		// This is only the initial capacity; the list grows when there are more than 20
		// participants.
		ArrayList resourceIds = new ArrayList(20);

		// Only the ResourceId values of Participant elements under each Relationship are
		// collected, duplicates included.
		PathIterator iter = new PathIterator(staxReader, new String[]{"/CogQueryRelationshipsByTypeResponse/Relationship/Participant/ResourceId",});
  		
		while (iter.moveToNextPath() != -1)
		{
			resourceIds.add(iter.getElementText());
		}
		return resourceIds;
	}

	public boolean canShare()
	{
		return false;
	}
}
