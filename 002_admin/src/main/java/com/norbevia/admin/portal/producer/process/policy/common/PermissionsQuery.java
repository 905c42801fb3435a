/*
 * Policies query for object permissions: it reads the policies property and names each permission
 * entry name.
 */
package com.norbevia.admin.portal.producer.process.policy.common;

public class PermissionsQuery extends PoliciesQuery {
	private static final String PROPERTY_NAME = "policies";
	private static final String PERMISSIONS_NAME = "name";

	@Override
	protected String getPropertyName() {
		return PROPERTY_NAME;
	}

	@Override
	protected String getPermissionsName() {
		return PERMISSIONS_NAME;
	}

}
