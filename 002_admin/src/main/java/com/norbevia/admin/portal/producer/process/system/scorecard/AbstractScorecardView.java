package com.norbevia.admin.portal.producer.process.system.scorecard;

import com.norbevia.admin.j2html.actions.TransientUpdate;
import com.norbevia.admin.j2html.portal.producer.common.ProducerUtils;
import com.norbevia.admin.j2html.portal.producer.control.J2HTMLRenderStage;
import com.norbevia.admin.j2html.portal.producer.control.ProducerContext;
import com.norbevia.admin.portal.common.messages.MessagesManagerFacade;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.helpers.XMLParameter;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.utils.LocalizableException;
import com.norbevia.portal.utils.Parameters;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * Base for scorecard render stages, with static helpers that derive view state and the task
 * parameter list from the request.
 */
public abstract class AbstractScorecardView extends J2HTMLRenderStage
{
	protected StageContext context = null;
	
	public AbstractScorecardView(ServiceLogger logger)
	{
		super(logger);
	}

	/* (non-Javadoc)
	 * @see com.norbevia.portal.fragment.producer.stage.Stage#canShare()
	 */
	public boolean canShare()
	{
		return false;
	}

	/**
	 * True only when frag-windowState is exactly "maximized"; a missing parameter counts as not
	 * maximized.
	 */
	public static boolean isMaximized(StageContext context) 
	{
		String windowState = context.getEnv().getParameter("frag-windowState");
		return ("maximized".equals(windowState));
	}

	public static boolean isTemplate(StageContext context)
	{
		// The relationship type is looked up under the three listed names with no default, so an
		// absent type never counts as a template.
		String relationshipType = ProducerUtils.getParameter(context, new String[] {
				"rootRelationshipType",
				"selectedRelationshipType",
				"relationshipType"},
				null);
		return ("templates".equals(relationshipType));
	}
	
	/**
	 * Builds the parameters for task links: every request parameter first, then state parameters
	 * the request did not supply, keeping breadcrumb parameters only below the breadcrumb depth.
	 */
	public static Parameters getParms(StageContext context) throws LocalizableException
	{
		// set default depth to 0 in case the task was not part of a breadcrumb 
		int depth = 0;
		Parameters params = new Parameters();
		/** force state params on parameter list of the task 
		 * so links will work
		 ***/ 
		ProducerContext producerContext = new ProducerContext(context,
				new MessagesManagerFacade());
		Enumeration keys = context.getEnv().getParameterNames();
		while(keys.hasMoreElements())
		{
			String key = keys.nextElement().toString();
			String value = context.getEnv().getParameter(key);
			params.add(key, value);
		}
		// Without frag-state this is a first render, so state gets defaults: a template view that
		// is not maximized starts at cm:server, any other view at the root resource, with the
		// servers relationship type.
		if(context.getEnv().getParameter("frag-state") == null)
		{
			// set default resource id
			ProducerUtils.addStateParameter(producerContext, "relationshipResourceID", new String[]{}, isTemplate(context) && !isMaximized(context) ? "cm:server" : ResourceLookupManager.getInstance().getRootResourceId(context));
			ProducerUtils.addStateParameter(producerContext, "relationshipType", new String[] {"relationshipType"}, "servers");
		}
		else
		{
			ProducerUtils.addStateParameter(producerContext, "relationshipResourceID", new String[] {"relationshipResourceID"}, null);
			ProducerUtils.addStateParameter(producerContext, "relationshipType", new String[] {
							"selectedRelationshipType",
							"relationshipType"
							},null);
			ProducerUtils.addStateParameter(producerContext, "rootRelationshipType", new String[] {
					"rootRelationshipType", 
					"selectedRelationshipType",
					"relationshipType"
					},null);
			ProducerUtils.addStateParameter(producerContext, "relationshipStoreID", new String[] {"relationshipStoreID"},null);
			ProducerUtils.addStateParameter(producerContext, "currentResourceID", new String[] {"selectedResourceID","currentResourceID"},null);
			ProducerUtils.addStateParameter(producerContext, "currentStoreID", new String[] {"currentStoreID"},null);
			ProducerUtils.addStateParameter(producerContext, "relationshipStoreID", new String[] {"relationshipStoreID"},null);
			String bcDepth = ProducerUtils.addStateParameter(producerContext, "bcDepth", new String[] {"bcDepth"},null);
			
			if (bcDepth != null) {
				// A bcDepth that is not an integer throws NumberFormatException out of this
				// method. When bcDepth is absent, depth stays 0 and every bc_ state parameter is
				// dropped in the merge below.
				depth = Integer.valueOf(bcDepth).intValue();

				Iterator iter = producerContext.getEnv().getParameterNames();
				while(iter.hasNext())
				{
					String name = (String) iter.next();
					if (isBreadCrumbParm(name)) {
						// add parm if name is less than breadcrumb depth
						if (isValidBreadCrumbParm(name, depth)) {
							ProducerUtils.addStateParameter(producerContext, name, new String[] {}, producerContext.getEnv().getParameter(name));
						}
					}
				}
			}
		}
		/** Force all of component state parms onto parameter list of the task
		 * so links and actions will work
		 */ 
		Iterator iter = context.getStateParams().iterator();
		while(iter.hasNext())
		{
			XMLParameter stateParameter = (XMLParameter)iter.next();
			String name = stateParameter.getName();
			// Request parameters win; a state parameter is added only under a name the request
			// lacks.
			if (params.getValue(name) == null)
			{
				String value = stateParameter.getValue();
				// If a breadcrumb parm has a higher # then the breadcrumbs depth, set this parm to nothing, out of date bc
				if (value != null && params.getValue(name) == null)
				{
					if (!isBreadCrumbParm(name)) { // not a breadcrumb parm, add it
						params.add(name, value);
					} else if (isValidBreadCrumbParm(name, depth)){
						// add parm if name is less than breadcrumb depth
						params.add(name, value);
					} // else drop parm
				}
			}
		}
		if (!RelationshipsView.isActiveView(context)) {
			TransientUpdate transientUpdate = new TransientUpdate();
			transientUpdate.setValue("rootRelationshipType", producerContext.getEnv().getParameter("rootRelationshipType"));
			transientUpdate.setScope("page");
			producerContext.addTransientUpdate(transientUpdate);
		}
		return params;
	}

	// Check to see if a parm is a breadcrumb parm
	private static boolean isBreadCrumbParm(String name) {
		return name.startsWith("bc_");
	}
	
	// Check to see if a breadcrumb parm should be in scope or not
	private static boolean isValidBreadCrumbParm(String name, int depth) {
		try {
			int value = Integer.valueOf(name.substring(name.length()-1, name.length())).intValue();
			if (value < depth) return true;
		} catch (Exception e) {
			// something is wrong, be defensive and assume out of scope
			return false;
		}
		return false;
	}
}
