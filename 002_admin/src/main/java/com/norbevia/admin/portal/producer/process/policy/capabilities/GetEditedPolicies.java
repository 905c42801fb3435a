/*
 * Binds the shared edited-policies stage to capability policies: its query reads and writes the
 * userCapabilityPolicies property and names each permission entry userCapability.
 */
package com.norbevia.admin.portal.producer.process.policy.capabilities;

import com.norbevia.admin.portal.producer.process.policy.common.AbstractGetEditedPolicies;
import com.norbevia.admin.portal.producer.process.policy.common.CapabilitiesQuery;
import com.norbevia.admin.portal.producer.process.policy.common.PoliciesQuery;
import com.norbevia.portal.common.logging.ServiceLogger;

/**
 * Applies edited capability policies using a capabilities query.
 */
public class GetEditedPolicies extends AbstractGetEditedPolicies {
	public GetEditedPolicies(ServiceLogger logger) {
		super(logger);
	}

	@Override
	protected PoliciesQuery createQuery() {
		return new CapabilitiesQuery();
	}
}
