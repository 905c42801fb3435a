package com.norbevia.admin.portal.producer.process.policy.user_permissions;

import com.norbevia.admin.portal.producer.process.request.actions.execute.cm.AbstractCMQueryProcess;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.soap.impl.bus.cm.Query;

/**
 * This class retrieves the User Permissions for a search path
 *
 */
public class UserPermissionsQuery extends AbstractCMQueryProcess
{    
    private static final String PROP_NAME = "name";
    /**
     * Must match the permissions step in the table model's XPath.
     */
    private static final String PROP_PERMISSIONS = "permissions";

    public UserPermissionsQuery(ServiceLogger logger)
    {
        super( logger );
    }

    /**
     * Query for the name and permissions of the object
     * 
     * @see com.norbevia.admin.portal.producer.process.request.actions.execute.cm.AbstractCMQueryProcess#getQuery(StageContext)
     */
    @Override
    protected Query getQuery(StageContext context)
    {
        Query query = new Query();

        // Set search path for selected parent object
        String searchPath = getSearchPath(context);
        // Unlike UserCapabilitiesQuery, the search path is passed on without a null check.
        query.setSearchPath( searchPath );
            
        // Need name and permissions.
        query.addProperty( PROP_NAME );
        query.addProperty( PROP_PERMISSIONS );

        return query;
    }
}
