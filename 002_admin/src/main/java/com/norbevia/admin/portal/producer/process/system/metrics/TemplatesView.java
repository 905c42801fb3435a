/*
 * Renders the metrics template view. When the view is active, it reads the
 * "metadataAndDataResponse" input and builds one table model per properties group, holding only
 * properties whose CanSetThreshold is true. It then renders those models in a MetricsComponent.
 * Groups are keyed and sorted by caption in a TreeMap, so a later group with the same caption
 * replaces an earlier one. The fragment title uses the resourceLabel parameter and falls back to
 * resourceID. The relationship-type state parameters are preserved whether or not the view is
 * active.
 */
package com.norbevia.admin.portal.producer.process.system.metrics;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.portal.producer.common.ProducerUtils;
import com.norbevia.admin.j2html.portal.producer.control.ProducerContext;
import com.norbevia.admin.j2html.table.DefaultTableModel;
import com.norbevia.admin.portal.common.messages.MessagesManagerFacade;
import com.norbevia.admin.portal.components.system.Property;
import com.norbevia.admin.portal.components.system.templates.metrics.MetricsComponent;
import com.norbevia.admin.portal.producer.process.system.scorecard.AbstractScorecardView;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.Stage;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.utils.LocalizableException;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.stream.PathIterator;

import java.util.Collection;
import java.util.TreeMap;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Process xml provided resource, and render template related information
 *
 */
public class TemplatesView extends Stage {
	
	/**
	 * Path prefix for each properties group; the iterator's path list is built on it, with the
	 * group itself listed first.
	 */
	private static final String root = "/response/metadataAndDataResponse/Resource/PropertiesGroup";

	public TemplatesView( ServiceLogger logger )
	{
		super( logger );
	}
	
     public boolean canShare() {
    	 return false;
     }
	
	protected void executeImpl (StageContext sc) throws PipelineException 
	{
		try 
		{
			ProducerContext context = new ProducerContext(sc,
				new MessagesManagerFacade());
			// MetricsView is active exactly when this returns false, so only one of the two views
			// renders.
			if(isActiveView(sc))
			{
				// controls rendering
				Collection<DefaultTableModel> groups;
				XMLStreamReader staxReader = sc
						.getInputAsXMLStreamReader("metadataAndDataResponse");
				// one model per group name, ordered by name
				TreeMap<String, DefaultTableModel> numberedGroups = new TreeMap<String, DefaultTableModel>();
				if(staxReader != null)
				{
					PathIterator iter = new PathIterator(staxReader, new String [] {
						root,
						root+"/Property/Value",  
						root+"/Property/Description",  
						root+"/Property/Caption",  
						root+"/Property/CanSetThreshold",  
						root+"/Property/Name",  
						root+"/Property/Type", 
						root+"/Property/CanBeReset", 
						root+"/Property/MetricGroup"
						});
					// The loop relies on what moveToNextPath returns: -1 ends reading, 0 starts a
					// group and positive values are property fields.
					int event = iter.moveToNextPath();
					// Fill the list with objects that can be grouped and ordered.
					while(event != -1 )
					{
						String localName = null;
						String caption = null;
						boolean canSetThreshold = false;
						// A fresh model is created on every pass but kept only if its group
						// produced rows.
						DefaultTableModel model = new DefaultTableModel();
						// a new properties group starts here
						if(event == 0 && iter.moveToNextPath("/Caption"))
						{
							Property metricProp = new Property();
							String groupName = iter.getElementText();
							metricProp.setAttribute("GroupName", groupName); // first item is the group caption
							iter.moveToNextPath("/Description");
							// this is the Group header row, must be added seperately from the other
							// items in the group
							model.setColumnIdentifiers( new Object[]{groupName, iter.getElementText()} );
							event = iter.moveToNextPath();
							// Consumes property fields until the next group start (0) or the end
							// (-1).
							while( event > 0 )
							{
								localName = iter.getLocalName();
								if(localName.equals("Caption"))
								{
									caption = iter.getElementText();
									metricProp.setAttribute(localName, caption);
								}
								else if(localName.equals("CanSetThreshold"))
									canSetThreshold = Boolean.valueOf(iter.getElementText()).booleanValue();
								else
									metricProp.setAttribute(localName, iter.getElementText());
								if(iter.isStartElement())
								{
									metricProp.setAttribute(localName, iter.getElementText());
								}
								// Event 1, the Value path, closes a property. The property is
								// added only if canSetThreshold is true, and a new Property tagged
								// with the group name is started.
								if(event == 1)
								{
									if(canSetThreshold)
									{
										model.addRow(new Object[]{caption, metricProp});
									}
									metricProp = new Property();
									metricProp.setAttribute("GroupName", groupName); // first item is the group caption
								}
								event = iter.moveToNextPath();
							}
							// Groups without rows are dropped. A repeated caption overwrites the
							// earlier model.
							if(model.getRowCount() > 0)
							{
								numberedGroups.put(groupName, model);
							}
						}
						else
						{
							// Events that do not begin a group with a Caption are skipped.
							event = iter.moveToNextPath();
						}
					}
				}
				//groups with unique group names will be rendered for display.
				groups = numberedGroups.values();
				// Renders even when the input is missing; in that case the collection of groups is
				// empty.
				MetricsComponent metricsComponent = new MetricsComponent(context, groups, null);
				context.render(metricsComponent);
				String resourceLabel = sc.getEnv().getParameter("resourceLabel");
				// The title message takes one argument: resourceLabel if present, otherwise the
				// resourceID parameter.
				sc.getFragment().setPreferredTitle(context.localize("IDS_ADM_MET_HEADER", new String[]{(resourceLabel != null) ? resourceLabel : sc.getEnv().getParameter("resourceID")}) );
			}
			// Preserve the relationship type state parameters
			ProducerUtils.addStateParameter(context, "rootRelationshipType", 
					new String[] {"rootRelationshipType", "selectedRelationshipType", "relationshipType"}, null);
		} catch (XMLStreamException e) {
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
        } catch (LocalizableException e) {
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
        } catch (J2HTMLException e) {
			// Unlike the other two cases, this exception is rethrown without being logged.
			throw new PipelineException(e.getLocalizedMessage(), e);
        }
		
	}
	
	/**
	 * Determines if the Templates view is being rendered: the scorecard
	 * is not maximized and shows a template.
	 */
	public static boolean isActiveView (StageContext sc) {
		return !AbstractScorecardView.isMaximized(sc) && AbstractScorecardView.isTemplate(sc);
	}
	
}
