/*
 * Reuses AbstractGetEditedPolicies unchanged except for the query it runs, which here is a
 * PermissionsQuery.
 */
package com.norbevia.admin.portal.producer.process.policy.permissions;

import com.norbevia.admin.portal.producer.process.policy.common.AbstractGetEditedPolicies;
import com.norbevia.admin.portal.producer.process.policy.common.PermissionsQuery;
import com.norbevia.admin.portal.producer.process.policy.common.PoliciesQuery;
import com.norbevia.portal.common.logging.ServiceLogger;

public class GetEditedPolicies extends AbstractGetEditedPolicies
{
    public GetEditedPolicies(ServiceLogger logger)
    {
        super(logger);
    }

    @Override
    protected PoliciesQuery createQuery()
    {
        // Each call returns a new PermissionsQuery, so no query object is shared between calls.
        return new PermissionsQuery();
    }

}
