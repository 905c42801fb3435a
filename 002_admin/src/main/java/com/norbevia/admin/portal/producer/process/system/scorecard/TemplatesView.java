package com.norbevia.admin.portal.producer.process.system.scorecard;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.portal.producer.control.ProducerContext;
import com.norbevia.admin.portal.common.messages.MessagesManagerFacade;
import com.norbevia.admin.portal.components.system.Resource;
import com.norbevia.admin.portal.components.system.ResourceTableModel;
import com.norbevia.admin.portal.components.system.scorecard.ScorecardComponent;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.utils.LocalizableException;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.stream.PathIterator;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Lists the resource types that support templates.
 *
 */
public class TemplatesView extends AbstractScorecardView {


    /**
     * Each ResourceType element is one template-capable resource type.
     */
    private static final String ROOT_RELATIONSHIPS =
        "/GetMultipleResourcePropertiesResponse/SupportedResourceTypes/ResourceType";	//$NON-NLS-1$
     


	public TemplatesView(ServiceLogger logService) {
		super(logService);
	}
    

	/**
	 * Executes the producer stage
	 * @param context the fragment builder context
	 * @throws PipelineException a pipeline processing exception
	 */
	@Override
    protected void executeImpl(StageContext context) throws PipelineException {
           
	    try {
			// Runs only for template requests; RelationshipsView takes every other non-menu
			// request.
			if (isActiveView(context))
			{				
				this.context = context;
				ProducerContext producerContext = new ProducerContext( context, new MessagesManagerFacade() );
				// Path order defines the switch indexes in init; index 0 must stay the
				// ResourceType element itself.
				ArrayList rows = init(context, context.getInputAsXMLStreamReader("templatesDataResponse"),  //$NON-NLS-1$
									  new String[] { ROOT_RELATIONSHIPS,
										  			 ROOT_RELATIONSHIPS + "/Name", //$NON-NLS-1$
										  			 ROOT_RELATIONSHIPS + "/Caption", //$NON-NLS-1$
										  			 ROOT_RELATIONSHIPS + "/ResourceId", //$NON-NLS-1$
													 ROOT_RELATIONSHIPS + "/Icon",  //$NON-NLS-1$
													 ROOT_RELATIONSHIPS + "/SupportsTemplates"  //$NON-NLS-1$
													 });	
					
				// The whole Resource goes into column 0 of each row.
				ResourceTableModel model = new ResourceTableModel(producerContext, rows.size());
				for (int i=0; i<rows.size(); i++) {
					model.setResourceAt((Resource) rows.get(i), i);
				}				

				ScorecardComponent comp = new ScorecardComponent(producerContext, model, false, true);
				producerContext.render( comp );
			}
		} catch (PipelineException e) {
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
		} catch (LocalizableException e) {
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
		} catch (XMLStreamException e) {
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
		} catch (J2HTMLException e) {
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
		} catch (UnsupportedEncodingException e) {
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
		} catch (BaseFaultType e) {
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
		} 
	}

	
	/**
	 * A Resource is started at each ResourceType and filled by its children. It is added only when
	 * a SupportsTemplates child is read, so a type without one is never listed.
	 */
	private ArrayList init(StageContext context, XMLStreamReader reader, String []searchPath ) throws PipelineException, XMLStreamException, UnsupportedEncodingException, BaseFaultType {
		PathIterator iter = new PathIterator(reader,
				searchPath);
		int index;
		Resource resource = null;
		ArrayList rows = new ArrayList();
		
		
		while((index = iter.moveToNextPath()) != -1) {
			switch (index) {
			case 0:
				resource = new Resource();
				break;
			case 1:    // Name
				// The Name is a bare type (e.g. "server"), not a resource ID; the ResourceId child
				// sets the ID.
	
				break;
			case 2:  // Caption
				String caption = iter.getElementText();
				resource.setName(caption);
				resource.setDetailedName(caption);	// the sort below compares detailed names
				break;	
			case 3:  // Resource Id - just save as 'resourceId'
				String resourceId = iter.getElementText();
				resource.setResourceId(resourceId);
				break;		
			case 4:  // Icon path
				String iconPath = iter.getElementText();
                resource.setIconPath("/ps/" + iconPath); //$NON-NLS-1$
				break;	
			case 5:  // Supports templates.  Only add to ArrayList if true, or null.
				String supportsTemplates = iter.getElementText();
				// Boolean.valueOf ignores case, so "TRUE" also counts.
				if (supportsTemplates == null 
						|| Boolean.valueOf(supportsTemplates))
					rows.add(resource);

				break;
		
				
			}
		}
		// Resource must be Comparable or this throws ClassCastException; the row order follows its
		// natural ordering.
		Collections.sort(rows);
		return rows;
	}
	
	
	/**
	 * Returns true if the specified <code>context</code> should be processed by this class
	 *
	 * @param context the Fragment Builder context
	 * @return true if the specified  are matched
	 */
	public static boolean isActiveView(StageContext context)
    {
		// Active only for template requests, whatever the menu parameters are.
		return isTemplate(context);	
    }

}
