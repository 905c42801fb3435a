/*
 * For the active, maximized relationships view, this stage chooses a property list from the
 * "propertyListMappings" input and publishes it as "propertyList". Mapping elements are matched
 * against the current resource ID and relationship type to pick a property list ID. The following
 * propertyList elements are then scanned: the one with that ID is copied out, and until it is
 * found, every list marked default="true" is copied to a fallback output. Without a
 * propertyListMappings input, no output is added.
 */
package com.norbevia.admin.portal.producer.process.system.scorecard;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.j2html.portal.producer.common.ProducerUtils;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.Stage;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.pipeline.io.PipelineOutputImpl;
import com.norbevia.portal.xml.stream.PathIterator;
import com.norbevia.portal.xml.stream.StaxUtils;
import com.norbevia.xts.ext.URLEncoderDecoder;

import java.io.UnsupportedEncodingException;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Stage to get the Property List to use for getting and displaying properties on the scorecard maximized view. 
 * 
 */
public class GetPropertyList extends Stage
{
	public GetPropertyList(ServiceLogger logger)
	{
		super(logger);
	}

	protected void executeImpl(StageContext context) throws PipelineException
	{
		try
		{
			if (RelationshipsView.isActiveView(context) && RelationshipsView.isMaximized(context))
			{
				// The resource falls back to "cm:system" and the type to "servers".
				String sResourceID = ProducerUtils.getParameter(context, new String[]{"relationshipResourceID"}, "cm:system");
				String sRelationshipType = ProducerUtils.getParameter(context, new String[]{"selectedRelationshipType", "relationshipType", "rootRelationshipType", "defaultRelationshipType"}, "servers");
				
				XMLStreamReader staxReader = context.getInputAsXMLStreamReader("propertyListMappings");
				
				if (staxReader != null)
				{
					StaxUtils.moveToElement("propertyListMappings", staxReader);
					
					PathIterator iter = new PathIterator(staxReader, new String[]
					           {"/propertyListMappings/mapping",
							    "/propertyListMappings/propertyList"});
			  		
					int index = 0;
					String sPropertyListID = null;
					boolean bFoundPropertyList = false;
					
					PipelineOutputImpl output = new PipelineOutputImpl();
					XMLStreamWriter staxWriterResponse = output.getXMLStreamWriter();
					
					PipelineOutputImpl defaultOutput = new PipelineOutputImpl();
					XMLStreamWriter staxWriterDefault = defaultOutput.getXMLStreamWriter();
					
					// Stops as soon as the matching list has been copied, so later elements are
					// not read.
					while ((index = iter.moveToNextPath()) != -1 && !bFoundPropertyList)
					{
						switch (index)
						{
							case 0: // mapping
								try
								{
									// Only the first matching mapping counts: the URL-decoded
									// resource ID must start with resourceIDPrefix, and the type
									// must equal relationshipType exactly. For example, resource
									// ID "cm:system" with prefix "cm:" and type "servers" on both
									// sides selects that mapping's propertyListID.
									if ((sPropertyListID == null) &&
										 (sResourceID != null) &&
										 (URLEncoderDecoder.decode(sResourceID, "UTF-8").startsWith(iter.getAttributeValue("", "resourceIDPrefix"))) &&
										 (sRelationshipType != null) &&
										 (sRelationshipType.equals(iter.getAttributeValue("", "relationshipType"))))
									{
										sPropertyListID = iter.getAttributeValue("", "propertyListID");
									}
								}
								catch (UnsupportedEncodingException e) 
								{
									CogAdminLogger.getInstance().error(e.getMessage(), e);
									throw new PipelineException(e.getLocalizedMessage(), e);
								}
								break;
							case 1: // propertyList
								// A list is taken only when a mapping chose an ID earlier in the
								// document; mappings that come after a propertyList element cannot
								// select it.
								if (sPropertyListID != null && iter.getAttributeValue("", "ID").equals(sPropertyListID))
								{
									StaxUtils.copyCurrentElement(iter, staxWriterResponse);
									bFoundPropertyList = true;
								}
								else
								{
									String sDefault = iter.getAttributeValue("", "default");
									if (sDefault != null && sDefault.equals("true"))
									{
										StaxUtils.copyCurrentElement(iter, staxWriterDefault);
									}
								}
								break;
						}
					}
					// Falls back to the collected defaults when no list matched; that output is
					// empty if no default list appeared.
					context.addOutput("propertyList", !bFoundPropertyList ? defaultOutput : output);
				}
				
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
	
	public boolean canShare()
	{
		return false;
	}
}
