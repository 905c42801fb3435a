package com.norbevia.admin.portal.producer.process.policy.common;

/**
 * 
 * A query implementation extended from PoliciesQuery with capability specific query.
 *
 */
public class CapabilitiesQuery extends PoliciesQuery {
	
	/**
	 * This property is queried, and each created permission item names its capability in a
	 * userCapability element.
	 */
	private static final String PROPERTY_NAME = "userCapabilityPolicies";
	private static final String PERMISSIONS_NAME = "userCapability";

	@Override
	protected String getPropertyName() {
		return PROPERTY_NAME;
	}

	@Override
	protected String getPermissionsName() {
		return PERMISSIONS_NAME;
	}
}
