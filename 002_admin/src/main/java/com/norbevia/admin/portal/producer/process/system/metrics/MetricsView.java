package com.norbevia.admin.portal.producer.process.system.metrics;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.j2html.portal.producer.common.ProducerUtils;
import com.norbevia.admin.j2html.portal.producer.control.J2HTMLRenderStage;
import com.norbevia.admin.j2html.portal.producer.control.ProducerContext;
import com.norbevia.admin.portal.common.messages.MessagesManagerFacade;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.fragment.server.DashboardException;
import com.norbevia.portal.schemas.fragments.Fragment;
import com.norbevia.portal.utils.LocalizableException;
import com.norbevia.portal.utils.Parameters;
import com.norbevia.portal.xml.pipeline.PipelineException;

import java.util.Enumeration;

import javax.xml.stream.XMLStreamException;

/**
 * Renders the metrics XTS fragment. isActiveView is the exact complement of TemplatesView's, so at
 * most one of the two renders content per request.
 */
public class MetricsView extends J2HTMLRenderStage {
	
	private static final String METRICS_FRAG_URI = "/cogadmin/metrics.xts";
	
	public MetricsView (ServiceLogger logger) {
		super(logger);
	}
	
     public boolean canShare() {
    	 return false;
     }
	
	protected void executeImpl (StageContext sc) throws PipelineException {
		
		super.executeImpl(sc);

		try {
			if(isActiveView(sc))
			{
				Parameters params = new Parameters();
				
				// Pass any parameter values from the Pipeline Context down to the XTS fragment
				Enumeration keys = sc.getEnv().getParameterNames();
				// Forwards every environment parameter, so the XTS fragment sees the same request
				// parameters as this stage.
				while (keys.hasMoreElements())
				{
					String key = keys.nextElement().toString();
					String value = sc.getEnv().getParameter(key);
					params.add(key, value);
				}
				
				// Get the XTS fragment
	            Fragment xtsFrag = ProducerUtils.getXTSFragment(sc, METRICS_FRAG_URI, params);
	
	            // Add the XTS markup to the fragment being processed
	            Fragment thisFrag = sc.getFragment();
	            // Only the first markup entry (index 0) of the XTS fragment is copied.
	            thisFrag.addMarkup(xtsFrag.getMarkup(0));
	            
	            // Retrieve the title from the XTS fragment and set it on the current fragment
	            thisFrag.setPreferredTitle(xtsFrag.getPreferredTitle());
			}
			
            // Preserve the relationship type state parameters
            ProducerContext pContext = new ProducerContext(sc, new MessagesManagerFacade());
            // Runs whether or not this view is active, so relationship state survives when the
            // templates view renders instead.
            ProducerUtils.addStateParameter(pContext, "rootRelationshipType", 
                                            new String[] {"rootRelationshipType", "selectedRelationshipType", "relationshipType"}, null);

        } catch (XMLStreamException e) {
			// All three checked exceptions are logged and rethrown as PipelineException with the
			// original cause kept.
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
        } catch (DashboardException e) {
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
        } catch (LocalizableException e) {
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
        }
	}
	
	/**
	 * Determines if the Metrics view is being rendered, which is the case
	 * whenever the Templates view is not.
	 */
	public static boolean isActiveView (StageContext sc) throws LocalizableException {
		// Defined only by negation, so any change to TemplatesView.isActiveView changes this view
		// too.
		return !TemplatesView.isActiveView(sc);
	}
	
}
