/*
 * Pipeline stage that turns the "dataResponse" XML into a relationships menu and renders it as
 * HTML. executeImpl builds a ProducerContext and a RelationshipsMenu component. populateMenu then
 * walks the Relationship elements with a PathIterator, adding one MenuItem for each and labelling
 * it from its Caption. Nested Relationship elements recurse into the current MenuItem, so the menu
 * tree mirrors the XML nesting. Stream and rendering errors are logged and rethrown as
 * PipelineException.
 */
package com.norbevia.admin.portal.producer.process.system.relationshipsmenu;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.Menu;
import com.norbevia.admin.j2html.MenuItem;
import com.norbevia.admin.j2html.actions.TransientUpdate;
import com.norbevia.admin.j2html.actions.TransientUpdateAction;
import com.norbevia.admin.j2html.portal.producer.control.J2HTMLRenderStage;
import com.norbevia.admin.j2html.portal.producer.control.ProducerContext;
import com.norbevia.admin.portal.common.messages.MessagesManagerFacade;
import com.norbevia.admin.portal.components.system.RelationshipsMenu;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.stream.IsolatedXMLStreamReader;
import com.norbevia.portal.xml.stream.PathIterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class Render extends J2HTMLRenderStage
{
	/**
	 * Path of each top-level relationship in the response; populateMenu's path array indexes 0 to
	 * 3 are this path and its Name, Caption and nested Relationship children.
	 */
	private static final String ROOT_RELATIONSHIPS = "/GetMultipleResourcePropertiesResponse/SupportedRelationships/Relationship";
	
	public Render(ServiceLogger logger)
	{
		super(logger);
	}

	public boolean canShare()
	{
		return false;
	}

	/**
	* Render component.
	*/
	protected void executeImpl(StageContext context) throws PipelineException
	{
		super.executeImpl(context);
		try
		{
			ProducerContext producerContext = new ProducerContext(context, new MessagesManagerFacade());
			RelationshipsMenu menuComponent = new RelationshipsMenu(producerContext);
			
			// The order of these four paths fixes the index values handled in populateMenu's
			// switch, so reordering them changes which case handles which element.
			populateMenu(context, menuComponent.getMenu(), context.getInputAsXMLStreamReader("dataResponse"), new String[] {
					ROOT_RELATIONSHIPS,
					ROOT_RELATIONSHIPS + "/Name",
					ROOT_RELATIONSHIPS + "/Caption",
					ROOT_RELATIONSHIPS + "/Relationship"});  

			producerContext.render(menuComponent);

			
		}
		catch (XMLStreamException e)
		{
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
		} catch (J2HTMLException e) {
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
		}

	}


	//builds the left menu list based on the objects relationships
	private void populateMenu(StageContext context, Menu menu, XMLStreamReader reader, String[] searchPath) throws PipelineException, XMLStreamException
	{
		MenuItem menuItem = null;
		// The selected type comes from the request's relationshipType parameter; when it is absent
		// it defaults to "servers", so that item is highlighted on first display.
		String selectedItem = context.getEnv().getParameter("relationshipType");
		if (selectedItem == null) 
		{
			selectedItem = context.getEnv().getParameter("relationshipType");
			if (selectedItem == null) 
			{
				selectedItem = "servers";
			}
		}

		PathIterator iter = new PathIterator(reader, searchPath);
		int index;
		// Carried from a Relationship element (case 0) to its Name (case 1), so whether an action
		// is attached depends on the container attribute of the most recent Relationship element
		// seen.
		boolean isContainer = false;
		
		while ((index = iter.moveToNextPath()) != -1)
		{
			switch (index)
			{
				case 0 : // iter is at the relationship element
					menuItem = new MenuItem();
				
					String container = iter.getAttributeValue("", "container");
					// Only the exact string "true" marks a container; a missing attribute or any
					// other value leaves the item with an action.
					isContainer = container != null && container.equals("true");
					menu.addMenuItem(menuItem);
					break;
				case 1 : // iter is at the relationship name 
					String resourceType = iter.getElementText();
					
					// mark the item selected if this is the passed in relationship type
					if (resourceType.equals(selectedItem))
					{
						menuItem.setSelected(true);
					}
					if (!isContainer)
					{
						// set the action for the menu item
						TransientUpdate transientUpdate = new TransientUpdate();
						// A non-container item's action sets relationshipType to this item's name
						// and resourceID to "cm:system" as a page-scoped transient update.
						transientUpdate.setValue("relationshipType", resourceType);
						transientUpdate.setValue("resourceID", "cm:system");
						TransientUpdateAction transientUpdateAction = new TransientUpdateAction(transientUpdate);
						transientUpdate.setScope("page");
						
						menuItem.setAction(transientUpdateAction);
					}
					
					break;
				case 2 : // iter is at the options caption
					String caption = iter.getElementText();
					menuItem.setLabel(caption);
					break;
				case 3 : //iter is at subcategory tag
					// The isolated reader limits the recursive call to this nested Relationship
					// subtree, whose paths start at /Relationship, and its items are added under
					// the current menuItem rather than the top-level menu.
					IsolatedXMLStreamReader childReader = new IsolatedXMLStreamReader(iter);
					populateMenu(context, menuItem, childReader, new String[] {
							  "/Relationship",
							  "/Relationship/Name",
							  "/Relationship/Caption",
							  "/Relationship/Relationship"});
					break;
			}
		}
			
	}
		
		
}
