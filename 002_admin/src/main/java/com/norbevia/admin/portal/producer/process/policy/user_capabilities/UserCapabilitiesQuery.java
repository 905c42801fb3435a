package com.norbevia.admin.portal.producer.process.policy.user_capabilities;

import com.norbevia.admin.portal.producer.process.request.actions.execute.cm.AbstractCMQueryProcess;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.soap.impl.bus.cm.Query;
import com.norbevia.portal.xml.pipeline.PipelineException;

/**
 * This class retrieves the effective User Capabilities for a search path
 *
 */
public class UserCapabilitiesQuery extends AbstractCMQueryProcess
{    
    private static final String PROP_NAME = "name";
    private static final String PROP_EFFECTIVE_USER_CAPABILITIES = "effectiveUserCapabilities";

    /**
     * Set in executeImpl before the base class runs, so getQuery can read it.
     */
    private String searchPath = null;
	
    public UserCapabilitiesQuery(ServiceLogger logger)
    {
        super( logger );
    }
	
    public void executeImpl( StageContext context ) throws PipelineException
    {
        // Only run the query when a search path is specified.
        searchPath = getSearchPath(context);
        // With no search path the CM query is skipped entirely and nothing is produced.
        if(searchPath != null){
            super.executeImpl(context);
        }
    }


    /**
     * Query for the name and effective user capabilities of the object
     * 
     * @see com.norbevia.admin.portal.producer.process.request.actions.execute.cm.AbstractCMQueryProcess#getQuery(StageContext)
     */
    @Override
    protected Query getQuery(StageContext context)
    {
        Query query = new Query();

        // Set search path for selected parent object
        query.setSearchPath( searchPath );
            
        // Need name and effective capabilities.
        query.addProperty( PROP_NAME );
        // The property name must match the element in the table model's XPath,
        // effectiveUserCapabilities.
        query.addProperty( PROP_EFFECTIVE_USER_CAPABILITIES );

        return query;
    }
}
